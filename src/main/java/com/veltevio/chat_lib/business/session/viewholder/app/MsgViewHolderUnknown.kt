/*
 * Fallback holder for messages with no recognised type: it inflates a fixed layout, binds no
 * content or events, and supplies its own left and right bubble drawables.
 */
package com.veltevio.chat_lib.business.session.viewholder.app

import android.view.View
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter

/**
 * 未识别的消息。
 */
class MsgViewHolderUnknown(adapter: BaseMultiItemFetchLoadAdapter<*, *>?) :
    MsgViewHolderBase(adapter!!) {


    override fun getContentResId(): Int {
        return R.layout.nim_message_item_unknown
    }

    override fun bindContentView() {
        // 不设置内容和事件处理
    }

    override fun bindSubView(subView: View) {
        // 不设置内容和事件处理
    }

    override fun leftBackground(): Int {
        return R.drawable.bg_chat_text_left_message
    }

    /**
     * The two sides use different drawable sets: the left reuses the text-message left bubble,
     * while the right uses the share-account right bubble.
     */
    override fun rightBackground(): Int {
        return R.drawable.bg_share_account_message_right
    }
}
