package com.veltevio.chat_lib.game_sdk.module.red_package.view

import j7.AppConfig
import q4.ChatEventListener

// The chat's settings and the chat screen under the names the in-game red package views and the
// banner call them by.

fun AppConfig.Companion.getInstance(): AppConfig = instance

fun AppConfig.Companion.app(): AppConfig = instance

/** The smaller reward figures. */
fun AppConfig.isCompactMode(): Boolean = isCompactLayout

fun AppConfig.isTelevision(): Boolean = isCompactLayout

fun AppConfig.getNavigator(): AppConfig.Navigator = navigator

/** Sends a text into the group as if the user typed it. */
fun ChatEventListener.sendTextMessage(text: String): Boolean = sendText(text)

/** The banner's items, under the name the banner reads them by. */
val com.veltevio.chat_lib.game_sdk.module.main.adapter.KouLingViewPagerAdapter.items
    get() = list

/** The open button's tap: the button plays its animation and the package is claimed. */
fun BaseRedPackageView.openRedPackage(buttonView: android.view.View) = playOpenAnimation(buttonView)

fun BaseRedPackageView.startOpenButtonAnimation(buttonView: android.view.View) = playOpenAnimation(buttonView)

/** The password red packet's result shows: it reads the result and reports it. */
fun KouLingRedPackageResultView.onShow() = onRedPackageShown()

fun KouLingRedPackageResultView.show() = onRedPackageShown()
