/*
 * Binds a bottom tips row, taking both the row's top margin and its tip text from BottomTipsData
 * on every bind.
 */
package com.ll.llgame.module.main.view.widget.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.HolderMainBottomTipsBinding
import model.BottomTipsData

class HolderBottomTips(itemView: View) : BaseViewHolder<BottomTipsData>(itemView) {
    private val binding: HolderMainBottomTipsBinding = HolderMainBottomTipsBinding.bind(itemView)

    override fun setData(data: BottomTipsData) {
        super.setData(data)
        (binding.root.layoutParams as RecyclerView.LayoutParams).topMargin = data.topMargin
        binding.bottomViewText.let {
            it.text = data.tipsText
        }
    }
}
