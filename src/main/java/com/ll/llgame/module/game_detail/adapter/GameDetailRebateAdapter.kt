/*
 * Maps each rebate page view type to a holder class and its layout, inflating the row through
 * getItemView against the RecyclerView parent. Only the view types 1, 3, 15 and 18 are handled.
 * Any other value throws IllegalArgumentException rather than falling back to a default row, so a
 * new item type needs a branch here first.
 */
package com.ll.llgame.module.game_detail.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailDiscountReportHolder
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailRebateHolder
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailRecycleVoucherHolder
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailWelfareHolder
import entity.GameItem

/**
 * 游戏详情返利页面适配器
 */
class GameDetailRebateAdapter : BaseQuickAdapter<GameItem, BaseViewHolder<*>>() {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        when (viewType) {
            1 -> return GameDetailRebateHolder(
                getItemView(
                    R.layout.holder_game_detail_rebate,
                    parent
                )
            )
            3 -> return GameDetailWelfareHolder(
                getItemView(
                    R.layout.holder_game_detail_welfare,
                    parent
                )
            )
            // Type 15 uses the recycle voucher list item layout, not a generic row layout.
            15 -> return GameDetailRecycleVoucherHolder(
                getItemView(
                    R.layout.holder_game_detail_recycle_voucher_list_item,
                    parent
                )
            )
            // Type 18 builds GameDetailDiscountReportHolder, whose click opens the app detail
            // page, posts a ShowRebateDialogEvent and reports analytics event 1702.
            18 -> return GameDetailDiscountReportHolder(
                getItemView(
                    R.layout.holder_game_detail_discount_report,
                    parent
                )
            )
            else -> throw IllegalArgumentException("viewType is not defined")
        }
    }
}
