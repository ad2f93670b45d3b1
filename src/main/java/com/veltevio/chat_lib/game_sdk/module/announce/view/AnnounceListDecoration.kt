/*
 * Adds 20dp of bottom spacing under the last item of a RecyclerView backed by a BaseQuickAdapter.
 * Other items get no extra offset.
 */
package com.veltevio.chat_lib.game_sdk.module.announce.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import util.DensityUtil

class AnnounceListDecoration : RecyclerView.ItemDecoration() {

    /**
     * Must be set before the first layout pass, or lateinit throws.
     */
    lateinit var context: Context

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The view's position is compared with the data size. For example, with 5 items only
        // position 4 gets the gap.
        val adapter = parent.adapter as BaseQuickAdapter<*, *>
        // Extra bottom spacing below the last item
        if (parent.getChildAdapterPosition(view) == adapter.getData().size - 1) {
            outRect.bottom = DensityUtil.dpToPx(context, 20f)
        }
    }
}
