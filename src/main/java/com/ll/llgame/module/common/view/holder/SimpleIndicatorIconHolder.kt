/*
 * Binds icon indicator items. It shows either an image or a title, sized or styled by whether the
 * item uses the selected style. bindData lets the base record the item, and then, only for
 * IconIndicatorData, sets the drawable and calls updateLayout. Other data types leave these views
 * as they were.
 */
package com.ll.llgame.module.common.view.holder

import android.graphics.Typeface
import android.view.View
import android.widget.FrameLayout
import com.ll.llgame.databinding.HolderSimpleIndicatorIconBinding
import qb.IconIndicatorData
import qb.IndicatorData

class SimpleIndicatorIconHolder : SimpleIndicatorBaseHolder {

  private val binding = HolderSimpleIndicatorIconBinding.bind(itemView)

  constructor(itemView: View) : super(itemView)

  override fun bindData(data: IndicatorData) {
    super.bindData(data)
    if (data is IconIndicatorData) {
      // A null drawable keeps the image from the item this recycled holder showed before.
      data.drawable?.let { this.binding.indicatorIcon.setImageDrawable(it) }
      updateLayout(data)
    }
  }

  private fun updateLayout(data: IconIndicatorData) {
    // This is the view's own params object, so the size changes below apply to it directly.
    var layoutParams = binding.indicatorIcon.layoutParams as FrameLayout.LayoutParams
    // 判断图标是否为空
    if (data.imageUrl.isNotEmpty()) {
      binding.indicatorIcon.visibility = View.VISIBLE
      binding.indicatorTitle.visibility = View.GONE
      // style 2 is the selected style
      if (data.style == 2) {
        layoutParams.height = data.selectedHeight
        layoutParams.width = data.selectedWidth
      } else {
        layoutParams.height = data.normalHeight
        layoutParams.width = data.normalWidth
      }
    } else if (data.title.isNotEmpty()) {
      binding.indicatorIcon.visibility = View.GONE
      binding.indicatorTitle.visibility = View.VISIBLE
      binding.indicatorTitle.text = data.title
      if (data.style == 2) {
        // The textSize setter works in sp, so the sizes are 21sp when selected and 15sp otherwise.
        binding.indicatorTitle.textSize = 21.0f
        binding.indicatorTitle.typeface = Typeface.DEFAULT_BOLD
      } else {
        binding.indicatorTitle.textSize = 15.0f
        binding.indicatorTitle.typeface = Typeface.DEFAULT
      }
    }
  }
}
