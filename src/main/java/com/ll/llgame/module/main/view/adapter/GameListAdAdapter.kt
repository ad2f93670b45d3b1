/*
 * Shows a fixed list of AdItem entries, one HolderGameListAdItem per entry. The entry at index i
 * is bound to position i, and the count is always adList.size.
 */
package com.ll.llgame.module.main.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ll.llgame.databinding.HolderGameListAdItemBinding
import com.ll.llgame.module.main.view.widget.holder.HolderGameListAdItem
import ad.AdItem

class GameListAdAdapter(val adList: List<AdItem>) :
    RecyclerView.Adapter<HolderGameListAdItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderGameListAdItem {
        // Inflated with no parent, so the root's layout_width and layout_height from XML are not
        // applied and the RecyclerView supplies default params.
        val binding = HolderGameListAdItemBinding.inflate(LayoutInflater.from(parent.context))
        return HolderGameListAdItem(binding.root)
    }

    override fun onBindViewHolder(holder: HolderGameListAdItem, position: Int) {
        holder.bindData(adList[position])
    }

    override fun getItemCount(): Int = adList.size

}
