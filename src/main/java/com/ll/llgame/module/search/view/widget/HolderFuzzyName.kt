package com.ll.llgame.module.search.view.widget

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.HolderFuzzySearchNameBinding
import bl.c_2
import gf.FuzzyNameData
import qb.SearchKeyEvent
import t7.Analytics

class HolderFuzzyName(itemView: View) : BaseViewHolder<FuzzyNameData>(itemView) {

    private val binding = HolderFuzzySearchNameBinding.bind(itemView)

    override fun setData(data: FuzzyNameData) {
        super.setData(data)
        binding.holderFuzzySearchName.text = data.name
        // A tap posts a SearchKeyEvent with this name through c_2.d(), then logs event 1204 with
        // the same name.
        itemView.setOnClickListener {
            c_2.d().n(SearchKeyEvent().apply {
                setSearchKey(data.name)
            })

            Analytics.getInstance().newEvent().put("name", data.name).send(1204)
        }
    }
}
