/*
 * Creates holders for a game category list. Type 2000 builds HolderFindGameCategory and type 2001
 * builds HolderCategoryTop, each on its own layout. Any other type throws IllegalArgumentException
 * when a holder is requested.
 */
package com.ll.llgame.module.main.view.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.module.main.view.widget.holder.HolderCategoryTop
import com.ll.llgame.module.main.view.widget.holder.HolderFindGameCategory
import entity.GameItem

/**
 * 发现页的adapter
 * */
class DiscoverFindGameCategoryAdapter : BaseQuickAdapter<GameItem, BaseViewHolder<*>>() {

    /**
     * Declares no members.
     */
    companion object {}

    /**
     * 创建加载的 holder 的时候调用这个方法
     * </p>
     *
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        when (viewType) {
            2000 -> {
                val view = getItemView(R.layout.holder_find_game_category_item, parent)
                return HolderFindGameCategory(view)
            }

            // Here 2001 is the category header, while DiscoverFindGameListAdapter uses 2001 for a
            // list item, so the two adapters do not share type meanings.
            2001 -> {
                val view = getItemView(R.layout.holder_category_top, parent)
                return HolderCategoryTop(view)
            }
            else -> {
                throw IllegalArgumentException("view holder is not define")
            }
        }
    }
}
