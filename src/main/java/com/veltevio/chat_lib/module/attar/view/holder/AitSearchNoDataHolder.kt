/*
 * Shows the no-results row for an AitSearchNoDataItem search.
 */
package com.veltevio.chat_lib.module.attar.view.holder

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.databinding.HolderAitSearchNoDataBinding
import model.AitSearchNoDataItem

class AitSearchNoDataHolder(itemView: View): BaseViewHolder<AitSearchNoDataItem>(itemView) {
    val binding = HolderAitSearchNoDataBinding.bind(itemView)

    override fun setData(data: AitSearchNoDataItem) {
        super.setData(data)
        // The searched keyword fills the format argument of ait_search_no_data_tip, so the tip
        // names what found nothing.
        binding.tvAitSearchNoData.text = binding.root.context.resources.getString(R.string.ait_search_no_data_tip, data.keyword)
    }
}
