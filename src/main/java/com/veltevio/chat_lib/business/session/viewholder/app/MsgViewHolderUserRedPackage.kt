/*
 * Shows a user red-packet card in the chat and opens its popups. Each bind copies session uid,
 * game id and group name onto the message's CustomUserRedPackageAttachment, loads the stored state
 * from RedPackageManager and styles the card as opened (status 1) or unopened. A click opens a
 * popup driven by a KouLingRedPackageHelper, which calls back onOpenSuccess. That callback stores
 * the state, rebinds, saves the message through MsgService and shows the result popup.
 */
package com.veltevio.chat_lib.business.session.viewholder.app

import android.view.View
import android.widget.TextView
import b7.KouLingRedPackageHelper
import manager.RedPackageManager
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.databinding.HolderUserRedPackageBinding
import com.veltevio.chat_lib.module.red_package.view.widget.UserRedPackageCoverPopUp
import com.veltevio.chat_lib.module.red_package.view.widget.UserRedPackageResultPopUp
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import uikit.NimUIKit
import analytics.Analytics as EventTracker
import attachment.CustomUserRedPackageAttachment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

/**
 * Implements OpenSuccessListener so the popups' helper can report a successful open back to this
 * holder.
 */
class MsgViewHolderUserRedPackage(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : MsgViewHolderBase(adapter), KouLingRedPackageHelper.OpenSuccessListener {

    private var subBinding: HolderUserRedPackageBinding? = null
    /**
     * Set only when the bound message's attachment has this type; otherwise the earlier value
     * stays.
     */
    private var userRedPackageAttach: CustomUserRedPackageAttachment? = null

    override fun getContentResId(): Int {
        return R.layout.holder_user_red_package
    }

    /**
     * Both sides are transparent, so the card's own container background stands in for the usual
     * bubble.
     */
    override fun leftBackground(): Int {
        return R.color.transparent
    }

    override fun rightBackground(): Int {
        return R.color.transparent
    }

    override fun bindContentView() {
        if (message.attachment is CustomUserRedPackageAttachment) {
            userRedPackageAttach = message.attachment as CustomUserRedPackageAttachment
        }

        if (subBinding == null || userRedPackageAttach == null) {
            return
        }

        // 设置红包数据
        userRedPackageAttach?.uid = msgAdapter.sessionInfo.uid
        userRedPackageAttach?.gameId = msgAdapter.sessionInfo.gameId
        userRedPackageAttach?.groupName = msgAdapter.sessionInfo.groupName

        subBinding!!.apply {
            redPackageUserName.text = userRedPackageAttach!!.userName
            redPackageUserDesc.text = userRedPackageAttach!!.userDesc
        }

        // 设置红包状态
        userRedPackageAttach?.redPackageInfo = RedPackageManager.instance().getInfo(message)
        val infoModel = userRedPackageAttach?.redPackageInfo
        if (infoModel?.redPackageStatus == 1) {
            subBinding?.redPackageButton?.setText("红包已打开")
            subBinding?.redPackageButton?.setTextColor(NimUIKit.getContext().resources.getColor(R.color.color_fff2e5_80))
            subBinding?.redPackageUserName?.setTextColor(NimUIKit.getContext().resources.getColor(R.color.color_ffffff_80))
            subBinding?.iconRedPackage?.setImageResource(R.drawable.ic_red_package_has_open)
            subBinding?.redPackageSplit?.setBackgroundColor(NimUIKit.getContext().resources.getColor(R.color.color_ffffff_24))
            subBinding?.container?.background = NimUIKit.getContext().resources.getDrawable(R.drawable.bg_red_package_has_open)
        } else {
            subBinding?.redPackageButton?.setText("打开红包")
            subBinding?.redPackageButton?.setTextColor(NimUIKit.getContext().resources.getColor(R.color.color_fff2e5))
            subBinding?.redPackageUserName?.setTextColor(NimUIKit.getContext().resources.getColor(R.color.white))
            subBinding?.iconRedPackage?.setImageResource(R.drawable.ic_red_package_no_open)
            subBinding?.redPackageSplit?.setBackgroundColor(NimUIKit.getContext().resources.getColor(R.color.color_ffffff_30))
            subBinding?.container?.background = NimUIKit.getContext().resources.getDrawable(R.drawable.bg_red_package_no_open)
        }

        // 状态为 2 时清除本地扩展并重新弹出红包
        val infoModel1 = userRedPackageAttach!!.redPackageInfo
        // Status 2 clears the message's local extension and opens a popup straight from the bind
        // through onItemClick. Because the status is not 1, that shows the cover popup and also
        // sends the analytics event.
        if (infoModel1?.redPackageStatus == 2) {
            message.localExtension = null
            onItemClick()
        }
    }

    override fun bindSubView(subView: View) {
        subBinding = HolderUserRedPackageBinding.bind(subView)
    }

    /**
     * Chooses the popup by status: 1 shows the result popup and anything else shows the cover
     * popup. Each click also sends analytics event 2829.
     */
    override fun onItemClick() {
        if (subBinding == null || userRedPackageAttach == null) {
            return
        }

        val infoModel = userRedPackageAttach?.redPackageInfo
        if (infoModel?.redPackageStatus == 1) {
            showHasOpenedRedPackage()
        } else {
            showNoOpenRedPackage()
        }

        report(2829)
    }

    /**
     * Each popup gets a new helper holding the attachment, with this holder registered as its
     * open-success listener. The two show methods differ only in the popup class.
     */
    private fun showHasOpenedRedPackage() {
        val helper = KouLingRedPackageHelper<CustomUserRedPackageAttachment>()
        helper.setRedPackage(userRedPackageAttach)
        helper.openSuccessListener = this
        XPopup.Builder(subBinding!!.root.context)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .setCancelable(false)
            .dismissOnTouchOutside(true)
            .asCustom(UserRedPackageResultPopUp(subBinding!!.root.context, helper))
            .show()
    }

    private fun showNoOpenRedPackage() {
        val helper = KouLingRedPackageHelper<CustomUserRedPackageAttachment>()
        helper.setRedPackage(userRedPackageAttach)
        helper.openSuccessListener = this
        XPopup.Builder(subBinding!!.root.context)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .setCancelable(false)
            .dismissOnTouchOutside(true)
            .asCustom(UserRedPackageCoverPopUp(subBinding!!.root.context, helper))
            .show()
    }

    override fun onReply(view: TextView) {
        msgAdapter.sessionInfo.proxy.sendText(view.text.toString())
    }

    /**
     * The card is rebound and the message saved before the result popup is shown.
     */
    override fun onOpenSuccess() {
        refreshHolder()
        showHasOpenedRedPackage()
    }

    /**
     * Stores the attachment's red-packet info in RedPackageManager only when it is non-null. It
     * then rebinds, which reads that info back, and finally persists the message through the NIM
     * MsgService.
     */
    private fun refreshHolder() {
        userRedPackageAttach?.takeIf { it.redPackageInfo != null }?.let { redPackageAttachment ->
            RedPackageManager.instance().updateRedPackage(message, redPackageAttachment.redPackageInfo!!)
        }
        bindContentView()
        NIMClient.getService(MsgService::class.java).updateIMMessage(message)
    }

    /**
     * The argument is the event id passed to send; the payload fixes redPackageType to the user
     * red-packet label.
     */
    private fun report(redPackageButton: Int) {
        val gameId = msgAdapter.sessionInfo.gameId.toString()
        val groupName = msgAdapter.sessionInfo.groupName
        EventTracker.instance
                .builder()
                .put("gameId", gameId)
                .put("groupName", groupName)
                .put("redPackageType", "用户红包")
                .send(redPackageButton)
    }
}
