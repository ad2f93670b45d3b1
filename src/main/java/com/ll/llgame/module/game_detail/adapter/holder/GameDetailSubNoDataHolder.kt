/*
 * Shows a no-data message row whose top margin comes from the data, in dp.
 */
package com.ll.llgame.module.game_detail.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.GameDetailSubNoDataBinding
import model.SubNoDataData
import util.DensityUtil

class GameDetailSubNoDataHolder(itemView: View) :
    BaseViewHolder<SubNoDataData>(itemView) {
    private lateinit var binding: GameDetailSubNoDataBinding
    override fun setData(data: SubNoDataData) {
        super.setData(data)
        // The binding is created on each setData, before any use of the lateinit field.
        binding = GameDetailSubNoDataBinding.bind(itemView)
        binding.gameDetailNoDataText.text = data.text
        val layoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
        // Converts the dp value to pixels and casts the params, so the row must be a direct
        // RecyclerView child.
        layoutParams.topMargin = DensityUtil.dp2px(mContext, data.topMargin)
    }
}
