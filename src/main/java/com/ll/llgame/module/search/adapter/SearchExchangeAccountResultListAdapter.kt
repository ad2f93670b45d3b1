/*
 * Supplies the holders for a GameItem list of account goods. View type 4001 inflates
 * holder_account_goods into a HolderAccountGoods.
 */
package com.ll.llgame.module.search.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.module.main.view.widget.HolderAccountGoods
import y2.GameItem

class SearchExchangeAccountResultListAdapter : BaseQuickAdapter<GameItem, BaseViewHolder<*>>() {

    /**
     * Any view type other than 4001 throws IllegalArgumentException, so every item in this adapter
     * must map to type 4001.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            4001 -> {
                val view = getItemView(R.layout.holder_account_goods, parent)
                HolderAccountGoods(view)
            }
            else -> throw IllegalArgumentException("wrong view type!")
        }
    }
}
