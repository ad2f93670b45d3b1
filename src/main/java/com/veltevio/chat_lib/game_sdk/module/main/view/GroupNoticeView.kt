/*
 * A text toggle for a group's notice setting. A tap asks GroupNoticeManager to switch the status
 * for groupId and gameId. The manager then calls back onNoticeStatusChanged, which redraws the
 * icon and label and shows a toast. The view registers with the manager when it is built and on
 * attach, and unregisters on detach.
 */
package com.veltevio.chat_lib.game_sdk.module.main.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import com.veltevio.chat_lib.R

import analytics.Analytics as EventTracker

import util.DensityUtil
import util.ToastUtils

import groupnotice.GroupNoticeManager

import noticelistener.GroupNoticeListener

class GroupNoticeView(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs), GroupNoticeListener {
    private var noticeText: TextView? = null
    private var groupId: Long = 0
    private var gameId: Long = 0
    private var groupName: String = ""

    init {
        initViews()
    }

    // Returns the status opposite to the current one
    private fun getOtherStatus(): Int {
        // The next status comes from the manager's current status, not from the label shown.
        // Status 0 returns 1 and logs 2661, and any other status returns 0 and logs 2660.
        return if (GroupNoticeManager.instance.noticeStatus == 0) {
            trackEvent(2661)
            1
        } else {
            trackEvent(2660)
            0
        }
    }

    override fun onNoticeStatusChanged(status: Int) {
        // Changes coming from the manager always show a toast.
        updateNoticeState(status, true)
    }

    fun initViews() {
        noticeText = TextView(context)
        noticeText?.compoundDrawablePadding = DensityUtil.dp2px(context, 3f)
        noticeText?.textSize = 11f
        noticeText?.setTextColor(resources.getColor(R.color.chat_color_272b37))
        addView(noticeText, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        noticeText?.setOnClickListener {
            // Each tap sends two events: 2660 or 2661 from getOtherStatus, then 2651.
            val status = getOtherStatus()
            GroupNoticeManager.instance.updateNoticeStatus(groupId, gameId, status)
            trackEvent(2651)
        }
        // Registered at construction and again on each attach; a detached view is removed from the
        // manager, so a closed page is no longer kept or called.
        GroupNoticeManager.instance.addListener(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        GroupNoticeManager.instance.addListener(this)
    }

    override fun onDetachedFromWindow() {
        // Unregisters before super so the manager stops calling a view that has left the window.
        GroupNoticeManager.instance.removeListener(this)
        super.onDetachedFromWindow()
    }

    /**
     * Each event carries gameId as a string and groupName.
     */
    fun trackEvent(event: Int) {
        EventTracker.instance.newEvent()
            .put("gameId", gameId.toString())
            .put("groupName", groupName)
            .send(event)
    }

    fun updateNoticeState(status: Int, showToast: Boolean) {
        // Any nonzero status, for example 2, is shown as the off state. Only 0 shows the on state.
        if (status != 0) {
            noticeText?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sdk_group_notice_close, 0, 0, 0)
            noticeText?.text = "不提醒"
            if (showToast) {
                ToastUtils.show("已设置为不提醒模式")
            }
        } else {
            noticeText?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sdk_group_notice_open, 0, 0, 0)
            noticeText?.text = "提醒"
            if (showToast) {
                ToastUtils.show("已设置为提醒模式")
            }
        }
    }
}
