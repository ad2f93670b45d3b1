/*
 * Builds the rows of the income history list for account sales, which has one row type.
 */
package com.ll.llgame.module.exchange.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.module.exchange.view.widget.holder.HolderExchangeIncomeHistory
import item.GameItem

class ExchangeIncomeHistoryAdapter: BaseQuickAdapter<GameItem, BaseViewHolder<*>>(){
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {

        //账号出售获取的收入
        return when(viewType){
           // Only view type 1 maps to the income history item. Any other code throws, so every
           // item given to this adapter must report type 1.
           1 -> HolderExchangeIncomeHistory(getItemView(R.layout.holder_exchange_income_history_item, parent))
            else -> throw IllegalArgumentException("ExchangeIncomeHistoryAdapter can not find the view holder")
        }
    }

    /**
     * Empty companion object.
     */
    companion object {
    }
}
