/*
 * Renders an official red-packet chat message as a card whose button text, colours, icon and
 * background depend on whether the packet model's status is 1. A click opens a full-screen cover
 * view or result view through ImagePreviewHelper. bindContentView loads the attachment from the
 * message and stamps it with the adapter's game type, game id, group name and sender info, so
 * clicks only act after a bind. Each popup gets a KouLingRedPackageHelper holding the attachment,
 * with this holder as its open listener. When a packet is opened, onOpenSuccess saves the model in
 * AppConfig, rebinds the card, writes the message back through NIM's MsgService and then shows the
 * result view.
 */
package com.veltevio.chat_lib.business.session.viewholder.game_sdk

import android.view.View
import android.widget.TextView

import b7.KouLingRedPackageHelper

import manager.RedPackageManager as AppConfig

import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.databinding.HolderGameSdkOfficialRedPkgBinding
import com.veltevio.chat_lib.game_sdk.module.red_package.view.OfficialRedPackageCoverView
import com.veltevio.chat_lib.game_sdk.module.red_package.view.OfficialRedPackageResultView
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService

import uikit.NimUIKit as NimUiKit

import analytics.Analytics as EventTracker

import h6.OfficialRedPackageAttachment

import preview.ImagePreviewHelper

/**
 * Implements OpenSuccessListener so the cover and result popups can report a successful open back
 * to the card that launched them.
 */
class SdkMsgViewHolderOfficialRedPackage(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : MsgViewHolderBase(adapter),
    KouLingRedPackageHelper.OpenSuccessListener {

    private var subBinding: HolderGameSdkOfficialRedPkgBinding? = null

    private var officialRedPackageAttachment: OfficialRedPackageAttachment? = null

    /**
     * The steps run in order: store the model in AppConfig, redraw the card from it, then hand the
     * same message to MsgService.updateIMMessage so the stored message carries the changed
     * attachment.
     */
    private fun refreshHolder() {
        val messageInfoModel = officialRedPackageAttachment?.model
        if (messageInfoModel != null) {
            AppConfig.getInstance().updateRedPackageModel(message, officialRedPackageAttachment?.model!!)
        }
        bindContentView()
        NIMClient.getService(MsgService::class.java).updateIMMessage(this.message)
    }

    /**
     * Every event carries the game id, the group name and a fixed packet-type label, and the
     * caller chooses the event id.
     */
    private fun report(eventId: Int) {
        val gameId = msgAdapter.gameInfo.gameId.toString()
        val groupName = msgAdapter.gameInfo.groupName
        EventTracker.getInstance().newEvent()
            .put("gameId", gameId)
            .put("groupName", groupName)
            .put("redPackageType", "官方红包")
            .track(eventId)
    }

    /**
     * The result popup gets its own helper that points at this holder, and reportExpose runs only
     * after the view has been handed to ImagePreviewHelper.
     */
    private fun showHasOpenedRedPackage() {
        val context = KouLingRedPackageHelper<OfficialRedPackageAttachment>()
        context.attachment = officialRedPackageAttachment
        context.openSuccessListener = this
        val officialRedPackageResultView = OfficialRedPackageResultView(binding.root.context, context)
        ImagePreviewHelper.getInstance().show(officialRedPackageResultView)
        officialRedPackageResultView.reportExpose()
    }

    /**
     * The cover popup is where the packet gets opened; because its helper's listener is this
     * holder, a successful open ends in onOpenSuccess.
     */
    private fun showNoOpenRedPackage() {
        val context = KouLingRedPackageHelper<OfficialRedPackageAttachment>()
        context.attachment = officialRedPackageAttachment
        context.openSuccessListener = this

        val officialRedPackageHelper = OfficialRedPackageCoverView(binding.root.context, context)
        ImagePreviewHelper.getInstance().show(officialRedPackageHelper)
        officialRedPackageHelper.onShow()
    }

    override fun getContentResId(): Int {
        return R.layout.holder_game_sdk_official_red_pkg
    }

    override fun bindSubView(subView: View) {
        subBinding = HolderGameSdkOfficialRedPkgBinding.bind(subView)
    }

    override fun leftBackground(): Int {
        return R.color.transparent
    }

    override fun rightBackground(): Int {
        return R.color.transparent
    }

    /**
     * The stamped fields are written onto the message's own attachment object, so refreshHolder's
     * later updateIMMessage call saves them along with the model.
     */
    override fun bindContentView() {
        if (message.attachment is OfficialRedPackageAttachment) {
            officialRedPackageAttachment = message.attachment as OfficialRedPackageAttachment
        }
        if (officialRedPackageAttachment == null) {
            return
        }

        officialRedPackageAttachment!!.type = msgAdapter.gameInfo.type
        officialRedPackageAttachment!!.gameId = msgAdapter.gameInfo.gameId
        officialRedPackageAttachment!!.groupName = msgAdapter.gameInfo.groupName

        subBinding?.redPackageContent?.text = officialRedPackageAttachment!!.contentText
        officialRedPackageAttachment!!.senderInfo = AppConfig.getInstance().getSenderInfo(message)

        val redPackageInfo = officialRedPackageAttachment!!.model
        // Only status 1 counts as opened; a missing model or any other status, for example 0, gets
        // the unopened label, full-opacity colours and the unopened icon and background.
        if (redPackageInfo == null || redPackageInfo.redPackageStatus != 1) {
            subBinding?.redPackageButton?.text = "打开红包"
            subBinding?.redPackageButton?.setTextColor(NimUiKit.getContext().resources.getColor(R.color.color_fff2e5))
            subBinding?.redPackageContent?.setTextColor(NimUiKit.getContext().resources.getColor(R.color.white))
            subBinding?.iconRedPackage?.setImageResource(R.drawable.ic_red_package_no_open)
            subBinding?.redPackageSplit?.setBackgroundColor(
                NimUiKit.getContext().resources.getColor(R.color.color_ffffff_30)
            )
            subBinding?.layout?.background =
                NimUiKit.getContext().resources.getDrawable(R.drawable.bg_red_package_no_open)
        } else {
            subBinding?.redPackageButton?.text = "红包已打开"
            subBinding?.redPackageButton?.setTextColor(
                NimUiKit.getContext().resources.getColor(R.color.color_fff2e5_80)
            )
            subBinding?.redPackageContent?.setTextColor(
                NimUiKit.getContext().resources.getColor(R.color.color_ffffff_80)
            )
            subBinding?.iconRedPackage?.setImageResource(R.drawable.ic_red_package_has_open)
            subBinding?.redPackageSplit?.setBackgroundColor(
                NimUiKit.getContext().resources.getColor(R.color.color_ffffff_24)
            )
            subBinding?.layout?.background =
                NimUiKit.getContext().resources.getDrawable(R.drawable.bg_red_package_has_open)
        }
    }

    override fun onItemClick() {
        // Both values are set only by bindSubView and bindContentView, so a click before binding
        // does nothing.
        if (subBinding == null || officialRedPackageAttachment == null) {
            return
        }
        val helper = KouLingRedPackageHelper<OfficialRedPackageAttachment>()
        helper.attachment = officialRedPackageAttachment
        helper.openSuccessListener = this
        val redPackageInfo = officialRedPackageAttachment?.model
        // Uses the same status rule as bindContentView, so the popup always matches the card's
        // style.
        if (officialRedPackageAttachment == null || redPackageInfo == null || redPackageInfo.redPackageStatus != 1) {
            showNoOpenRedPackage()
        } else {
            showHasOpenedRedPackage()
        }
        // The click event id is logged whichever popup was shown.
        report(2641)
    }

    /**
     * The holder refreshes before showing the result, so the card and the stored message are in
     * the opened state when the result popup appears.
     */
    override fun onOpenSuccess() {
        refreshHolder()
        showHasOpenedRedPackage()
    }

    /**
     * Whatever text the reply view holds is sent as a plain text message through the adapter's
     * game sender.
     */
    override fun onReply(view: TextView) {
        msgAdapter.gameInfo.messageSender.sendText(view.text.toString())
    }
}
