/*
 * Binds a search-history header row: it shows the item's title and, unless the item asks to hide
 * it, shows a delete button. That button posts a ClearSearchHistoryEvent on the default EventBus
 * and reports analytics id 1205.
 */
package com.ll.llgame.module.search.view.widget

import android.view.View
import org.greenrobot.eventbus.EventBus
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.HolderSearchHistoryTitleBinding
import gf.SearchHistoryItem
import qb.ClearSearchHistoryEvent
import analytics.Analytics

/**
 * @desc History title
 */
class HolderSearchHistoryTitle(itemView: View) : BaseViewHolder<SearchHistoryItem>(itemView) {

    private val binding = HolderSearchHistoryTitleBinding.bind(itemView)

    override fun setData(data: SearchHistoryItem) {
        super.setData(data)
        binding.searchHistoryTitle.text = data.inflateTitle()
        if (data.isHideDelete()) {
            binding.searchHistoryDelete.visibility = View.GONE
            // The listener is cleared as well as the view hidden because holders are recycled, and
            // a previous bind may have left a listener attached.
            binding.searchHistoryDelete.setOnClickListener(null)
        } else {
            binding.searchHistoryDelete.visibility = View.VISIBLE
            binding.searchHistoryDelete.setOnClickListener {
                EventBus.getDefault().post(ClearSearchHistoryEvent())
                Analytics.getInstance().builder().report(1205)
            }
        }
    }

}
