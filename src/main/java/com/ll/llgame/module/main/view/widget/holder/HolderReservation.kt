/*
 * Binds one reservation list item: it copies the game's name, package and ids into fields, fills
 * the icon, category, server, tag and description views, and wires the download button. The click
 * listener set in init reads those fields, so it always acts on the item bound most recently. The
 * title is hidden during binding and only shown once a one-shot pre-draw listener has capped its
 * width to leave room for the reservation label.
 */
package com.ll.llgame.module.main.view.widget.holder

import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.HolderReservationBinding
import com.ll.llgame.view.widget.download.DownloadProgressBar
import hi.AppContext
import util.DensityUtil
import util.ViewUtils
import model.ReservationData
import navigation.ActivityRouter
import analytics.Analytics
import rf.TimeFormatter

class HolderReservation(itemView: View) : BaseViewHolder<ReservationData>(itemView) {

    /**
     * Set only in setData; a click before the first bind would read an uninitialized lateinit and
     * throw.
     */
    private lateinit var pkgName: String
    private lateinit var appName: String
    private var softId = 0L
    private var reservationId = 0L
    /**
     * Computed once per holder as screen width minus 200dp, e.g. a 1080px screen at density 3
     * gives 1080 - 600 = 480px.
     */
    private val maxTitleWidth =
        DensityUtil.getScreenWidth() - DensityUtil.dp2px(AppContext.getContext(), 200f)
    private val binding = HolderReservationBinding.bind(itemView)

    init {
        // Registered once per holder, yet each click uses the current field values rather than
        // ones captured at construction.
        itemView.setOnClickListener {
            ActivityRouter.openGame(itemView.context, appName, pkgName, softId)
            Analytics.get().event()
                .put("appName", appName)
                .put("reservationId", reservationId.toString())
                .report(1549)
        }
    }

    override fun setData(data: ReservationData) {
        super.setData(data)
        data.apply {
            val soft = reservationData.soft
            appName = soft.base.appName
            pkgName = soft.base.pkgName
            softId = soft.id
            reservationId = reservationData.id
            binding.holderReservationIcon.setImage(soft.base.thumbnail.url)
            binding.holderReservationTitle.text = appName
            // Hidden until the pre-draw pass sets maxWidth, so the title never appears at its
            // uncapped width.
            binding.holderReservationTitle.visibility = View.GONE
            binding.holderReservationLabel.setReservationCount(reservationData.reservationCount)
            // Only the first category is shown; the count is checked before indexing so an empty
            // list does not throw.
            if (soft.categorysCount > 0 && !soft.categorysList[0].name.isNullOrEmpty()) {
                binding.holderReservationType.text = soft.categorysList[0].name
                binding.holderReservationType.visibility = View.VISIBLE
            } else {
                binding.holderReservationType.visibility = View.GONE
            }
            // An empty string here means the matching view is hidden below, which is also the
            // result when there is no open-service info.
            var serverName = ""
            var serverTime = ""
            if (soft.hasOpenServiceInfo()) {
                serverName = if (TextUtils.isEmpty(soft.openServiceInfo.serverName)) {
                    ""
                } else {
                    soft.openServiceInfo.serverName
                }
                // With type 1, openTimeType 1 yields a formatted time, while any other
                // openTimeType swaps the name for a fixed label and leaves the time empty. Other
                // types always yield a time. The timestamp is multiplied by 1000 before
                // formatting, e.g. 1,700,000,000 becomes 1,700,000,000,000.
                if (soft.openServiceInfo.type == 1) {
                    if (soft.openServiceInfo.openTimeType == 1) {
                        serverTime = TimeFormatter.formatTime(soft.openServiceInfo.openTimestamp * 1000L)
                    } else {
                        serverName = "动态开服"
                    }
                } else {
                    serverTime = if (soft.openServiceInfo.openTimeType == 1) {
                        TimeFormatter.formatTime(soft.openServiceInfo.openTimestamp * 1000L)
                    } else {
                        TimeFormatter.formatDateTime(soft.openServiceInfo.openTimestamp * 1000L)
                    }
                }
            }
            if (serverName.isNotEmpty()) {
                binding.holderReservationServerName.text = serverName
                binding.holderReservationServerName.visibility = View.VISIBLE
            } else {
                binding.holderReservationServerName.visibility = View.GONE
            }
            if (serverTime.isNotEmpty()) {
                binding.holderReservationServerTime.text = serverTime
                binding.holderReservationServerTime.visibility = View.VISIBLE
            } else {
                binding.holderReservationServerTime.visibility = View.GONE
            }
            binding.holderReservationBtn.setSoftData(soft)
            // Reassigned on every bind; only actions 2005 to 2008 report event 1550, and all other
            // actions are ignored.
            binding.holderReservationBtn.mDownloadClickCallback = object :
                DownloadProgressBar.DownloadClickCallback {
                override fun onAction(action: Int) {
                    when (action) {
                        2005,
                        2006,
                        2007,
                        2008 -> {
                            Analytics.get().event()
                                .put("appName", appName)
                                .put("reservationId", reservationId.toString())
                                .report(1550)
                        }
                    }
                }

            }
            // Same first-entry rule as the category: only a non-empty first tag is shown.
            if (reservationData.tagCount > 0 && !reservationData.tagsList[0].name.isNullOrEmpty()) {
                binding.holderReservationTag.text = reservationData.tagsList[0].name
                binding.holderReservationTag.visibility = View.VISIBLE
            } else {
                binding.holderReservationTag.visibility = View.GONE
            }
            binding.holderReservationDesc.text = soft.base.description
            binding.holderReservationTitle.viewTreeObserver
                .addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // Removed first so the measurement runs once per bind instead of before
                        // every frame.
                        binding.holderReservationTitle.viewTreeObserver
                            .removeOnPreDrawListener(this)
                        // Leave room for the reservation label beside the title
                        var maxWidth = maxTitleWidth
                        // The label width is subtracted only when there is a count to show. For
                        // example, with maxTitleWidth 480, a label width of 120 and a start margin
                        // of 8, the cap is 480 - 120 - 1 - 8 = 351.
                        if (reservationData.reservationCount > 0) {
                            val width = ViewUtils.measureWidth(binding.holderReservationLabel)
                            maxWidth = maxTitleWidth - width - 1 -
                                    (binding.holderReservationLabel.layoutParams as ConstraintLayout.LayoutParams).marginStart
                        }
                        binding.holderReservationTitle.maxWidth = maxWidth
                        binding.holderReservationTitle.visibility = View.VISIBLE
                        // Returning true lets the current frame draw, now with the title visible.
                        return true
                    }
                })
        }
    }
}
