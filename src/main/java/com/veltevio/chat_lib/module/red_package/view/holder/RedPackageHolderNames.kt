package com.veltevio.chat_lib.module.red_package.view.holder

import j7.AppConfig
import scrollitem.KouLingRedPackageItem

/** When the in-game wallet's "how to get" tip was last tapped (ms; 0: never). */
class TipTimeStore {
    var time = 0L
        private set

    fun save(time: Long) {
        this.time = time
    }
}

private val tipTimeStore = TipTimeStore()

/** Where the chat keeps when the in-game wallet's tip was last tapped. */
fun AppConfig.timeStore(): TipTimeStore = tipTimeStore

/** The password item's copy button listener, under the name the app's banner row calls it by. */
val KouLingRedPackageItem.copyListener: KouLingRedPackageItem.Listener?
    get() = onKouLingClickListener

fun KouLingRedPackageItem.Listener.onCopy(kouLing: String) = onKouLingClick(kouLing)
