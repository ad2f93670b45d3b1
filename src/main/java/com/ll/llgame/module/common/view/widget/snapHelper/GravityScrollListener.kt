/*
 * Scroll listener that reads and updates a shared GravityState: settling clears its active flag,
 * and the idle state checks that flag together with the snap callback.
 */
package com.ll.llgame.module.common.view.widget.snapHelper

import androidx.recyclerview.widget.RecyclerView
import snap.GravityState

internal class GravityScrollListener : RecyclerView.OnScrollListener() {
    /**
     * This must be assigned before the first scroll-state change, or reading it throws.
     */
    lateinit var gravityState: GravityState
    var snapCallback: GravitySnapHelper.OnSnapListener? = null

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            gravityState.isActive = false
        }
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (gravityState.isActive && snapCallback != null) {
                throw NullPointerException()
            }
        }
    }
}
