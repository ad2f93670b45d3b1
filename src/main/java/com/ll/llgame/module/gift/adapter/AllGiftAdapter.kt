/*
 * Builds the row view holders for a list that mixes game gift rows, a title row and a more-gifts
 * row. The holder and its layout are chosen from the item's view type, and the data handling
 * itself comes from BaseQuickAdapter.
 */
package com.ll.llgame.module.gift.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.module.gift.view.holder.GameGiftHolder
import com.ll.llgame.module.gift.view.holder.HolderGiftMore
import com.ll.llgame.module.main.view.widget.HolderTitle
import entity.GameItem

class AllGiftAdapter : BaseQuickAdapter<GameItem, BaseViewHolder<*>>() {
    companion object {}

    /**
     * Each known type inflates its layout against parent and wraps it in the matching holder. Any
     * other type throws, so a new item type must be added here before it can be shown.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // 5003: game gift, 20001: title, 2333: more gifts
        return when (viewType) {
            5003 -> {
                val v = getItemView(R.layout.holder_game_gift, parent)
                GameGiftHolder(v)
            }
            20001 -> {
                val v = getItemView(R.layout.holder_title, parent)
                HolderTitle(v)
            }
            2333  -> {
                val v = getItemView(R.layout.holder_gift_more, parent)
                HolderGiftMore(v)
            }
            else -> throw IllegalArgumentException("AllGiftAdapter is not find view holder")
        }
    }
}
