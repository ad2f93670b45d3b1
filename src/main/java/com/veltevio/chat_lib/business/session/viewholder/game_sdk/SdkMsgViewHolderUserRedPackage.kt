/*
 * Renders a red package sent by a user as a card and opens its dialogs. bindContentView copies
 * session details into the message attachment and reloads the package info for this message from
 * RedPackageUtil. It then styles the card as opened (status 1) or unopened. A click shows a result
 * view or a cover view through ImagePreviewHelper, each built on a new KouLingRedPackageHelper
 * that calls back into this holder. On a successful open, onOpenSuccess saves the new info,
 * rebinds, updates the stored message through the NIM MsgService, and then shows the result view.
 */
package com.veltevio.chat_lib.business.session.viewholder.game_sdk

import android.view.View
import android.widget.TextView
import attachment.CustomUserRedPackageAttachment
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.databinding.HolderGameSdkUserRedPackageBinding
import com.veltevio.chat_lib.game_sdk.module.red_package.view.UserRedPackageCoverView
import com.veltevio.chat_lib.game_sdk.module.red_package.view.UserRedPackageResultView
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import analytics.Analytics as EventTracker
import preview.ImagePreviewHelper
import b7.KouLingRedPackageHelper
import manager.RedPackageManager as RedPackageUtil
import uikit.NimUIKit

/**
 *  用户红包消息样式
 */
class SdkMsgViewHolderUserRedPackage(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    MsgViewHolderBase(adapter), KouLingRedPackageHelper.OpenSuccessListener {

    private var subBinding: HolderGameSdkUserRedPackageBinding? = null

    /**
     * Taken from the message attachment in bindContentView; onItemClick and the card styling do
     * nothing until both this and subBinding are set.
     */
    private var userRedPackageAttach: CustomUserRedPackageAttachment? = null

    override fun getContentResId(): Int = R.layout.holder_game_sdk_user_red_package

    override fun bindContentView() {
        if (message.attachment is CustomUserRedPackageAttachment) {
            userRedPackageAttach = message.attachment as CustomUserRedPackageAttachment
        }

        if (subBinding != null && userRedPackageAttach != null) {
            // Team id, game id and group name come from the session so the attachment carries them
            // before it is handed to the dialog helpers.
            userRedPackageAttach!!.setTeamId(msgAdapter.getSessionInfo().getTeamId())
            userRedPackageAttach!!.setGameId(msgAdapter.getSessionInfo().getGameId())
            userRedPackageAttach!!.setGroupName(msgAdapter.getSessionInfo().getGroupName())

            subBinding!!.redPackageUserName.text = userRedPackageAttach!!.getUserName()
            subBinding!!.redPackageUserDesc.text = userRedPackageAttach!!.getUserDesc()
            // 刷新红包信息
            userRedPackageAttach!!.setRedPackageInfo(RedPackageUtil.getInstance().getRedPackageInfo(message))
            // Status 1 selects the opened colours, icon and background. Any other value, including
            // a null info object, gets the unopened style.
            if (userRedPackageAttach!!.getRedPackageInfo()?.redPackageStatus == 1) {
                subBinding?.redPackageButton?.text = "红包已打开"
                subBinding?.redPackageButton?.setTextColor(
                    NimUIKit.getContext().resources.getColor(R.color.color_fff2e5_80)
                )
                subBinding?.redPackageUserName?.setTextColor(
                    NimUIKit.getContext().resources.getColor(R.color.color_ffffff_80)
                )
                subBinding?.iconRedPackage?.setImageResource(R.drawable.ic_red_package_has_open)
                subBinding?.redPackageSplit?.setBackgroundColor(
                    NimUIKit.getContext().resources.getColor(R.color.color_ffffff_24)
                )
                subBinding?.layout?.background =
                    NimUIKit.getContext().resources.getDrawable(R.drawable.bg_red_package_has_open)
            } else {
                subBinding?.redPackageButton?.text = "打开红包"
                subBinding?.redPackageButton?.setTextColor(
                    NimUIKit.getContext().resources.getColor(R.color.color_fff2e5)
                )
                subBinding?.redPackageUserName?.setTextColor(
                    NimUIKit.getContext().resources.getColor(R.color.white)
                )
                subBinding?.iconRedPackage?.setImageResource(R.drawable.ic_red_package_no_open)
                subBinding?.redPackageSplit?.setBackgroundColor(
                    NimUIKit.getContext().resources.getColor(R.color.color_ffffff_30)
                )
                subBinding?.layout?.background =
                    NimUIKit.getContext().resources.getDrawable(R.drawable.bg_red_package_no_open)
            }
            // Trace for status 2: the local extension is cleared, then onItemClick runs. Because 2
            // is not 1, it opens the cover view and reports event 2641, so binding such a message
            // opens the dialog without a tap.
            if (userRedPackageAttach!!.getRedPackageInfo()?.redPackageStatus == 2) {
                message.localExtension = null
                onItemClick()
            }
        }
    }

    /**
     * Replaces the base click. Status 1 shows the result view and anything else shows the cover
     * view; every handled click is reported with event type 2641.
     */
    override fun onItemClick() {
        if (subBinding != null && userRedPackageAttach != null) {
            if (userRedPackageAttach!!.getRedPackageInfo()?.redPackageStatus == 1) {
                showHasOpenedRedPackage()
            } else {
                showNoOpenRedPackage()
            }
            report(2641)
        }
    }

    /**
     * Copies the tapped text into the session's input panel.
     */
    override fun onReply(view: TextView) {
        msgAdapter.getSessionInfo().getInputPanel().setInputText(view.text.toString())
    }

    // 上报
    private fun report(eventType: Int) {
        // Each event carries the game id as a string, the group name, and a fixed package type
        // label.
        val gameId = msgAdapter.getSessionInfo().getGameId().toString()
        val title = msgAdapter.getSessionInfo().getGroupName()
        EventTracker.getInstance().newEvent()
            .put("gameId", gameId)
            .put("groupName", title)
            .put("redPackageType", "用户红包")
            .send(eventType)
    }

    /**
     * The info must be saved before bindContentView runs, because binding reloads it from
     * RedPackageUtil by message and would otherwise replace the newer info held on the attachment.
     */
    private fun refreshHolder() {
        // 更新最新数据
        if (userRedPackageAttach?.getRedPackageInfo() != null) {
            RedPackageUtil.getInstance().saveRedPackageInfo(message, userRedPackageAttach!!.getRedPackageInfo()!!)
        }
        //恢复数据
        bindContentView()
        //刷新 holder
        NIMClient.getService(MsgService::class.java)
            .updateIMMessage(message)
    }

    override fun rightBackground(): Int = R.color.transparent

    override fun leftBackground(): Int = R.color.transparent

    /**
     * Called through the helper after a successful open. With a binding, the result view is posted
     * 100 ms later on the card's root view; without one, it is shown at once.
     */
    override fun onOpenSuccess() {
        refreshHolder()
        if (subBinding != null) {
            subBinding?.root?.postDelayed({
                showHasOpenedRedPackage()
            }, 100)
        } else {
            showHasOpenedRedPackage()
        }
    }

    /**
     * Each call builds a new helper tied to the current attachment and this listener, so later
     * opens arrive at onOpenSuccess. The view uses the base binding's context.
     */
    private fun showHasOpenedRedPackage() {
        val helper = KouLingRedPackageHelper<CustomUserRedPackageAttachment>()
        helper.setAttachment(userRedPackageAttach)
        helper.setListener(this)
        val showResultView = UserRedPackageResultView(
            binding.root.context,
            helper
        )
        ImagePreviewHelper.getInstance().show(showResultView)
        showResultView.onHide()
    }

    /**
     * Same setup as the result view, but with the cover view; refreshData runs after the view is
     * shown.
     */
    private fun showNoOpenRedPackage() {
        val helper = KouLingRedPackageHelper<CustomUserRedPackageAttachment>()
        helper.setAttachment(userRedPackageAttach)
        helper.setListener(this)

        val showPreviewView = UserRedPackageCoverView(
            binding.root.context,
            helper
        )
        ImagePreviewHelper.getInstance().show(showPreviewView)
        showPreviewView.refreshData()
    }

    /**
     * Creates subBinding; bindContentView and onItemClick skip their work until this has run.
     */
    override fun bindSubView(subView: View) {
        subBinding = HolderGameSdkUserRedPackageBinding.bind(subView)
    }
}
