/*
 * Custom view holding a group's notification controls: a push on/off switch and two rows for the
 * receive mode. bindData stores the group id, reads that group's cached GroupSettingInfo from
 * MsgSettingManager and draws the initial state. Clicks send changes back through the manager, and
 * the view listens for change events to update the rows for its own group. The switch keeps its
 * current state in its ImageView tag, which ToggleClickListener flips on each tap.
 */
package com.veltevio.chat_lib.module.setting.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.databinding.LayoutGroupSettingBinding
import g6.GroupSettingInfo
import util.NetworkUtils
import util.ToastUtils
import j7.AppConfig
import j7.MsgSettingListener
import j7.MsgSettingManager
import analytics.Analytics as EventTracker

class GroupSettingView(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs), MsgSettingListener {
    private lateinit var binding: LayoutGroupSettingBinding
    /**
     * Stays 0 until bindData runs; onMsgSettingChanged compares incoming ids against it.
     */
    private var groupId:Long = 0L

    init {
        initBinding()
    }

    private fun initBinding() {
        MsgSettingManager.inst().subscribeMsgSettingChanged(this)
        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout.
        binding = LayoutGroupSettingBinding.inflate(
            inflater,
            this,
            true
        )
    }

    private fun changeReceiveMode(mode:Int) {
        // When offline, a toast is shown and no request is sent.
        if (!NetworkUtils.isConnected(context)) {
            ToastUtils.show(R.string.chat_no_net)
            return
        }
        // The rows are not redrawn here; they change only when the manager calls
        // onMsgSettingChanged.
        MsgSettingManager.inst().setReceiveMode(groupId, 0L, mode)
    }

    override fun onMsgSettingChanged(gId: Long, mode: Int) {
        if (gId != groupId) return
        updateReceiveRadio(mode)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        MsgSettingManager.inst().subscribeMsgSettingChanged(this)
    }

    /**
     * Unsubscribes before the parent detach runs, so no change events arrive after detach.
     */
    override fun onDetachedFromWindow() {
        MsgSettingManager.inst().unsubscribeMsgSettingChanged(this)
        super.onDetachedFromWindow()
    }



    fun bindData(groupId: Long, groupName:String, fromPage:String) {
        this.groupId = groupId
        // When the switch is hidden, no click listener is set on it, but the receive-mode rows are
        // still bound below.
        if (AppConfig.inst().isNoticeSwitchHide()) {
            binding.groupSetTopRoot.visibility = View.GONE
            binding.groupSetSubTitle.visibility = View.GONE
        } else {
            binding.groupSetTopRoot.visibility = View.VISIBLE
            binding.groupSetSubTitle.visibility = View.VISIBLE
            //消息提示
            val pushEnable = if (MsgSettingManager.inst().settings()
                    .get(groupId) != null
            ) {
                // A group with no cached entry is treated as push off.
                val info: GroupSettingInfo = MsgSettingManager.inst().settings()
                    .get(groupId)!!
                info.pushEnable
            } else {
                false
            }
            //初始化消息通知选择状态
            updateSwitchImage(pushEnable)
            //设置Tag
            binding.groupSetTop.tag = pushEnable
            // The tag set just above is the starting state that ToggleClickListener flips.
            binding.groupSetTop.setOnClickListener(
                ToggleClickListener(
                    binding.groupSetTop,
                    this,
                    groupId,
                    groupName,
                    fromPage
                )
            )
        }

        // With no cached entry the mode is 0, so the in-app row is selected.
        val mode = if (MsgSettingManager.inst().settings()
                .get(groupId) != null
        ) {
            val info: GroupSettingInfo = MsgSettingManager.inst().settings()
                .get(groupId)!!
            info.mode
        } else {
            //默认接受群通知
            0
        }
        updateReceiveRadio(mode)

        binding.groupReceiveMsgInApp.setOnClickListener {
            // Mode 0 sends event 2819 and mode 1 sends 2820; the event is sent even when the
            // offline check blocked the change.
            changeReceiveMode(0)
            EventTracker.inst().newEvent().put("groupName",groupName)
                .put("page",fromPage)
                .send(2819)
        }
        binding.groupReceiveMsgButNotNotify.setOnClickListener {
            changeReceiveMode(1)
            EventTracker.inst().newEvent().put("groupName",groupName)
                .put("page",fromPage)
                .send(2820)
        }
    }


    private fun updateReceiveRadio(mode: Int) {
        // Any mode other than 1, including 2 or unknown values, selects the in-app row just like
        // 0.
        when (mode) {
            0 -> {
                binding.ivGroupReceiveMsgInAppCheck.isSelected = true
                binding.ivGroupReceiveMsgButNotNotifyCheck.isSelected = false
            }
            1 -> {
                binding.ivGroupReceiveMsgInAppCheck.isSelected = false
                binding.ivGroupReceiveMsgButNotNotifyCheck.isSelected = true
            }
            else -> {
                binding.ivGroupReceiveMsgInAppCheck.isSelected = true
                binding.ivGroupReceiveMsgButNotNotifyCheck.isSelected = false
            }
        }

    }

    /**
     * As a nested class rather than an inner one, it gets its owner explicitly, and it can call
     * the private updateSwitchImage because it is declared inside GroupSettingView.
     */
    internal class ToggleClickListener(
        private val switchView: ImageView,
        private val owner: GroupSettingView,
        private val groupId: Long,
        private val groupName: String,
        private val fromPage: String

    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            if (!NetworkUtils.isConnected(owner.context)) {
                ToastUtils.show(R.string.chat_no_net)
                return
            }
            // Anything other than true, including a null tag, becomes true; for example a tag of
            // false becomes true, so pushEnable is 1 and event 2817 is sent.
            if (switchView.tag == true) {
                switchView.tag = false
            } else {
                switchView.tag = true
            }
            val flag = switchView.tag as Boolean
            val pushEnable = if (flag) 1 else 0

            MsgSettingManager.inst().setPushEnable(
                groupId,
                pushEnable
            )
            // The image is redrawn from the local tag right after the request, without waiting for
            // the manager.
            owner.updateSwitchImage(switchView.tag as Boolean)
            if (switchView.tag as Boolean){
                EventTracker.inst().newEvent()
                    .put("groupName",groupName)
                    .put("page",fromPage)
                    .send(2817)
            }else{
                EventTracker.inst().newEvent()
                    .put("groupName",groupName)
                    .put("page",fromPage)
                    .send(2818)
            }
        }
    }


    /**
     * When offline, the no-network toast is shown and the image is left as it was, including
     * during bindData's first draw.
     */
    private fun updateSwitchImage(flag: Boolean) {
        if (!NetworkUtils.isConnected(context)) {
            ToastUtils.show(R.string.chat_no_net)
            return
        }

        if (!flag) {
            binding.groupSetTop.setImageResource(R.drawable.chat_ic_switch_off)
        } else {
            binding.groupSetTop.setImageResource(R.drawable.chat_ic_switch_on)
        }
    }
}
