/*
 * Shows indicator items in a RecyclerView, choosing a text or icon holder from each item's own
 * view type. getItemViewType reads the type from the data, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder passes the item to the holder's bindData. The adapter only
 * reads the list by position.
 */
package com.ll.llgame.module.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ll.jiaoyi.R
import com.ll.llgame.module.common.view.holder.SimpleIndicatorBaseHolder
import com.ll.llgame.module.common.view.holder.SimpleIndicatorIconHolder
import com.ll.llgame.module.common.view.holder.SimpleIndicatorTextHolder
import qb.IndicatorData

class SimpleIndicatorAdapter(
    val indicators: List<IndicatorData>
) : RecyclerView.Adapter<SimpleIndicatorBaseHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleIndicatorBaseHolder {
    val context = parent.context
    // view type 1000: text indicator, 1001: icon indicator
    return when (viewType) {
      1000 -> SimpleIndicatorTextHolder(
          LayoutInflater.from(context).inflate(R.layout.holder_simple_indicator_text,
              parent, false))
      1001 -> SimpleIndicatorIconHolder(
          LayoutInflater.from(context).inflate(R.layout.holder_simple_indicator_icon,
              parent, false))
      else -> throw java.lang.IllegalArgumentException(
          "SimpleIndicatorAdapter can not define the view holder")
    }
  }

  override fun getItemCount(): Int = indicators.size

  /**
   * The value returned here reaches onCreateViewHolder, so any item whose viewType is neither 1000
   * nor 1001 makes that method throw.
   */
  override fun getItemViewType(position: Int): Int = indicators[position].viewType

  override fun onBindViewHolder(holder: SimpleIndicatorBaseHolder, position: Int) {
    // Holders are reused, so bindData must reset every view it touches for the new item.
    holder.bindData(indicators[position])
  }
}
