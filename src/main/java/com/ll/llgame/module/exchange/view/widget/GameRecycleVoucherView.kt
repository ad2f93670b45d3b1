package com.ll.llgame.module.exchange.view.widget

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ViewGameRecycleVoucherBinding
import protocol.RecycleVoucher
import typeface.TypefaceManager

/**
 * A ViewHolder for one voucher. It shows the amount with the currency sign, the minimum order
 * text, and either a claimed label or a count badge.
 */
class GameRecycleVoucherView(itemView: View) : RecyclerView.ViewHolder(itemView) {

  private val binding: ViewGameRecycleVoucherBinding =
    ViewGameRecycleVoucherBinding.bind(itemView)

  fun bindData(data: RecycleVoucher) {
    val voucherValue = "¥" + data.amount
    val sp = SpannableString(voucherValue)
    binding.voucherValue.typeface = TypefaceManager.instance.typeface
    // Currency sign in a smaller size than the amount
    sp.setSpan(
      AbsoluteSizeSpan(
        12,
        true
      ), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // The true flag makes both sizes dp. For example, "¥20" draws "¥" at 12 dp and "20" at 29 dp.
    sp.setSpan(
      AbsoluteSizeSpan(
        29,
        true
      ), 1, voucherValue.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    binding.voucherValue.text = sp

    binding.voucherMinOrder.text =
      itemView.context.getString(R.string.recycle_min_voucher_order, data.minOrder.toString())
    // State 2 shows the claimed label and always hides the count.
    if (data.state == 2) {
      binding.voucherState.visibility = View.VISIBLE
      binding.voucherCount.visibility = View.GONE
      binding.voucherState.text = "已领取"
    } else {
      binding.voucherState.visibility = View.GONE
      // A count of 3 shows "x3"; a count of 1 or less hides the badge.
      if (data.count > 1) {
        binding.voucherCount.visibility = View.VISIBLE
        val count = "x" + data.count
        binding.voucherCount.text = count
      } else {
        binding.voucherCount.visibility = View.GONE
      }
    }
  }
}
