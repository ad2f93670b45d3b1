/*
 * Builds every row of a counter offer list with one holder and one layout.
 */
package com.ll.llgame.module.exchange.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.module.exchange.view.widget.holder.HolderCounterOfferListItem
import item.GameItem

class CounterOfferListAdapter : BaseQuickAdapter<GameItem, BaseViewHolder<*>>(){
    /**
     * The view type is never checked, so every code, including codes meant for other lists, gets a
     * counter offer item holder instead of an exception.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return HolderCounterOfferListItem(getItemView(R.layout.holder_counter_offer_list_item, parent))
    }
}
