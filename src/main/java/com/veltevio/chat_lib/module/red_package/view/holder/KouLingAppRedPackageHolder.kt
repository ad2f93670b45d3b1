/*
 * Shows a code-word red package in the scrolling list, with the code highlighted in bold colour
 * inside a formatted tip, plus a copy button. bindData ignores items that are not
 * KouLingRedPackageItem. A copy click hands the code to the item's copyListener.
 */
package com.veltevio.chat_lib.module.red_package.view.holder

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import scrollitem.KouLingRedPackageItem
import scrollitem.RedPackageItem
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.databinding.HolderAppKouLingRedPackageBinding
import com.veltevio.chat_lib.game_sdk.module.main.view.holder.RedPackageScrollBaseHolder

class KouLingAppRedPackageHolder(itemView: View) : RedPackageScrollBaseHolder(itemView) {
    val binding: HolderAppKouLingRedPackageBinding = HolderAppKouLingRedPackageBinding.bind(itemView)

    override fun bindData(item: RedPackageItem) {
        if (item is KouLingRedPackageItem) {
            binding.root.run {
                val text = context.resources.getString(R.string.kou_ling_tip)
                val content = String.format(text, item.kouLing)
                val spanText = SpannableString(content)
                val color = context.resources.getColor(R.color.color_fc564c)
                // The span starts at index 2 and is kouLing.length + 2 characters long. For a
                // 4-character code it covers indexes 2 to 7. It relies on the formatted tip having
                // at least that many characters; a shorter string makes setSpan throw.
                spanText.setSpan(ForegroundColorSpan(color), 2, 2 + (item.kouLing.length + 2), Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                spanText.setSpan(StyleSpan(Typeface.BOLD), 2, 2 + (item.kouLing.length + 2), Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                binding.tvKouLingContent.text = spanText
            }
            binding.tvKouLingCopy.setOnClickListener(PopUpClickListener(item))
        }
    }

    class PopUpClickListener(private val item: RedPackageItem) : View.OnClickListener {
        override fun onClick(v: View?) {
            // This cast holds because the listener is only created in bindData, after the
            // is-check.
            val koulingItem = item as KouLingRedPackageItem
            koulingItem.copyListener?.onCopy(koulingItem.kouLing)
        }
    }
}
