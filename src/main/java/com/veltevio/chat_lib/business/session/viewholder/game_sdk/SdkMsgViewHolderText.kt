/*
 * Renders a plain text chat message in a game SDK session. The base holder calls bindSubView to
 * create the binding and then bindContentView. That method picks the received or sent bubble from
 * AppConfig, applies padding, routes click and long click to the base handlers, and lets
 * MessageTextRenderer draw the text.
 */
package com.veltevio.chat_lib.business.session.viewholder.game_sdk

import android.view.View
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.databinding.HolderGameSdkMsgTextBinding
import j7.AppConfig
import helper.MessageTextRenderer
import uikit.NimUIKit
import util.DensityUtil as StatTracker

class SdkMsgViewHolderText(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    MsgViewHolderBase(adapter) {

    /**
     * Set only in bindSubView; bindContentView returns early while it is null, and the later !!
     * accesses rely on that check.
     */
    private var subBinding: HolderGameSdkMsgTextBinding? = null

    override fun getContentResId(): Int = R.layout.holder_game_sdk_msg_text

    /**
     * 消息方向，包括接收的消息和发送的消息
     */
    private fun layoutDirection() {
        if (isReceivedMessage()) {
            subBinding!!.bodyText.setBackgroundResource(AppConfig.instance.receivedBackground)
        } else {
            subBinding!!.bodyText.setBackgroundResource(AppConfig.instance.sentBackground)
        }

        // Applied after the background, since a background drawable with its own padding can
        // replace the view's padding; 12 horizontal and 8 vertical go through StatTracker.dp2px.
        subBinding!!.bodyText.setPadding(
            StatTracker.dp2px(12f),
            StatTracker.dp2px(8f),
            StatTracker.dp2px(12f),
            StatTracker.dp2px(8f)
        )

    }

    override fun bindContentView() {
        if (subBinding == null) {
            return
        }

        layoutDirection()
        subBinding!!.bodyText.setOnClickListener {
            onItemClick()
        }
        subBinding!!.bodyText.setOnLongClickListener(longClickListener)

        val context = NimUIKit.getContext()
        val textBody = subBinding!!.bodyText
        MessageTextRenderer.render(context, textBody, message, 0)

    }

    override fun bindSubView(subView: View) {
        subBinding = HolderGameSdkMsgTextBinding.bind(subView)
    }
}
