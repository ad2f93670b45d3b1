package com.veltevio.chat_lib

import android.content.Context
import com.veltevio.chat_lib.business.session.viewholder.MsgHolderFactoryManager
import com.veltevio.chat_lib.business.session.viewholder.game_sdk.GameSdkMsgViewHolderFactory
import j7.AppConfig
import uikit.NimUIKit

/**
 * The game host's start of the chat library, for the in-game (game SDK) chat: the parser and the
 * account (init), the chat's in-game look, and the in-game message rows.
 */
fun NimUIKit.startForGame(context: Context) {
    init(context)
    AppConfig.instance.isSdkMode = true
    MsgHolderFactoryManager.instance.registerFactory(GameSdkMsgViewHolderFactory())
}
