/*
 * Builds the rows of a recycle detail page from three type codes, each tied to one holder and one
 * layout.
 */
package com.ll.llgame.module.exchange.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.module.exchange.view.widget.holder.RecycleBaseInfoHolder
import com.ll.llgame.module.exchange.view.widget.holder.RecycleCommonVoucherHolder
import com.ll.llgame.module.exchange.view.widget.holder.RecycleVoucherSoftHolder
import item.GameItem

//更多详情adapter
class AccountRecycleDetailAdapter : BaseQuickAdapter<GameItem, BaseViewHolder<*>>() {
    /**
     * 2001 gives the base info row, 2002 the common voucher row and 2003 the voucher soft row. Any
     * other code throws, and the message carries the code itself so the bad type can be seen in
     * the log.
     */
    override fun onCreateDefViewHolder(group: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            2001 -> RecycleBaseInfoHolder(getItemView(R.layout.holder_recycle_base_info, group))
            2002 -> RecycleCommonVoucherHolder(getItemView(R.layout.holder_recycle_common_voucher, group))
            2003 -> RecycleVoucherSoftHolder(getItemView(R.layout.holder_recycle_voucher_soft, group))
            else -> {
                throw IllegalArgumentException("Illegal view holder type" + viewType)
            }
        }
    }
}
