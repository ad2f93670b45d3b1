/*
 * Shows a rebate block with its title bar only when the rebate amount is positive, and otherwise
 * hides both.
 */
package com.ll.llgame.module.game_detail.adapter.holder

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.HolderGameDetailRebateBinding
import com.ll.llgame.module.game_detail.widget.GameDetailRebateView
import detail.RebateData

class GameDetailRebateHolder(itemView : View) : BaseViewHolder<RebateData>(itemView) {

    private val binding = HolderGameDetailRebateBinding.bind(itemView)

    override fun setData(data: RebateData) {
        super.setData(data)
        // A null rebateInfo or amount counts as 0, so the section is hidden.
        if ((data.rebateInfo?.amount ?: 0f) > 0) {
            data.rebateInfo?.let {
                binding.gameDetailRebate.bindInfo(it , GameDetailRebateView.ViewType.TYPE_DIALOG)
            }
            binding.titleBar.setData(data.header)
        } else {
            binding.titleBar.visibility = View.GONE
            binding.gameDetailRebate.visibility = View.GONE
        }

    }
}
