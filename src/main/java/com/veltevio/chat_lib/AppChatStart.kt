package com.veltevio.chat_lib

import uikit.NimUIKit

import android.content.Context
import com.veltevio.chat_lib.business.session.viewholder.MsgHolderFactoryManager
import com.veltevio.chat_lib.business.session.viewholder.app.AppMsgViewHolderFactory
import j7.AccountCenter

/**
 * The app's start of the chat library, for its initializer: the parser and the account (init),
 * and the in-app message rows.
 */
@JvmOverloads
fun NimUIKit.startForApp(context: Context, chatService: AccountCenter.ChatService? = null) {
    init(context, chatService)
    MsgHolderFactoryManager.instance.registerFactory(AppMsgViewHolderFactory())
}
