package v6

import attachment.CustomPictureAttachment
import com.google.protobuf.ByteString
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import f.MessageInfo
import f.SendMessageRequest
import f.SendMessageResponse
import g.NetCallback
import j7.AccountCenter
import model.PickedImage
import net.NetResult
import request.NetworkExecutor
import t6.MessageCallback
import w6.MessageEvent
import w6.MessageHolder
import java.io.File

/**
 * Sends the user's messages into a group through our server, which checks them, counts the active
 * value they earn and relays them into the IM team; a relayed message lands in the IM's store
 * (and so in the list through the IM's observers). A message that does not go is kept so that
 * its row can send it again.
 */
class MessageSender private constructor() {
    private val failed = HashMap<String, MessageHolder>()

    fun sendText(ourSessionId: Long, nimId: String, text: String, callback: MessageCallback) {
        val info = MessageInfo.newBuilder().setOurSessionId(ourSessionId).setNimId(nimId)
            .setType(TYPE_TEXT).setText(text).build()
        send(holder(info, MessageBuilder.createTextMessage(nimId, SessionTypeEnum.Team, text)), null, callback)
    }

    fun sendImages(ourSessionId: Long, nimId: String, images: ArrayList<PickedImage>, callback: MessageCallback) {
        for (image in images) {
            val info = MessageInfo.newBuilder().setOurSessionId(ourSessionId).setNimId(nimId).setType(TYPE_PICTURE)
                .setImageWidth(image.width).setImageHeight(image.height).build()
            val attachment = CustomPictureAttachment("", image.path, image.width, image.height)
            send(holder(info, MessageBuilder.createCustomMessage(nimId, SessionTypeEnum.Team, attachment)), image.path, callback)
        }
    }

    /** Sends a message that did not go (or one carried over from another screen) once more. */
    fun resend(ourSessionId: Long, holder: MessageHolder, callback: MessageCallback) {
        failed.remove(holder.nimMessage.uuid)
        val old = holder.info ?: return
        val info = old.toBuilder().setOurSessionId(ourSessionId).build()
        val message = if (old.type == TYPE_PICTURE) {
            val attachment = holder.nimMessage.attachment as? CustomPictureAttachment
            MessageBuilder.createCustomMessage(info.nimId, SessionTypeEnum.Team,
                CustomPictureAttachment("", attachment?.path() ?: "", info.imageWidth, info.imageHeight))
        } else if (old.type == TYPE_CARD) {
            MessageBuilder.createCustomMessage(info.nimId, SessionTypeEnum.Team, holder.nimMessage.attachment)
        } else {
            MessageBuilder.createTextMessage(info.nimId, SessionTypeEnum.Team, info.text)
        }
        send(holder(info, message), (message.attachment as? CustomPictureAttachment)?.path(), callback)
    }

    /** The message kept from a failed send, to send again. */
    fun failedHolder(message: IMMessage): MessageHolder? = failed[message.uuid]

    private fun holder(info: MessageInfo, message: IMMessage) = MessageHolder().also {
        it.info = info
        it.nimMessage = message
    }

    private fun send(holder: MessageHolder, picturePath: String?, callback: MessageCallback) {
        val request = SendMessageRequest.newBuilder().setUser(AccountCenter.get().user()).setInfo(holder.info)
        if (!picturePath.isNullOrEmpty() && File(picturePath).isFile) {
            request.imageData = ByteString.copyFrom(File(picturePath).readBytes())
        }
        val sent = NetworkExecutor.execute(CALL, request.build(), object : NetCallback {
            override fun onSuccess(result: NetResult) {
                val response = result.data as SendMessageResponse
                val message = relayed(holder, response.info, picturePath)
                callback.onMessageReceived(message)
                callback.onMessageEvent(MessageEvent(message, response.activeGain))
            }

            override fun onFailure(result: NetResult) {
                failedToSend(holder, result.code, callback)
            }
        })
        if (!sent) failedToSend(holder, NetResult.NO_ANSWER, callback)
    }

    /** The server relayed the message: it is in the team now, as the IM delivers it. */
    private fun relayed(holder: MessageHolder, info: MessageInfo, picturePath: String?): IMMessage {
        val message = if (info.type == TYPE_PICTURE) {
            MessageBuilder.createCustomMessage(info.nimId, SessionTypeEnum.Team,
                CustomPictureAttachment(info.imageUrl, picturePath, info.imageWidth, info.imageHeight))
        } else {
            holder.nimMessage
        }
        message.status = MsgStatusEnum.success
        NIMClient.getService(MsgService::class.java).saveMessageToLocal(message, true)
        return message
    }

    private fun failedToSend(holder: MessageHolder, code: Int, callback: MessageCallback) {
        failed[holder.nimMessage.uuid] = holder
        callback.onMessageSendStatus(holder.nimMessage, code, MsgStatusEnum.fail.ordinal)
        callback.onMessageSent(holder, code)
    }

    companion object {
        const val CALL = "sendGroupMessage"
        const val TYPE_TEXT = 1
        const val TYPE_PICTURE = 2
        /** A card (an account shared into the group): the text is the card's JSON. */
        const val TYPE_CARD = 3
        private val instance = MessageSender()

        @JvmStatic
        fun get(): MessageSender = instance
    }
}
