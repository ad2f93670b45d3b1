/*
 * Shows the message of a no-results item in the search list by putting its text into the layout's
 * text view.
 */
package com.ll.llgame.module.search.view.widget

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.HolderSearchNoDataBinding
import gf.SearchNoDataItem

class HolderSearchNoData(itemView: View) : BaseViewHolder<SearchNoDataItem>(itemView) {
    private val binding = HolderSearchNoDataBinding.bind(itemView)

    override fun setData(data: SearchNoDataItem) {
        super.setData(data)
        binding.searchNoDataText.text = data.text
    }
}
