/*
 * A framed view that inflates a number and a title plus an icon, with chainable setters for the
 * number, a money amount and the title. The number view gets the font from FontManager when
 * inflated.
 */
package com.ll.llgame.module.main.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.MineInfoItemBinding
import util.DensityUtil
import font.AppConfig as FontManager

class MineInfoItem(context: Context, attr: AttributeSet?) : FrameLayout(context, attr) {
    fun setNumText(value: String?): MineInfoItem {
        binding.mineInfoNum.setText(value)
        return this
    }

    /**
     * The currency symbol is set to 20 dp (converted to px) before the text is set, and the amount
     * is placed into the price_with_rmb_symbol string resource.
     */
    fun setMoney(value: String): MineInfoItem {
        val context = binding.mineInfoNum.context
        binding.mineInfoNum.setRMBSymbolSize(
            DensityUtil.dp2px(context, 20.toFloat())
        )
        binding.mineInfoNum.setText(
            context.getString(
                R.string.price_with_rmb_symbol,
                value
            )
        )
        return this
    }

    fun setTitle(value: String?): MineInfoItem {
        binding.mineInfoTitle.setText(value)
        return this
    }

    /**
     * Returns Unit, unlike the other setters, so it cannot be chained.
     */
    fun setBottomRightImage(resId: Int) {
        binding.mineInfoIcon.setImageResource(resId)
    }

    /**
     * binding is declared further down. This works because lateinit has no initializer, whereas an
     * initialized property there would overwrite the inflated value after this block.
     */
    init {
        inflateBinding(context)
    }

    private fun inflateBinding(context: Context) {
        binding = MineInfoItemBinding.inflate(LayoutInflater.from(context), this, true)
        binding.mineInfoNum.typeface = FontManager.instance().typeface()
    }

    private lateinit var binding: MineInfoItemBinding
}
