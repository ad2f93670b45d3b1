/*
 * Shows a game-detail reservation card with a launch-date title, an optional gift description line
 * and a reserved count. A non-null GameSoftDataEx passed to setSoftDataEx triggers refreshView.
 * refreshView inflates the view binding once, records the count line's original top margin, and
 * rebinds the texts on every call. The count line's spacing switches between 22dp and that
 * recorded margin, depending on whether the description line is shown.
 */
package com.ll.llgame.module.game_detail.widget.server_voucher_discount

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.ll.llgame.databinding.ViewGameDetailModuleSubReservationBinding
import f.GameSoftDataEx
import proto.SoftData
import util.DensityUtil
import mc.HostedView
import mc.Host
import rf.TimeFormatter

/**
 * 预约
 */
internal class GameDetailReservationView(context: Context): LinearLayout(context), HostedView {

    private var softData: SoftData? = null
    private var softDataEx: GameSoftDataEx? = null
    private var host: Host? = null
    private var binding: ViewGameDetailModuleSubReservationBinding? = null
    /**
     * Top margin of the count line as inflated, saved so it can be restored after the
     * no-description case replaces it with 22dp.
     */
    private var contentTopMargin: Int = 0

    init {
        orientation = HORIZONTAL
    }

    override fun getViewLayoutParams(): ViewGroup.LayoutParams {
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = DensityUtil.dpToPx(context, 0f)
        layoutParams.leftMargin = DensityUtil.dpToPx(context, 15f)
        layoutParams.rightMargin = DensityUtil.dpToPx(context, 15f)
        return layoutParams
    }

    fun refreshView() {
        val isFirstInflate : Boolean
        // 修改预约信息

        if (binding == null) {
            // The binding is inflated once and reused, and isFirstInflate limits addView to this
            // first call so the root is attached only once.
            binding = ViewGameDetailModuleSubReservationBinding.inflate(LayoutInflater.from(context))
            contentTopMargin = (binding!!.tvGameDetailSubModuleReservationContent.layoutParams as ConstraintLayout.LayoutParams).topMargin
            isFirstInflate = true
        } else {
            isFirstInflate = false
        }
        // reservationInfo and its releaseTime are read through !! here, so both must be present;
        // releaseTime is in seconds, and a value of 0 or less shows the undated text instead of a
        // formatted date.
        if (softDataEx?.reservationInfo?.releaseTime!! > 0) {
            binding?.tvGameDetailSubModuleReservationTitle?.text = "${TimeFormatter.formatDate(softDataEx?.reservationInfo?.releaseTime!!*1000)} 首发上线"
        } else {
            binding?.tvGameDetailSubModuleReservationTitle?.text = "即将首发上线"
        }
        // When desc is null or empty, the gift line is hidden and the count line moves to a 22dp
        // margin to fill the gap.
        if (softDataEx?.reservationInfo == null || TextUtils.isEmpty(softDataEx?.reservationInfo?.desc)) {
            // 如果描述为空，就不要展示第二行
            binding?.reservationGiftDesc?.visibility = View.GONE
            // 修改预约人数的间距
            if (binding != null) {
                val layoutParams = binding!!.tvGameDetailSubModuleReservationContent.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin = DensityUtil.dpToPx(context, 22f)
            }
        } else {
            binding?.reservationGiftDesc?.text = softDataEx?.reservationInfo?.desc
            binding?.reservationGiftDesc?.visibility = View.VISIBLE
            if (binding != null) {
                val layoutParams = binding!!.tvGameDetailSubModuleReservationContent.layoutParams as ConstraintLayout.LayoutParams
                // Restores the inflated margin, so going from an empty desc back to a filled one
                // undoes the 22dp change.
                layoutParams.topMargin = contentTopMargin
                binding!!.tvGameDetailSubModuleReservationContent.layoutParams = layoutParams
            }
        }
        binding?.tvGameDetailSubModuleReservationContent?.text = "${softDataEx?.reservationInfo?.reservedCount.toString()}人已预约"

        if (isFirstInflate && binding != null) {
            val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            addView(binding!!.root, layoutParams)
        }
    }

    override fun setHost(host: Host?) {
        this.host = host
    }

    override fun setSoftData(data: SoftData) {
        softData = data
    }

    override fun setSoftDataEx(softDataEx: GameSoftDataEx?) {
        this.softDataEx = softDataEx
        if (softDataEx == null) {
            return
        }
        // Only non-null data reaches refreshView, which relies on reservationInfo being present.
        refreshView()
    }

    override fun getView(): View {
        return this
    }
}
