/*
 * Fills in the base reservation list screen for won rewards, with fixed empty and title texts, a
 * reward presenter and uniform row spacing.
 */
package com.ll.llgame.module.reservation.view.activity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import contract.ReservationListPresenter
import presenters.MyRewardPresenter
import util.DensityUtil

class MyRewardActivity : ReservationGameListBaseActivity() {

    public override fun getEmptyText(): String {
        return "还没有获得奖品哦~"
    }

    public override fun createPresenter(): ReservationListPresenter {
        return MyRewardPresenter(this)
    }

    public override fun getTitleText(): String {
        return "我的奖品"
    }

    public override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return RewardItemDecoration()
    }

    /**
     * Every row gets 10 below, and only adapter position 0 adds 15 above, so unlike the
     * reservation list the last row gets no extra space.
     */
    inner class RewardItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: android.graphics.Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.bottom = DensityUtil.dip2px(this@MyRewardActivity, 10.0f)

            val position = parent.getChildAdapterPosition(view)

            if (position == 0) {
                outRect.top = DensityUtil.dip2px(this@MyRewardActivity, 15.0f)
            }
        }
    }
}
