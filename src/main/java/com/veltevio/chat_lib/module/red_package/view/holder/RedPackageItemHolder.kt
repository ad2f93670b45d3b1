/*
 * Binds one red-package entry: its expiry line, its gain-time line with an optional near-expiry
 * suffix in a second colour, its background and its shadow. setData applies the optional compact
 * sizing first, then fills each text from a nullable timestamp. When a timestamp is null, its text
 * view is left untouched.
 */
package com.veltevio.chat_lib.module.red_package.view.holder

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import model.RedPackageItem
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.databinding.HolderRedPackageItemBinding
import util.DensityUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RedPackageItemHolder(itemView: View) : BaseViewHolder<RedPackageItem>(itemView) {

    private val binding: HolderRedPackageItemBinding = HolderRedPackageItemBinding.bind(itemView)

    /**
     * The timestamp is in milliseconds and is formatted in the device's default time zone. A new
     * formatter is created on each call. For example, 0 in a UTC zone gives 1970年01月01日 00:00.
     */
    private fun formatTime(timestamp: Long): String {
        return SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.ENGLISH).format(Date(timestamp))
    }

    override fun setData(data: RedPackageItem) {
        super.setData(data)

        if (data.isSubStyle) {
            applySubStyle()
        }

        data.invalidTime?.let {
            val dateStr = formatTime(it)
            val expireTip = mContext.resources.getString(R.string.red_package_time_expired, dateStr)
            binding.redPackageInvalidTime.text = expireTip
        }

        val sb = StringBuilder()
        data.gainTime?.let {
            val dateStr = formatTime(it)
            val getTimeTip = mContext.resources.getString(R.string.red_package_time_gain, dateStr)
            sb.append(getTimeTip)
            // The suffix is appended only when nearExpiry is set; otherwise the second span below
            // covers an empty range.
            if (data.nearExpiry) {
                sb.append(" (即将过期)")
            }
            // The tip text takes the first colour and the suffix the second. For example, a
            // 20-character tip plus the 7-character suffix gives spans 0..20 and 20..27.
            val spannableString = SpannableString(sb).apply {
                setSpan(ForegroundColorSpan(Color.parseColor("#5F6672")), 0, getTimeTip.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(ForegroundColorSpan(Color.parseColor("#FC564C")), getTimeTip.length, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.redPackageGainTime.text = spannableString
        }

        // The last entry gets its own background drawable, and every other entry is plain white.
        if (data.isLast) {
            binding.root.setBackgroundResource(R.drawable.bg_last_red_package_item)
        } else {
            binding.root.setBackgroundColor(Color.WHITE)
        }

        if (data.showShadow) {
            binding.ivExpendShadow.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the shadow's space in the layout, so the row height does not depend
            // on showShadow.
            binding.ivExpendShadow.visibility = View.INVISIBLE
        }
    }

    /**
     * This is the compact sizing for sub-style entries. The cast requires the icon's parent to be
     * a ConstraintLayout.
     */
    private fun applySubStyle() {
        (binding.ivSubRedPackage.layoutParams as ConstraintLayout.LayoutParams).apply {
            width = DensityUtil.dp(mContext, 30f)
            height = DensityUtil.dp(mContext, 30f)
            topMargin = DensityUtil.dp(mContext, 12f)
        }

        binding.redPackageGainTime.textSize = 10f
        binding.redPackageInvalidTime.textSize = 10f

        binding.redPackageGainTimeRoot.setPadding(
            DensityUtil.dp(mContext, 16f),
            0, 0, 0
        )

        binding.root.setPadding(
            DensityUtil.dp(mContext, 22f),
            0,
            0,
            DensityUtil.dp(mContext, 12f)
        )
    }
}
