/*
 * Binds one row of the discover tab's game list. The game is drawn by the shared common game list
 * item view, and the first three ranks get a badge image. setData stores the game in gameData. The
 * click listener, registered once in init, reads gameData at tap time and opens either a web page
 * or the game detail page.
 */
package com.ll.llgame.module.main.view.widget.holder

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.basic_lib.util.Utils
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.HolderFindGameListItemBinding
import proto.SoftData
import router.ActivityRouter
import model.FindGameItemData
import model.GameListItemData

/**
 * 发现tab 游戏列表
 */
class HolderFindGameListItem(itemView: View) : BaseViewHolder<FindGameItemData>(itemView) {
    private val binding: HolderFindGameListItemBinding = HolderFindGameListItemBinding.bind(itemView)
    /**
     * Read by clickListener when the row is tapped, so a click always acts on the game from the
     * latest successful bind.
     */
    var gameData: SoftData? = null

    private val clickListener = View.OnClickListener {
        // type 103: open the game's link in a web page instead of the detail page
        if (gameData?.base?.type == 103) {
            ActivityRouter.openWebPage(
                mContext, "", gameData?.base?.packageFile?.url
            )
        } else {
            ActivityRouter.openGameDetail(
                it.context, gameData?.base?.appName, gameData?.base?.pkgName,
                if (gameData == null) 0 else gameData!!.id, -1
            )
        }
    }

    init {
        itemView.setOnClickListener(clickListener)
    }

    override fun setData(data: FindGameItemData) {
        super.setData(data)
        // With no softData the bind stops here, so gameData, the list item and the badge stay as
        // an earlier bind left them.
        if (data.softData == null) {
            return
        }

        gameData = data.softData
        binding.commonGameListItem.setData(GameListItemData().apply {
            softData = gameData!!
        })


        binding.findGameHolderRank.visibility = View.GONE
        // rank is zero-based: rank 0 shows bg_find_game_rank_1, ranks 1 and 2 show the next two
        // images, and any other rank leaves the badge hidden.
        when (data.rank) {
            0 -> {
                binding.findGameHolderRank.setImageDrawable(
                    Utils.getContext().resources.getDrawable(R.drawable.bg_find_game_rank_1)
                )
                binding.findGameHolderRank.visibility = View.VISIBLE
            }
            1 -> {
                binding.findGameHolderRank.setImageDrawable(
                    Utils.getContext().resources.getDrawable(R.drawable.bg_find_game_rank_2)
                )
                binding.findGameHolderRank.visibility = View.VISIBLE
            }
            2 -> {
                binding.findGameHolderRank.setImageDrawable(
                    Utils.getContext().resources.getDrawable(R.drawable.bg_find_game_rank_3)
                )
                binding.findGameHolderRank.visibility = View.VISIBLE
            }

            else -> {
                binding.findGameHolderRank.visibility = View.GONE
            }
        }
    }
}
