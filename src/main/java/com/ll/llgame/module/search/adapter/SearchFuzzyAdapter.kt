/*
 * Creates the holders for fuzzy search suggestion rows. Type 5005 gives a HolderFuzzyName over
 * holder_fuzzy_search_name, and type 5004 gives a HolderFuzzyGame over holder_fuzzy_search_game.
 */
package com.ll.llgame.module.search.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.module.search.view.widget.HolderFuzzyGame
import com.ll.llgame.module.search.view.widget.HolderFuzzyName
import y2.GameItem

class SearchFuzzyAdapter : BaseQuickAdapter<GameItem, BaseViewHolder<*>>() {

    /**
     * Only these two types are accepted. Any other type throws IllegalArgumentException, so a
     * mixed list may contain only 5005 and 5004 rows.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            5005 -> {
                val view = getItemView(R.layout.holder_fuzzy_search_name, parent)
                HolderFuzzyName(view)
            }
            5004 -> {
                val view = getItemView(R.layout.holder_fuzzy_search_game, parent)
                HolderFuzzyGame(view)
            }
            else -> throw IllegalArgumentException("wrong view type!")
        }
    }
}
