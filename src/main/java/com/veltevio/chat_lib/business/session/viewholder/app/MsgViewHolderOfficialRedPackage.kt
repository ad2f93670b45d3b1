/*
 * Renders an official red-packet chat message and runs its open flow. bindContentView copies
 * session data and the red-packet info stored for this message onto the attachment, then styles
 * the card as opened or unopened. A click opens either a result popup or a cover popup and then
 * sends a tracking event. Each popup gets a new KouLingRedPackageHelper that holds the attachment
 * and has this holder registered as its open-success listener. On success, refreshHolder saves the
 * info, rebinds and updates the message through NIM before the result popup is shown.
 */
package com.veltevio.chat_lib.business.session.viewholder.app

import android.view.View
import android.widget.TextView
import b7.KouLingRedPackageHelper
import manager.RedPackageManager
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.databinding.HolderRedPackageBinding
import com.veltevio.chat_lib.module.red_package.view.widget.OfficialRedPackageCoverPopUp
import com.veltevio.chat_lib.module.red_package.view.widget.OfficialRedPackageResultPopUp
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import d4.NimUIKit
import analytics.Analytics as EventTracker
import h6.OfficialRedPackageAttachment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

class MsgViewHolderOfficialRedPackage(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    MsgViewHolderBase(adapter), KouLingRedPackageHelper.OpenSuccessListener {
    /**
     * Null until bindSubView runs; onItemClick returns early while it is null, and the popups
     * dereference it with !!.
     */
    private var subBinding: HolderRedPackageBinding? = null
    /**
     * Only overwritten when the current message carries this attachment type, so otherwise the
     * value from an earlier bind stays and is rendered.
     */
    private var officialRedPackageAttachment: OfficialRedPackageAttachment? = null

    override fun getContentResId() = R.layout.holder_red_package

    override fun bindSubView(subView: View) {
        subBinding = HolderRedPackageBinding.bind(subView)
    }

    override fun bindContentView() {
        val attachment = message.attachment
        if (attachment is OfficialRedPackageAttachment) {
            officialRedPackageAttachment = attachment
        }
        officialRedPackageAttachment?.let {
            // Session details and the result kept on the message are copied onto the attachment
            // here so that the popups' helper, which gets this attachment, has them.
            it.teamId = msgAdapter.sessionInfo.teamId
            it.gameId = msgAdapter.sessionInfo.gameId
            it.groupName = msgAdapter.sessionInfo.groupName
            subBinding?.redPackageContent?.text = it.title
            // Reloaded from RedPackageManager on every bind; a null result selects the unopened
            // look.
            it.redPackageInfo = RedPackageManager.instance.getInfo(message)
            // Only status 1 gives the opened look; null info or any other status falls to the
            // unopened branch.
            if (it.redPackageInfo != null && it.redPackageInfo?.redPackageStatus == 1) {
                subBinding?.redPackageButton?.text = "红包已打开"
                subBinding?.redPackageButton?.setTextColor(
                    NimUIKit.getContext().resources.getColor(R.color.color_fff2e5_80)
                )
                subBinding?.redPackageContent?.setTextColor(
                    NimUIKit.getContext().resources.getColor(R.color.color_ffffff_80)
                )
                subBinding?.iconRedPackage?.setImageResource(R.drawable.ic_red_package_has_open)
                subBinding?.redPackageSplit?.setBackgroundColor(
                    NimUIKit.getContext().resources.getColor(R.color.color_ffffff_24)
                )
                subBinding?.container?.background =
                    NimUIKit.getContext().resources.getDrawable(R.drawable.bg_red_package_has_open)
            } else {
                subBinding?.redPackageButton?.text = "打开红包"
                subBinding?.redPackageButton?.setTextColor(
                    NimUIKit.getContext().resources.getColor(R.color.color_fff2e5)
                )
                subBinding?.redPackageContent?.setTextColor(
                    NimUIKit.getContext().resources.getColor(R.color.white)
                )
                subBinding?.iconRedPackage?.setImageResource(R.drawable.ic_red_package_no_open)
                subBinding?.redPackageSplit?.setBackgroundColor(
                    NimUIKit.getContext().resources.getColor(R.color.color_ffffff_30)
                )
                subBinding?.container?.background =
                    NimUIKit.getContext().resources.getDrawable(R.drawable.bg_red_package_no_open)
            }
        }
    }


    override fun leftBackground() = R.color.transparent

    override fun rightBackground() = R.color.transparent

    override fun onItemClick() {
        // Clicks are ignored until both the binding and the attachment exist.
        if (subBinding == null || officialRedPackageAttachment == null) return
        // Uses the same status test as bindContentView, so the popup chosen matches the card's
        // look.
        if (officialRedPackageAttachment?.redPackageInfo != null && officialRedPackageAttachment?.redPackageInfo?.redPackageStatus == 1) {
            showHasOpenedRedPackage()
        } else {
            showNoOpenRedPackage()
        }
        // Sent after either popup, whichever branch ran.
        report(2829)
    }

    /**
     * gameId is sent as a string, and redPackageType is fixed for this holder.
     */
    private fun report(type: Int) {
        val gameId = msgAdapter.sessionInfo.gameId.toString()
        val groupName = msgAdapter.sessionInfo.groupName
        EventTracker.instance.builder()
            .put("gameId", gameId)
            .put("groupName", groupName)
            .put("redPackageType", "官方红包")
            .send(type)
    }

    /**
     * A new helper is built per popup, so no helper state carries over between clicks.
     */
    private fun showHasOpenedRedPackage() {
        val helper = KouLingRedPackageHelper<OfficialRedPackageAttachment>()
        helper.setAttachment(officialRedPackageAttachment)
        helper.setOpenSuccessListener(this)
        XPopup.Builder(subBinding!!.root.context)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .setCancelable(false)
            .dismissOnTouchOutside(true)
            .asCustom(OfficialRedPackageResultPopUp(subBinding!!.root.context, helper))
            .show()
    }

    /**
     * Shown for unopened packets; the helper wiring matches the result popup, so a successful open
     * returns through onOpenSuccess.
     */
    private fun showNoOpenRedPackage() {
        val helper = KouLingRedPackageHelper<OfficialRedPackageAttachment>()
        helper.setAttachment(officialRedPackageAttachment)
        helper.setOpenSuccessListener(this)
        XPopup.Builder(subBinding!!.root.context)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .setCancelable(false)
            .dismissOnTouchOutside(true)
            .asCustom(OfficialRedPackageCoverPopUp(subBinding!!.root.context, helper))
            .show()
    }

    /**
     * Refreshes first so the card already shows the opened state when the result popup appears
     * with the same attachment.
     */
    override fun onOpenSuccess() {
        refreshHolder()
        showHasOpenedRedPackage()
    }

    /**
     * Sends the given view's text as a plain text message through the session proxy.
     */
    override fun onReply(v: TextView) {
        msgAdapter.sessionInfo.proxy.sendText(v.text.toString())
    }

    private fun refreshHolder() {
        //更新信息
        officialRedPackageAttachment?.let {
            if (it.redPackageInfo != null) {
                RedPackageManager.instance.updateRedPackage(message, it.redPackageInfo!!)
            }
        }
        bindContentView()
        //更新imMessage
        val msgService = NIMClient.getService(MsgService::class.java)
        // The message is passed to NIM's MsgService.updateIMMessage after the manager update and
        // rebind.
        msgService.updateIMMessage(message)
    }
}
