/*
 * Binds one voucher to a RecyclerView row, showing its amount as a price (a small currency sign
 * and a large number) along with its minimum-order condition. The view binding is created once per
 * holder, and the number typeface is applied at that time. bindData can then run on every rebind
 * and only changes the two texts.
 */
package com.ll.llgame.module.game_detail.widget

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.GameDetailRecycleVoucherItemViewBinding
import com.ll.llgame.module.voucher.view.adapter.model.VoucherData
import font.AppConfig

class GameDetailRecycleVoucherItemView(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var binding: GameDetailRecycleVoucherItemViewBinding = GameDetailRecycleVoucherItemViewBinding.bind(itemView).also {
        it.voucherValue.typeface = AppConfig.instance.numberTypeface
    }

    fun bindData(data: VoucherData) {
        // A VoucherData without a detail leaves the row exactly as it was.
        val detail = data.data ?: return
        var valueText = detail.money.toInt().toString()
        var minOrderText = if (detail.minOrderAmount <= 0) "无门槛" else "满${detail.minOrderAmount.toInt()}可用"
        // Status 1 from mapStatus hides the amount behind "?" and takes the condition text from a
        // string resource.
        if (VoucherData.mapStatus(data) == 1) {
            minOrderText = itemView.context.getString(R.string.voucher_vip_min_order_amount_text)
            valueText = "?"
        }
        // Longer amounts get smaller text: "1000" has four characters and gets 40, while "?" gets
        // 44.
        val valueTextSize = when {
            valueText.length >= 5 -> 32
            valueText.length >= 4 -> 40
            else -> 44
        }
        val priceText = "¥${valueText}"
        val sp = SpannableString(priceText)
        val spanSize = AbsoluteSizeSpan(12, true)
        val valueSize = AbsoluteSizeSpan(valueTextSize, true)
        // Both spans measure size in dp because their second argument is true. The currency sign
        // covers index 0 and the number covers the rest of the string.
        sp.setSpan(spanSize, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sp.setSpan(valueSize, 1, priceText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.voucherValue.text = sp
        binding.voucherMinOrder.text = minOrderText
    }
}
