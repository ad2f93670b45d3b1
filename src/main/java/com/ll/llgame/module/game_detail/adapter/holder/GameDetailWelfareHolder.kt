/*
 * Binds a welfare block: the header title bar when header data exists, and the welfare line
 * contents, hiding the content view when there are no lines.
 */
package com.ll.llgame.module.game_detail.adapter.holder

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.HolderGameDetailWelfareBinding
import detail.WelfareItem

class GameDetailWelfareHolder(itemView: View) : BaseViewHolder<WelfareItem>(itemView) {

    private val binding = HolderGameDetailWelfareBinding.bind(itemView)

    override fun setData(data: WelfareItem) {
        super.setData(data)
        // With no welfare, setData returns before touching any view.
        val welfare = data.welfare ?: return
        data.headerData?.let {
            binding.titleBar.setData(it)
        }
        // An empty line list hides the content view instead of binding empty data.
        if (welfare.lineContentsList.isNotEmpty()) {
            binding.tvCommunityPostWelfareContent.visibility = View.VISIBLE
            binding.tvCommunityPostWelfareContent.setData(welfare.lineContentsList)
        } else {
            binding.tvCommunityPostWelfareContent.visibility = View.GONE
        }
    }
}
