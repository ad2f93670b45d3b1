/*
 * Builds the rows of a recycle record list, which has one row type.
 */
package com.ll.llgame.module.exchange.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.module.exchange.view.widget.holder.HolderRecycleRecordItem
import item.GameItem

class AccountRecycleRecordAdapter: BaseQuickAdapter<GameItem, BaseViewHolder<*>>() {
    override fun onCreateDefViewHolder(group: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // Only code 3001 is accepted, and it maps to the record item holder. Any other code
        // throws, since there is no fallback row.
        return when(viewType){
            3001 -> HolderRecycleRecordItem(getItemView(R.layout.holder_recycle_record_item, group))
            else -> throw IllegalArgumentException("illegal recycle record view holder")
        }
    }

    /**
     * Empty companion object.
     */
    companion object {

    }
}
