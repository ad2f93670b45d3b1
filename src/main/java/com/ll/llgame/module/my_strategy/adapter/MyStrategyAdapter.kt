/*
 * Supplies HolderMyStrategy rows for StrategyData items, with paging and the empty state
 * configured on it by the activity.
 */
package com.ll.llgame.module.my_strategy.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ll.jiaoyi.R
import com.ll.llgame.module.my_strategy.view.holder.HolderMyStrategy
import zd.StrategyData

class MyStrategyAdapter : BaseQuickAdapter<StrategyData, HolderMyStrategy>() {
    /**
     * Every view type inflates the same post layout.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): HolderMyStrategy {
        val view = getItemView(R.layout.holder_my_post_common_view, parent)
        return HolderMyStrategy(view)
    }

    companion object
}
