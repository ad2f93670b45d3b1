/*
 * Base holder for indicator items. bindData records the item and sends taps on the whole row to
 * that item's click listener. Subclasses call it first, then fill their own views.
 */
package com.ll.llgame.module.common.view.holder

import android.view.View
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView
import qb.IndicatorData

abstract class SimpleIndicatorBaseHolder : RecyclerView.ViewHolder {

  var data: IndicatorData? = null
    private set

  constructor(itemView: View) : super(itemView)

  @CallSuper
  open fun bindData(data: IndicatorData) {
    this.data = data

    bindClickListener()
  }

  private fun bindClickListener() {
    // The listener reads data at click time, so it follows the latest bound item. A null data or a
    // null clickListener makes the tap do nothing.
    itemView.setOnClickListener {
      data?.clickListener?.onClick(it)
    }
  }

}
