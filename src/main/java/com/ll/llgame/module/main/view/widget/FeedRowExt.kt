package com.ll.llgame.module.main.view.widget

import proto.Action
import proto.BannerItem
import proto.FileObject
import proto.GameBase
import proto.SoftData

// The feed's topic and try-play rows read the game and banner records under these names.

fun BannerItem.actionInfo(): Action? = if (hasAction()) action else null

fun Action.url(): String = url

/** A topic's text is its banner's title. */
fun BannerItem.content(): String = title

fun SoftData.gameBase(): GameBase = base

fun GameBase.name(): String = appName

fun GameBase.packageName(): String = pkgName

fun GameBase.picture(): FileObject? = if (hasThumbnail()) thumbnail else null

fun FileObject.iconUrl(): String = url
