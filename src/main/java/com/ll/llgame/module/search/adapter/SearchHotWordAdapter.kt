/*
 * Maps five view types to row holders for the keyword area of search. Each holder is inflated from
 * its own layout through getItemView, with the parent passed in for layout params.
 */
package com.ll.llgame.module.search.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.module.main.view.widget.HolderTitle
import com.ll.llgame.module.search.view.widget.HolderSearchAIRecommend
import com.ll.llgame.module.search.view.widget.HolderSearchHistoryTitle
import com.ll.llgame.module.search.view.widget.HolderSearchKey
import com.ll.llgame.module.search.view.widget.HolderSearchNoData
import y2.GameItem

class SearchHotWordAdapter : BaseQuickAdapter<GameItem, BaseViewHolder<*>>() {

    /**
     * The branches are not in numeric order, and 20001 reuses HolderTitle from the main module. An
     * unknown type throws IllegalArgumentException the first time a holder is needed.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            5002 -> {
                val view = getItemView(R.layout.holder_search_history_title, parent)
                HolderSearchHistoryTitle(view)
            }
            5003 -> {
                val view = getItemView(R.layout.holder_search_key, parent)
                HolderSearchKey(view)
            }
            // Type 5009 supplies the empty-state row, so the list can show a no-data message in
            // the same adapter as its other rows.
            5009 -> {
                val view = getItemView(R.layout.holder_search_no_data, parent)
                HolderSearchNoData(view)
            }
            20001 -> {
                val view = getItemView(R.layout.holder_title, parent)
                HolderTitle(view)
            }
            // Rows of type 5008 must carry AiRecommendData, since HolderSearchAIRecommend is typed
            // to that and lays it out as a nested two-column grid.
            5008 -> {
                val view = getItemView(R.layout.holder_search_ai_recommend, parent)
                HolderSearchAIRecommend(view)
            }
            else -> throw IllegalArgumentException("wrong view type!")
        }
    }
}
