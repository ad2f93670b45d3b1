package com.ll.llgame.module.gift.view.widget

import proto.GameBase
import proto.GiftInfo
import proto.GiftProto

// The gift records as the gift popup reads them, with calls in place of properties.

fun GiftInfo.status(): Int = status

fun GiftInfo.isReceivable(): Boolean = isReceivable

fun GiftInfo.receiveStartTime(): Long = receiveStartTime

fun GiftInfo.receiveEndTime(): Long = receiveEndTime

fun GiftInfo.exchangeStartTime(): Long = exchangeStartTime

fun GiftInfo.exchangeEndTime(): Long = exchangeEndTime

fun GameBase.appName(): String = appName

fun GameBase.pkgName(): String = pkgName

/** 0: the gift was redeemed. */
fun GiftProto.resultCode(): Int = result

fun GiftProto.message(): String = errMsg

/** The redemption's outcome: the code handed out and the points it cost. */
fun GiftProto.enterResponse(): GiftProto = this

/** The activity points the redemption cost. */
fun GiftProto.amount(): Long = amount
