/*
 * Binds one game in the recycle list: icon, title and account count from the item's myRecycleGame,
 * then one GameRecycleAccountView per account, each given the game's app name and package name.
 * Nothing is bound when myRecycleGame is null.
 */
package com.ll.llgame.module.exchange.view.widget.holder

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.basic_lib.util.DefaultImageOptions
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.HolderGameRecycleListItemBinding
import com.ll.llgame.module.exchange.view.widget.GameRecycleAccountView
import xb.GameRecycleItem

internal class HolderGameRecycleListItem(itemView: View) : BaseViewHolder<GameRecycleItem>(itemView) {

    private val binding = HolderGameRecycleListItemBinding.bind(itemView)

    override fun setData(data: GameRecycleItem) {
        super.setData(data)
        val recycleGame = data.myRecycleGame
        recycleGame.let {
            it ?: return
            binding.recycleGameIcon.setImage(it.softData.base.thumbnail.url, DefaultImageOptions.get())
            binding.gameAccountCount.text = mContext.getString(R.string.recycle_game_account_count, it.accountCount.toString())
            binding.gameTitle.text = it.softData.base.appName
            // Holders are reused, so the account views from a previous item are removed before the
            // new ones are added; without this the list would grow on every bind.
            binding.gameRecycleAccountList.removeAllViews()
            it.accounts.forEach { account ->
                binding.gameRecycleAccountList.addView(GameRecycleAccountView(mContext).apply {
                    bindData(account, it.softData.base.appName, it.softData.base.pkgName)
                })
            }
        }

    }


}
