/*
 * Shows a suggested search name and turns a tap on it into a new search for that name.
 */
package com.ll.llgame.module.search.view.widget

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.HolderFuzzySearchNameBinding
import org.greenrobot.eventbus.EventBus
import gf.FuzzyNameData
import event.SearchKeyEvent
import analytics.Analytics

class HolderFuzzyName(itemView: View) : BaseViewHolder<FuzzyNameData>(itemView) {

    private val binding = HolderFuzzySearchNameBinding.bind(itemView)

    /**
     * Each bind sets the text and replaces the click listener. The listener captures this data, so
     * a recycled row posts and logs its current name rather than an older one.
     */
    override fun setData(data: FuzzyNameData) {
        super.setData(data)
        binding.holderFuzzySearchName.text = data.name
        // A tap posts a SearchKeyEvent with this name through EventBus.getDefault(), then logs event 1204 with
        // the same name.
        itemView.setOnClickListener {
            EventBus.getDefault().post(SearchKeyEvent().apply {
                setKeyword(data.name)
            })

            Analytics.getInstance().newEvent().put("name", data.name).send(1204)
        }
    }
}
