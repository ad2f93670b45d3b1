package com.veltevio.chat_lib.module.red_package

import android.content.Context
import router.ActivityRouter
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The group chat screen as the red package popups, views and the wallet reach it: it opens
 * through the router by class name, and holds whether a red package popup (app) or overlay view
 * (game) is up over the chat.
 */
object GroupChatSession {
    /** False while an app red package popup shows. */
    @JvmField
    val redPackagePopUpEnabled = AtomicBoolean(true)

    /** False while an in-game red package view shows. */
    @JvmField
    val redPackageDismissed = AtomicBoolean(true)

    /** Opens the group chat of the game (context unused: the router starts it as a new task). */
    @Suppress("UNUSED_PARAMETER")
    fun start(context: Context, gameId: Long, groupName: String, nimSessionId: String, ourSessionId: Long) {
        ActivityRouter.jumpToGameChat(gameId, groupName, nimSessionId, ourSessionId)
    }
}
