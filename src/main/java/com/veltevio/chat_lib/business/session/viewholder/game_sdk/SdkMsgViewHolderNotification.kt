/*
 * Shows a notification message as a single label. bindContentView gets the display text for the
 * message and its session, and handleTextNotification renders it into the label and turns on link
 * handling.
 */
package com.veltevio.chat_lib.business.session.viewholder.game_sdk

import android.text.method.LinkMovementMethod
import android.view.View
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.databinding.HolderGameSdkNotificationBinding
import helper.MessageTextRenderer
import textutil.MessageTextUtils

class SdkMsgViewHolderNotification(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : MsgViewHolderBase(adapter) {


    private var subBinding: HolderGameSdkNotificationBinding? = null

    override fun bindSubView(subView: View) {
        subBinding = HolderGameSdkNotificationBinding.bind(subView)
    }

    override fun getContentResId(): Int {
        return R.layout.holder_game_sdk_notification
    }

    override fun bindContentView() {
        val text = MessageTextUtils.getDisplayText(message, message.sessionId)
        handleTextNotification(text)
    }

    /**
     * Skipped while bindSubView has not yet set subBinding.
     */
    private fun handleTextNotification(text: String) {
        subBinding?.run {

            MessageTextRenderer.render(binding.root.context, messageItemNotificationLabel, text, 0)
            // LinkMovementMethod lets clickable spans produced by the renderer respond to taps;
            // without it they would be drawn but inert.
            messageItemNotificationLabel.movementMethod = LinkMovementMethod.getInstance()
        }


    }

    override fun isMiddleItem() = true

}
