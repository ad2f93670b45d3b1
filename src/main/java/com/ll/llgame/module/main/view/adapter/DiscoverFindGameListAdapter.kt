/*
 * Creates a single holder kind for the game list. Only view type 2001 is accepted and builds a
 * HolderFindGameListItem; any other type throws IllegalArgumentException.
 */
package com.ll.llgame.module.main.view.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.module.main.view.widget.holder.HolderFindGameListItem
import entity.GameItem

/**
 * 发现页的adapter
 * */
class DiscoverFindGameListAdapter : BaseQuickAdapter<GameItem, BaseViewHolder<*>>() {

    companion object {}

    /**
     * 创建加载的 holder 的时候调用这个方法
     * </p>
     *
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // A row of type 2000, which DiscoverFindGameCategoryAdapter accepts, throws here the first
        // time a holder is created for it.
        when (viewType) {
            2001 -> {
                val view = getItemView(R.layout.holder_find_game_list_item, parent)
                return HolderFindGameListItem(view)
            }
            else -> {
                throw IllegalArgumentException("view holder is not define")
            }
        }
    }
}
