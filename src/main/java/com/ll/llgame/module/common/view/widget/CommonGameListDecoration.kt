/*
 * Adds a 10dp bottom gap beneath items of view type 20002 in a RecyclerView; items of other types
 * get no offset.
 */
package com.ll.llgame.module.common.view.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import hi.AppContext
import util.DensityUtil

class CommonGameListDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        // A negative position, as for a view no longer bound to an adapter item, or a missing
        // adapter leaves outRect unchanged.
        if (position < 0 || adapter == null) {
            return
        }

        when (adapter.getItemViewType(position)) {
            20002 -> {
                // 列表 item 之间的空隙，单位：dp
                val listGameMargin = 10F
                outRect.set(0, 0, 0, DensityUtil.dp2px(AppContext.getContext(), listGameMargin))
            }
        }
    }
}
