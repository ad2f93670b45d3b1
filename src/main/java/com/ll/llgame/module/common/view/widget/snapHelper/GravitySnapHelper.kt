/*
 * LinearSnapHelper subclass overriding attachment, snap distance and snap-view lookup without
 * calling the base class, plus a nested listener type for snap callbacks.
 */
package com.ll.llgame.module.common.view.widget.snapHelper

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

class GravitySnapHelper : LinearSnapHelper() {

    @Throws(IllegalStateException::class)
    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        throw NullPointerException()
    }

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray? {
        throw NullPointerException()
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        throw NullPointerException()
    }

    /**
     * Marker interface with no members; GravityScrollListener stores one as its optional
     * snapCallback.
     */
    internal interface OnSnapListener
}
