/*
 * bindSubView binds the tip layout and bindContentView writes into it; before that binding exists,
 * bindContentView sets nothing. When neither text source gives a value, a fixed fallback text is
 * shown.
 */
package com.veltevio.chat_lib.business.session.viewholder.app

import android.text.TextUtils
import android.view.View
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.databinding.HolderChatMessageTipBinding

/** A tip in the middle of the chat: its text, else the remote extension's "content". */
class MsgViewHolderTip(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : MsgViewHolderBase(adapter) {

    private var subBinding: HolderChatMessageTipBinding? = null

    override fun getContentResId(): Int = R.layout.holder_chat_message_tip

    override fun bindContentView() {
        // Empty content counts as missing, and a non-String "content" value yields null.
        val content = if (TextUtils.isEmpty(message.content)) message.remoteExtension?.get("content") as? String else message.content
        subBinding?.tipText?.text = content ?: "未知通知提醒"
    }

    override fun bindSubView(contentContainer: View) {
        subBinding = HolderChatMessageTipBinding.bind(contentContainer)
    }

    override fun isMiddleItem(): Boolean = true
}
