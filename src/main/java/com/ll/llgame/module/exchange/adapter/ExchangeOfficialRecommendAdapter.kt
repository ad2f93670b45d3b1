/*
 * Shows a fixed list of official recommend items on a plain RecyclerView adapter. The list passed
 * to the constructor is kept as it is. Each item states its own view type, and that type picks
 * either an item row or a more row. Only item rows are bound with data.
 */
package com.ll.llgame.module.exchange.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ll.jiaoyi.R
import com.ll.llgame.module.exchange.view.widget.holder.HolderExchangeAccountRecommendMore
import com.ll.llgame.module.exchange.view.widget.holder.HolderExchangeOfficialItem
import model.ExchangeOfficialItem

class ExchangeOfficialRecommendAdapter(mExchangeItemList: List<ExchangeOfficialItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is the same list object the caller passed, not a copy. Changes the caller makes to it
     * appear only after the adapter is notified.
     */
    private val exchangeItems = mExchangeItemList

    /**
     * The row's type comes from the item's own viewType field. The isNotEmpty check falls back to
     * the base type only for an empty list.
     */
    override fun getItemViewType(position: Int): Int {
        if (exchangeItems.isNotEmpty()){
           return exchangeItems[position].viewType
        }
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            11001 -> HolderExchangeOfficialItem(LayoutInflater.from(parent.context).inflate(R.layout.holder_exchange_official_recommend_item, parent, false))
            11002 -> HolderExchangeAccountRecommendMore(LayoutInflater.from(parent.context).inflate(R.layout.holder_exchange_official_recommend_more,parent, false))
            else -> throw IllegalArgumentException("ExchangeOfficialRecommendAdapter can not find the view holder")
        }
    }

    /**
     * Only HolderExchangeOfficialItem gets bindData. The more row (11002) stays as inflated and
     * receives no data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is HolderExchangeOfficialItem -> holder.bindData(exchangeItems[position])
        }
    }

    override fun getItemCount(): Int {
      return exchangeItems.size
    }

    companion object {

    }
}
