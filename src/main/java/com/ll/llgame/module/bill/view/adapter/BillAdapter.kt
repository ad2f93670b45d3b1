/*
 * Builds bill list rows for GameItem data by view type, inflating the consume layout into a
 * BillConsumeHolder for type 1 and the recharge layout into a BillRechargeHolder for type 2.
 */
package com.ll.llgame.module.bill.view.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.module.bill.view.adapter.holder.BillConsumeHolder
import com.ll.llgame.module.bill.view.adapter.holder.BillRechargeHolder
import y2.GameItem

class BillAdapter : BaseQuickAdapter<GameItem, BaseViewHolder<*>>() {

    /**
     * Any other view type throws IllegalArgumentException, so every item given to this adapter
     * must resolve to type 1 or 2.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            1 -> {
                val itemView = getItemView(R.layout.holder_bill_consume, parent)
                BillConsumeHolder(itemView)
            }

            2 -> {
                val itemView = getItemView(R.layout.holder_bill_recharge, parent)
                BillRechargeHolder(itemView)
            }

            else -> {
                throw IllegalArgumentException("viewType is not defined")
            }
        }
    }

}
