package com.veltevio.chat_lib

import uikit.NimUIKit

import android.content.Context
import attachment.ShareAccountAttachment
import com.veltevio.chat_lib.business.session.viewholder.MsgHolderFactoryManager
import com.veltevio.chat_lib.business.session.viewholder.app.AppMsgViewHolderFactory
import j7.AccountCenter
import j7.AppConfig
import j7.AccountShareConfig
import router.ActivityRouter

private const val SERVICE_SESSION = "service"
private const val REMIND_SESSION = "wechat_remind"

/**
 * The app's start of the chat library, for its initializer: the parser and the account (init),
 * the in-app message rows, and the app's pages the chat opens: customer service, binding WeChat
 * for red package reminders, a game account shared into a group (its goods page), and the chat's
 * links (a notice's post, the settings' help and exchange), in the app's own web page.
 */
fun NimUIKit.startForApp(context: Context) {
    val chatService = AccountCenter.ChatService { session ->
        if (session == REMIND_SESSION) ActivityRouter.jumpToWechatRemind() else ActivityRouter.jumpToCustomerService(null, "群聊")
    }
    init(context, chatService, SERVICE_SESSION, REMIND_SESSION)
    MsgHolderFactoryManager.instance.registerFactory(AppMsgViewHolderFactory())
    AppConfig.instance.navigator = AppConfig.Navigator { url -> ActivityRouter.openWebUrl(null, "", url) }
    AccountShareConfig.instance.listener = AccountShareConfig.ShareListener { message ->
        (message.attachment as? ShareAccountAttachment)?.let { ActivityRouter.jumpToGoodsDetail(it.accountId) }
    }
}
