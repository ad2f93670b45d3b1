/*
 * Fallback holder for messages with no matching style. It inflates a fixed layout and supplies its
 * own left and right bubble backgrounds, but binds no message data, so both bind hooks stay empty.
 */
package com.veltevio.chat_lib.business.session.viewholder.game_sdk

import android.view.View
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter

/**
 *  未知类型样式消息
 */
class SdkMsgViewHolderUnknown(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    MsgViewHolderBase(adapter) {

    override fun getContentResId(): Int = R.layout.holder_game_sdk_msg_unknow

    override fun leftBackground(): Int = R.drawable.bg_chat_text_left_message

    override fun rightBackground(): Int = R.drawable.bg_share_account_message_right

    override fun bindContentView() {

    }

    override fun bindSubView(subView: View) {

    }
}
