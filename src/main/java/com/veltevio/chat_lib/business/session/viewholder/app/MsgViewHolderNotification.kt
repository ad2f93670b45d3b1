/*
 * Displays a notification message as a middle item. The display text is built from the message and
 * its session id, then rendered into the label. Rendering is skipped while subBinding is unset,
 * which lasts until bindSubView has run.
 */
package com.veltevio.chat_lib.business.session.viewholder.app

import android.text.method.LinkMovementMethod
import android.view.View
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.databinding.HolderChatMessageNotificationBinding
import helper.MessageTextRenderer
import textutil.MessageTextUtils

class MsgViewHolderNotification(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : MsgViewHolderBase(adapter) {

    private var subBinding: HolderChatMessageNotificationBinding? = null

    private fun handleTextNotification(text: String) {
        subBinding?.let {
            MessageTextRenderer.render(binding.root.context, it.messageItemNotificationLabel, text, 0)
            // LinkMovementMethod lets clickable spans in the rendered text respond to taps.
            it.messageItemNotificationLabel.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun bindContentView() {
        val displayText: String = MessageTextUtils.getDisplayText(message, message.sessionId)
        handleTextNotification(displayText)
    }

    override fun bindSubView(subView: View) {
        subBinding = HolderChatMessageNotificationBinding.bind(subView)
    }

    override fun getContentResId(): Int {
        return R.layout.holder_chat_message_notification
    }

    override fun isMiddleItem(): Boolean {
        return true
    }
}
