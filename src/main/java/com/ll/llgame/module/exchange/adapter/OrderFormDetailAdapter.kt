/*
 * Builds the rows of an order detail page from the same four holders and layouts that the account
 * detail list uses for types 101 to 104.
 */
package com.ll.llgame.module.exchange.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.module.exchange.view.widget.holder.HolderAccountDetailDate
import com.ll.llgame.module.exchange.view.widget.holder.HolderAccountDetailPreView
import com.ll.llgame.module.exchange.view.widget.holder.HolderAccountInformation
import com.ll.llgame.module.exchange.view.widget.holder.HolderAccountIntroduction
import item.GameItem

//订单
class OrderFormDetailAdapter:
    BaseQuickAdapter<GameItem, BaseViewHolder<*>>()  {
    /**
     * The codes match the account detail list, so the same GameItem rows can feed both lists.
     * Items of type 106 to 109 or 4001, which the account detail list accepts, throw here.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when(viewType){
            101 -> HolderAccountInformation(getItemView(R.layout.holder_account_detail_information, parent))
            102 -> HolderAccountIntroduction(getItemView(R.layout.holder_account_detail_introduction, parent))
            103 -> HolderAccountDetailPreView(getItemView(R.layout.holder_account_detail_img, parent))
            104 -> HolderAccountDetailDate(getItemView(R.layout.holder_account_detail_release_date, parent))
            else -> {
                throw IllegalArgumentException("viewType is not defined")
            }
        }
    }
}
