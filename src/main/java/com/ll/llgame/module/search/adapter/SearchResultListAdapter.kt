/*
 * Supplies holders for search result rows on top of SearchResultBaseAdapter. Type 20002 gives the
 * shared LLCommonGameListHolder and type 20003 gives HolderMJCommonItem.
 */
package com.ll.llgame.module.search.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.module.common.view.widget.HolderMJCommonItem
import com.ll.llgame.module.common.view.widget.LLCommonGameListHolder
import com.ll.llgame.module.search.contact.SearchResultBaseAdapter

class SearchResultListAdapter : SearchResultBaseAdapter() {

    /**
     * Only 20002 and 20003 are handled, so any other type throws IllegalArgumentException when its
     * holder is created.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            20002 -> {
                val view = getItemView(R.layout.ll_holder_common_game_list_item, parent)
                LLCommonGameListHolder(view)
            }
            20003 -> {
                val view = getItemView(R.layout.holder_mj_common_item, parent)
                HolderMJCommonItem(view)
            }
            else -> throw IllegalArgumentException("wrong view type!")
        }
    }
}
