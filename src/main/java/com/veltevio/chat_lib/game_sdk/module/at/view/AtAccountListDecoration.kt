/*
 * Gives every RecyclerView item a fixed 5dp bottom gap, converted to pixels with the context from
 * contextProvider.
 */
package com.veltevio.chat_lib.game_sdk.module.at.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import holder.ContextHolder
import util.DensityUtil

class AtAccountListDecoration : RecyclerView.ItemDecoration() {

    /**
     * Must be assigned before the first layout pass, or lateinit throws.
     */
    lateinit var contextProvider: ContextHolder

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.bottom = DensityUtil.dpToPx(contextProvider.context, 5f)
    }
}
