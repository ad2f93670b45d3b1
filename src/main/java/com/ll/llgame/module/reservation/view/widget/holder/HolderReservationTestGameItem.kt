/*
 * Binds a reservation entry into the embedded game item view and handles row clicks. setData
 * stores the entry's SoftData in mSoftData, builds a GameListItemData with the reservation
 * description and first-release text, and passes it to the view. The shared clickListener reads
 * mSoftData to open either a web view or the game detail screen, then sends an analytics event.
 * Entries without reservationSoftData hide the view and detach the listener.
 */
package com.ll.llgame.module.reservation.view.widget.holder

import analytics.Analytics
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.HolderReservationTestItemBinding
import item.GameListItemData
import proto.SoftData
import reservation.ReservationGameData
import router.ActivityRouter
import rf.TimeFormatter

class HolderReservationTestGameItem(itemView: View) :
    BaseViewHolder<ReservationGameData>(itemView) {
    private var binding = HolderReservationTestItemBinding.bind(itemView)

    /**
     * The click listener reads this. A click before the first bind throws, because mSoftData is
     * lateinit.
     */
    val softData get() = mSoftData
    private lateinit var mSoftData: SoftData

    private val clickListener = View.OnClickListener {
        // Type 103 opens the package file URL with an empty title. Every other type opens the
        // detail screen with -1.
        if (softData.base.type == 103) {
            ActivityRouter.startWebViewActivity(
                mContext,
                "", softData.base.packageFile.url
            )
        } else {
            ActivityRouter.startGameDetailActivity(
                it.context,
                softData.base.appName,
                softData.base.pkgName,
                softData.id,
                -1,
            )
        }

        // 上报点击事件
        Analytics.getInstance().newEvent().put("appName", softData.base.appName)
            .put("pkgName", softData.base.pkgName).put("title", "新游预约").send(1594)
    }

    init {
        itemView.setOnClickListener(clickListener)
    }

    override fun setData(data: ReservationGameData) {
        super.setData(data)
        // With no reservationSoftData the row hides its content and takes no clicks.
        val reservationData = data.reservationSoftData ?: run {
            binding.gameItemView.visibility = View.GONE
            itemView.setOnClickListener(null)
            return
        }
        mSoftData = reservationData.soft
        // Reattached on every bind, because an earlier empty entry bound to this holder may have
        // cleared it.
        itemView.setOnClickListener(clickListener)
        val view = binding.gameItemView
        view.visibility = View.VISIBLE
        GameListItemData().apply {
            this.softData = mSoftData
            reservationDesc = reservationData.reservationDesc
            val createTime = reservationData.firstReleaseTime
            // firstReleaseTime is in seconds. At 0 or below, firstReleaseText keeps the default of
            // the new GameListItemData.
            if (createTime > 0) {
                val time = TimeFormatter.formatDate(createTime * 1000L)
                firstReleaseText = "首发 $time"
            }
            view.setData(this)
        }
    }

}
