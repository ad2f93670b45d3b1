/*
 * An entry row with an icon, title, subtitle, price-or-time text and a right-hand view. Callers
 * bind it either as a title with an icon or as three text lines, and any empty text leaves its
 * view hidden.
 */
package com.ll.llgame.module.voucher.view.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ViewVoucherFundBinding

class VoucherFundEntrance @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding = ViewVoucherFundBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The view is hidden first and shown only for non-empty text, so null or "" leaves it gone.
     */
    fun setTextOrHide(tv: TextView, text: String?) {
        tv.visibility = View.GONE
        if (!TextUtils.isEmpty(text)) {
            tv.text = text
            tv.visibility = View.VISIBLE
        }
    }

    /**
     * An empty title hides the whole entry and returns. Otherwise titleType 1 or 2 picks an icon
     * while other values keep the current one, and the subtitle, price-or-time and right views are
     * hidden.
     */
    fun bindTitleWithIcon(title: String, titleType: Int) {
        if (TextUtils.isEmpty(title)) {
            visibility = View.GONE
            return
        }

        setTextOrHide(binding.tvVoucherFundTitle, title)

        when (titleType) {
            1 -> {
                binding.icVoucherFund.setImageResource(R.drawable.ic_liuliu_voucher_fund_king)
            }
            2 -> {
                binding.icVoucherFund.setImageResource(R.drawable.ic_large_coupon)
            }
        }
        binding.tvVoucherFundSubTitle.visibility = View.GONE
        binding.tvVoucherFundPriceOrTime.visibility = View.GONE
        binding.tvVoucherRight.visibility = View.GONE
    }

    fun bindTexts(title: String, subTitle: String, desc: String) {
        setTextOrHide(binding.tvVoucherFundTitle, title)
        setTextOrHide(binding.tvVoucherFundSubTitle, subTitle)
        setTextOrHide(binding.tvVoucherFundPriceOrTime, desc)
    }

    /**
     * The view is hidden first and shown again only when visual is true.
     */
    fun setVoucherFundRightVisual(visual: Boolean) {
        binding.tvVoucherRight.visibility = View.GONE
        if (visual) {
            binding.tvVoucherRight.visibility = View.VISIBLE
        }
    }

    companion object {

    }
}
