/*
 * Binds text indicator items. It sets the label and converts the item's top and bottom padding
 * with DensityUtil.dp2px. It then applies bold or normal weight, text size and color, depending on
 * whether the item uses the selected style.
 */
package com.ll.llgame.module.common.view.holder

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import com.ll.llgame.databinding.HolderSimpleIndicatorTextBinding
import util.DensityUtil
import qb.IndicatorData
import qb.TextIndicatorData

class SimpleIndicatorTextHolder : SimpleIndicatorBaseHolder {

  private val binding = HolderSimpleIndicatorTextBinding.bind(itemView)

  constructor(itemView: View) : super(itemView)

  override fun bindData(data: IndicatorData) {
    super.bindData(data)
    if (data is TextIndicatorData) {
      this.binding.indicatorItem.text = data.text
      // Both padding values go through dp2px for this holder's context before they are applied.
      val paddingTop = DensityUtil.dp2px(this.binding.root.context, data.paddingTopRes)
      val paddingBottom = DensityUtil.dp2px(this.binding.root.context, data.paddingBottomRes)
      // Left and right padding are forced to 0, which replaces any horizontal padding from the
      // layout.
      this.binding.indicatorItem.setPadding(0, paddingTop, 0, paddingBottom)
      updateLayout(data)
    }
  }

  private fun updateLayout(data: TextIndicatorData) {
    val context = this.binding.root.context
    // style 2 is the selected style
    if (data.style == 2) {
      binding.indicatorItem.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
      binding.indicatorItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, data.selectedTextSize)
      // getColor resolves a resource id, so data.selectedColorRes and data.normalColorRes must be
      // valid color resources or the lookup throws.
      binding.indicatorItem.setTextColor(context.resources.getColor(data.selectedColorRes))
    } else {
      binding.indicatorItem.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
      binding.indicatorItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, data.normalTextSize)
      binding.indicatorItem.setTextColor(context.resources.getColor(data.normalColorRes))
    }
  }
}
