/*
 * Fills in the base reservation list screen for the user's own reserved games. It supplies the
 * empty text, title, presenter and row spacing, and adds a title-bar action that opens the reward
 * screen.
 */
package com.ll.llgame.module.reservation.view.activity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import contract.ReservationListPresenter
import com.ll.jiaoyi.R
import presenters.MyReservationPresenter
import router.ActivityRouter
import util.DensityUtil
import analytics.Analytics

class MyReservationGameList : ReservationGameListBaseActivity() {

    public override fun getEmptyText(): String {
        return getString(R.string.reservation_my_reservation_is_empty)
    }

    public override fun createPresenter(): ReservationListPresenter {
        return MyReservationPresenter(this)
    }

    public override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return MyReservationItemDecoration()
    }

    /**
     * Spacing is chosen by adapter position, with values converted through DensityUtil.dip2px. For
     * three items, positions 0 and 1 get 10 below and position 2, the last data row, gets 15
     * below. Position 0 also gets 15 above.
     */
    inner class MyReservationItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: android.graphics.Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // The last row is found through adapter.getData().size on the outer activity's
            // adapter, which init assigns before the list lays out any rows.
            if (position == adapter.getData().size - 1) {
                outRect.bottom = DensityUtil.dip2px(this@MyReservationGameList, 15.0f)
            } else {
                outRect.bottom = DensityUtil.dip2px(this@MyReservationGameList, 10.0f)
            }
            if (position == 0) {
                outRect.top = DensityUtil.dip2px(this@MyReservationGameList, 15.0f)
            }
        }
    }

    public override fun getTitleText(): String {
        return getString(R.string.reservation_my_game_title)
    }

    override fun setupTitleBar() {
        super.setupTitleBar()
        // The base init calls setupTitleBar, so super runs first to set the title and back button
        // before this adds the right-hand text.
        binding.titleBar.setRightTextWithListener("我的奖品", View.OnClickListener {
            ActivityRouter.startMyRewardActivity()
            Analytics.getInstance().getReporter().report(1865)
        })
    }
}
