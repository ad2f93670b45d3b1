/*
 * Shows AdItem entries as HolderLegendGameItem rows and creates them the same way as
 * GameListAdAdapter. Each bind also passes the holder a number derived from the position.
 */
package com.ll.llgame.module.main.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ll.llgame.databinding.HolderLegendGameItemBinding
import com.ll.llgame.module.main.view.widget.holder.HolderLegendGameItem
import ad.AdItem

class LegendGameAdAdapter(val adList: List<AdItem>) :
    RecyclerView.Adapter<HolderLegendGameItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderLegendGameItem {
        val binding = HolderLegendGameItemBinding.inflate(LayoutInflater.from(parent.context))
        return HolderLegendGameItem(binding.root)
    }

    override fun onBindViewHolder(holder: HolderLegendGameItem, position: Int) {
        // The second argument is position + 2, so the first ad gets 2 and the third gets 4.
        holder.bindData(adList[position], position + 2)
    }

    override fun getItemCount(): Int = adList.size

}
