package com.ll.llgame.module.voucher.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView

/**
 * The voucher detail's grid of supported games: four columns, as tall as its rows, since it
 * sits inside the detail's scroll view.
 */
class VoucherSupportGameGridView(context: Context, attrs: AttributeSet?) : GridView(context, attrs) {

    init {
        numColumns = 4
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
