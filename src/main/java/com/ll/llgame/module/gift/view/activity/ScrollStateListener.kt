/*
 * Refreshes the activity's adapter when the empty-view builder reports state 3 or 4. Any other
 * state is ignored.
 */
package com.ll.llgame.module.gift.view.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import z2.EmptyViewBuilder

class ScrollStateListener(
    private val adapter: BaseQuickAdapter<*, *>,
    private val activity: BaseAnchorListActivity
): EmptyViewBuilder.OnStateChangedListener {
    override fun onStateChanged(state: Int) {
        if (state == 4 || state == 3) {
            activity.adapter.refresh()
        }
    }

}
