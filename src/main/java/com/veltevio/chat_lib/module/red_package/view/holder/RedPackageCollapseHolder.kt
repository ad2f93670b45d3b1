/*
 * A row that collapses an expanded red package group when tapped. It binds no data of its own and
 * relies only on the group's collapseCount.
 */
package com.veltevio.chat_lib.module.red_package.view.holder

import android.view.View
import redpackage.RedPackageGroup
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.chat_lib.databinding.HolderRedPackageGroupCollapseBinding

class RedPackageCollapseHolder(itemView: View) : BaseViewHolder<RedPackageGroup>(itemView) {
    val binding: HolderRedPackageGroupCollapseBinding = HolderRedPackageGroupCollapseBinding.bind(itemView)

    init {
        binding.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Targets the row collapseCount + 1 positions above this one. For example, at
                // position 10 with collapseCount 3 it collapses index 6.
                val index = adapterPosition - mData.collapseCount - 1
                mAdapter.collapse(index, true)
            }
        })
    }
}
