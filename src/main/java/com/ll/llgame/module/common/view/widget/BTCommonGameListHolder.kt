/*
 * Binds one game entry of a list adapter to a BTCommonGameListItemView and routes taps on the
 * whole row. setData stores the entry's SoftData, passes it with the extra value to the item view,
 * and applies the entry's margins. The click listener is attached once in init and reads that
 * stored SoftData, so a row must be bound before it is tapped.
 */
package com.ll.llgame.module.common.view.widget

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import proto.SoftData
import router.ActivityRouter
import model.GameListHolderData
import model.GameListItemData

/**
 * 游戏item
 */
class BTCommonGameListHolder(itemView: View) : BaseViewHolder<GameListHolderData>(itemView) {
    private val gameItemView: BTCommonGameListItemView =
        itemView.findViewById(R.id.bt_holder_common_game_list_item)!!


    private lateinit var softData: SoftData

    /**
     * Throws if called before setData has assigned a non-null SoftData.
     */
    fun getSoftData(): SoftData {
        return softData
    }


    private val itemClickListener = View.OnClickListener {
        // 类型103打开网页，其余进入游戏详情
        if (softData.base.type == 103) {
            ActivityRouter.jumpToWebView(
                mContext,
                "",
                softData.base.packageFile.url
            )
        } else {
            ActivityRouter.jumpToGameDetail(
                it.context,
                softData.base.appName,
                softData.base.pkgName,
                softData.id,
                -1
            )
        }
        // Runs after the navigation, so the entry's own listener also gets the tap; it is skipped
        // when no data or no listener is set.
        mData?.onClickListener?.onClick(it)
    }

    override fun setData(item: GameListHolderData?) {
        super.setData(item)
        // A null item or a null SoftData returns early without rebinding the item view.
        val holderData = item ?: return
        softData = holderData.softData ?: return

        gameItemView.run {
            val itemData = GameListItemData().apply {
                setSoftData(this@BTCommonGameListHolder.softData)
                setExtra(holderData.extra)
            }
            setData(itemData)
            setDownloadClickCallback(holderData.downloadClickCallback)

            // Non-positive margins are reset to 0, so a recycled view drops a margin that was set
            // for an earlier entry.
            if (holderData.marginStart > 0) {
                (layoutParams as ViewGroup.MarginLayoutParams).marginStart = holderData.marginStart
            } else {
                (layoutParams as ViewGroup.MarginLayoutParams).marginStart = 0
            }
            if (holderData.marginEnd > 0) {
                (layoutParams as ViewGroup.MarginLayoutParams).marginEnd = holderData.marginEnd
            } else {
                (layoutParams as ViewGroup.MarginLayoutParams).marginEnd = 0
            }
        }
    }

    init {
        itemView.setOnClickListener(itemClickListener)
    }
}
