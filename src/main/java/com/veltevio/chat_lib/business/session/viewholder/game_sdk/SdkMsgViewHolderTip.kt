/*
 * Shows a notice line in the middle of the session list, since isMiddleItem returns true. Its text
 * is the message content when that is non-empty; otherwise it is the remote extension's content
 * entry when that is a String; otherwise it is a fixed placeholder.
 */
package com.veltevio.chat_lib.business.session.viewholder.game_sdk

import android.text.TextUtils
import android.view.View
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.databinding.HolderGameSdkTipBinding

/**
 * 通知提醒布局
 */
class SdkMsgViewHolderTip(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    MsgViewHolderBase(adapter) {

    private var subBinding: HolderGameSdkTipBinding? = null

    override fun getContentResId(): Int = R.layout.holder_game_sdk_tip

    override fun bindContentView() {
        val tip: String = if (TextUtils.isEmpty(message.content)) {
            val extension: Map<String, Any>? = message.remoteExtension
            if (extension != null && extension.isNotEmpty()) {
                // A missing key or a non-String value, such as a number, also falls back to the
                // placeholder.
                extension["content"] as? String ?: "未知通知提醒"
            } else {
                "未知通知提醒"
            }
        } else {
            message.content
        }

        // The ?. calls leave the view untouched if bindSubView has not run yet.
        subBinding?.text?.text = tip
    }

    override fun bindSubView(subView: View) {
        subBinding = HolderGameSdkTipBinding.bind(subView)
    }

    override fun isMiddleItem(): Boolean {
        return true
    }
}
