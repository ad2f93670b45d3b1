/*
 * Picks the holder for each row of the welfare sub page. It handles title (1), activity/notice
 * (7), no-data (9) and gift (5003) rows and throws IllegalArgumentException on any other view
 * type. Title and no-data rows share their holders and layouts with GameDetailSubExchangeAdapter.
 */
package com.ll.llgame.module.game_detail.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailActivityAndNoticeHolder
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailSubNoDataHolder
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailTitleHolder
import com.ll.llgame.module.gift.view.holder.GameGiftHolder
import entity.GameItem

/**
 * 游戏详情的子页面适配器
 */
class GameDetailWelfareAdapter : BaseQuickAdapter<GameItem, BaseViewHolder<*>>() {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        when (viewType) {
            1 -> return GameDetailTitleHolder(
                getItemView(
                    R.layout.holder_game_detail_title,
                    parent
                )
            )
            // Type 7 rows become GameDetailActivityAndNoticeHolder, which opens the item's url in
            // a web page when tapped.
            7 -> return GameDetailActivityAndNoticeHolder(
                getItemView(
                    R.layout.holder_activity_and_notice,
                    parent
                )
            )
            9 -> return GameDetailSubNoDataHolder(
                getItemView(
                    R.layout.game_detail_sub_no_data,
                    parent
                )
            )
            // Type 5003 borrows GameGiftHolder and its layout from the gift module.
            5003 -> return GameGiftHolder(getItemView(R.layout.holder_game_gift, parent))
            else -> throw IllegalArgumentException("viewType is not defined")
        }
    }
}
