package com.veltevio.chat_lib.business.session.viewholder.game_sdk

import attachment.CustomPictureAttachment
import attachment.KouLingRecordAttachment
import attachment.OfficialRedPackageAttachment
import attachment.RedPackageInfo
import attachment.RedPackageReservationAttachment
import attachment.ShareAccountAttachment
import android.graphics.drawable.Drawable
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.veltevio.chat_lib.business.session.module.list.MsgAdapter
import j7.AccountShareConfig
import manager.RedPackageManager
import q4.ChatEventListener
import q4.ChatSessionConfig

// The chat, the attachments and the red package store under the names the in-game message rows
// read them by.

/** The chat the rows are in (the in-game rows call it the game's info). */
val MsgAdapter.gameInfo: ChatSessionConfig
    get() = sessionContext

/** The kind of session the chat is (a team). */
val ChatSessionConfig.type: Int
    get() = sessionType.ordinal

/** Sends a text into the group as if the user typed it. */
val ChatSessionConfig.messageSender: ChatEventListener
    get() = proxy

fun ChatSessionConfig.getTeamId(): String = teamId

fun ChatSessionConfig.getGameId(): Long = gameId

fun ChatSessionConfig.getGroupName(): String = groupName

fun ChatSessionConfig.getInputPanel(): ChatSessionConfig.SessionPanel = inputPanel

fun RedPackageManager.Companion.getInstance(): RedPackageManager = instance

fun RedPackageManager.getSenderInfo(message: IMMessage): RedPackageInfo? = getInfo(message)

fun RedPackageManager.getRedPackageInfo(message: IMMessage): RedPackageInfo? = getInfo(message)

fun RedPackageManager.updateRedPackageModel(message: IMMessage, info: RedPackageInfo) = updateRedPackage(message, info)

fun RedPackageManager.saveRedPackageInfo(message: IMMessage, info: RedPackageInfo) = updateRedPackage(message, info)

fun AccountShareConfig.Companion.getInstance(): AccountShareConfig = instance

/** The package's result, as the official row keeps it (also what the message stored). */
var OfficialRedPackageAttachment.model: RedPackageInfo?
    get() = redPackageInfo
    set(value) {
        redPackageInfo = value
    }

var OfficialRedPackageAttachment.senderInfo: RedPackageInfo?
    get() = redPackageInfo
    set(value) {
        redPackageInfo = value
    }

val OfficialRedPackageAttachment.contentText: String
    get() = title

val KouLingRecordAttachment.text: String
    get() = content()

val CustomPictureAttachment.drawable: Drawable
    get() = drawable()

val CustomPictureAttachment.width: Int
    get() = width()

val CustomPictureAttachment.height: Int
    get() = height()

val CustomPictureAttachment.uri: String
    get() = uri()

val CustomPictureAttachment.path: String
    get() = path()

val RedPackageReservationAttachment.contentFormat: String
    get() = template

val ShareAccountAttachment.coverUrl: String
    get() = iconUrl

val ShareAccountAttachment.consumeAmount: Double
    get() = consumeMoney

val ShareAccountAttachment.price: Double
    get() = priceMoney

val ShareAccountAttachment.title: String
    get() = shareTitle

val ShareAccountAttachment.extraMsg: String
    get() = extraMessage
