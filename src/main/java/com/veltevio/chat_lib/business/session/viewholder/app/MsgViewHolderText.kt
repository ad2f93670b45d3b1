/*
 * Renders a text chat message as a bubble. bindSubView stores the view binding, and
 * bindContentView returns early until that binding exists. Once bound, it picks the background by
 * message direction, applies padding, wires click and long-click handlers and passes the message
 * to MessageTextRenderer.
 */
package com.veltevio.chat_lib.business.session.viewholder.app

import android.view.View
import j7.AppConfig
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.databinding.HolderChatMessageTextBinding
import uikit.NimUIKit
import helper.MessageTextRenderer
import util.DensityUtil as DisplayUtil

class MsgViewHolderText(adapter: BaseMultiItemFetchLoadAdapter<*, *>?) :
    MsgViewHolderBase(adapter!!) {

    private var subBinding: HolderChatMessageTextBinding? = null

    override fun getContentResId(): Int = R.layout.holder_chat_message_text

    /**
     * The background comes from AppConfig according to whether the message was received or sent.
     * Padding is set after it because setting a background resource can replace the view's padding
     * with the drawable's own padding.
     */
    private fun layoutDirection() {
        if (isReceivedMessage()) {
            subBinding!!.bodyText.setBackgroundResource(
                AppConfig.instance.receivedBackground
            )
        } else {
            subBinding!!.bodyText.setBackgroundResource(
                AppConfig.instance.sentBackground
            )
        }
        subBinding!!.bodyText.setPadding(
            DisplayUtil.dp2px(12f),
            DisplayUtil.dp2px(8f),
            DisplayUtil.dp2px(12f),
            DisplayUtil.dp2px(8f)
        )
    }

    override fun bindContentView() {
        if (subBinding == null) {
            return
        }
        layoutDirection()
        subBinding!!.bodyText.setOnClickListener { onItemClick() }
        subBinding!!.bodyText.setOnLongClickListener(longClickListener)
        MessageTextRenderer.render(
            NimUIKit.getContext(), subBinding!!.bodyText, message, 0
        )
    }

    override fun bindSubView(subView: View) {
        subBinding = HolderChatMessageTextBinding.bind(subView)
    }
}
