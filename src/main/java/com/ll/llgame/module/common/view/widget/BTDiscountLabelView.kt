/*
 * Inflates the discount label layout into itself and exposes the binding. fanliLabel points at the
 * mini rebate label view once setFanliLabel has run.
 */
package com.ll.llgame.module.common.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.ll.llgame.databinding.BtDiscountLabelViewBinding

class BTDiscountLabelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Because it is lateinit, reading it before setFanliLabel throws.
     */
    lateinit var fanliLabel: TextView
    val binding = BtDiscountLabelViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun setFanliLabel(isRebate: Boolean) {
        fanliLabel = binding.btFanliLabelMini
    }

}
