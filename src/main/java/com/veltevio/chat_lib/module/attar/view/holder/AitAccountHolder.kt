/*
 * Binds an AitAccountItem row: its name, an icon chosen by isAll, an optional end drawable beside
 * the name, and the item's own click listener on the whole row.
 */
package com.veltevio.chat_lib.module.attar.view.holder

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.databinding.HolderAitAccountBinding
import util.DensityUtil
import model.AitAccountItem

class AitAccountHolder(itemView: View): BaseViewHolder<AitAccountItem>(itemView) {
    val binding = HolderAitAccountBinding.bind(itemView)
    override fun setData(data: AitAccountItem) {
        super.setData(data)
        binding.tvAccountName.text = data.name
        if (data.isAll) {
            binding.hiAccountIcon.setImageResource(R.drawable.ic_chat_ait_search_all)
            // Cleared in every branch that shows no end drawable, since a reused holder would
            // otherwise keep the previous row's drawable.
            binding.tvAccountName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        } else {
            binding.hiAccountIcon.setImage(data.iconUrl)
            // An iconRes of -1 means no end drawable; any other value is loaded with 5dp padding.
            if (data.iconRes != -1) {
                val iconDrawable = mContext.resources.getDrawable(data.iconRes)
                binding.tvAccountName.setCompoundDrawablesWithIntrinsicBounds(null, null, iconDrawable, null)
                binding.tvAccountName.compoundDrawablePadding = DensityUtil.dpToPx(mContext, 5f)
            } else {
                binding.tvAccountName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        }
        binding.root.setOnClickListener(data.clickListener)
    }
}
