package com.veltevio.chat_lib.module.red_package.view.widget

import j7.AppConfig

// The chat's settings under the names the red package popups read them by.

fun AppConfig.Companion.getInstance(): AppConfig = instance

/** The smaller reward figures. */
val AppConfig.isLargeFontMode: Boolean
    get() = isCompactLayout
