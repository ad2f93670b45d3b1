/*
 * Binds a KouLingRedPackageItem by filling the kou_ling_tip format with the code word. It colours
 * and bolds part of the text and wires the copy button to the item's listener. Items of any other
 * type leave the views untouched.
 */
package com.veltevio.chat_lib.game_sdk.module.main.view.holder

import scrollitem.KouLingRedPackageItem
import scrollitem.RedPackageScrollItem

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.databinding.HolderKouLingRedPackageBinding

class KouLingRedPackageHolder(itemView: View): RedPackageScrollBaseHolder(itemView) {
    val binding: HolderKouLingRedPackageBinding = HolderKouLingRedPackageBinding.bind(itemView)

    override fun bindData(data: RedPackageScrollItem) {
        if (data is KouLingRedPackageItem) {
            val context = binding.root.context
            val tipFormat = context.resources.getString(R.string.kou_ling_tip)
            val tipStr = tipFormat.format(data.kouLing)
            val target = SpannableString(tipStr)
            // The span runs from index 2 to 2 + length + 2. For a 3-character code it covers
            // indices 2 to 6. The formatted text must be at least that long, or setSpan throws.
            target.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_fc564c)),
            2, 2 + data.kouLing.length + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            target.setSpan(StyleSpan(Typeface.BOLD), 2, 2 + data.kouLing.length + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            binding.tvKouLingContent.text = target
            binding.kouLingCopy.setOnClickListener {
                // Passes only the code word. A null listener makes the tap do nothing.
                data.onKouLingClickListener?.onKouLingClick(data.kouLing)
            }
        }
    }
}
