/*
 * Builds the rows of the purchase and sale record list.
 */
package com.ll.llgame.module.exchange.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.module.exchange.view.widget.holder.HolderPurchaseRecordItem
import com.ll.llgame.module.exchange.view.widget.holder.HolderSaleRecordItem
import item.GameItem

/**
 * 账号交易 账号出售-购买记录 界面 adapter
 */
class ExchangeRecordAdapter : BaseQuickAdapter<GameItem, BaseViewHolder<*>>(){
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // 301 gives a purchase record row and 302 a sale record row, so one list can mix both
        // kinds. Any other code throws when its row is created.
        return when(viewType){
            301 -> HolderPurchaseRecordItem(getItemView(R.layout.holder_purchase_record_item, parent))
            302 -> HolderSaleRecordItem(getItemView(R.layout.holder_sale_record_item, parent))
            else -> throw IllegalArgumentException("viewType is not defined")
        }
    }
}
