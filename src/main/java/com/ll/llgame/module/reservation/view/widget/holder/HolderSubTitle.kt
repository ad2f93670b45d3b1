/*
 * Binds a section subtitle row: each setData call writes SubTitleData.title into the subTitle text
 * view after the base class has taken the data.
 */
package com.ll.llgame.module.reservation.view.widget.holder

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.HolderSubTitleBinding
import reservation.SubTitleData

class HolderSubTitle(itemView: View) : BaseViewHolder<SubTitleData>(itemView) {
    private val binding = HolderSubTitleBinding.bind(itemView)

    override fun setData(data: SubTitleData) {
        super.setData(data)
        binding.subTitle.text = data.title
    }
}
