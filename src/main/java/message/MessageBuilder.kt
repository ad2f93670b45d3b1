package message

import attachment.CustomAttachment
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import f.MessageInfo
import v6.MessageSender
import w6.MessageHolder
import com.netease.nimlib.sdk.msg.MessageBuilder as NimMessageBuilder

/**
 * A card made outside the chat (an account shared from the trade screens) as a message of a group,
 * to be sent when the group's screen opens: what our server relays (the card's JSON) and the IM
 * message shown in the list.
 */
object MessageBuilder {
    @JvmStatic
    fun create(nimSessionId: String, attachment: CustomAttachment): MessageHolder = MessageHolder().apply {
        info = MessageInfo.newBuilder().setNimId(nimSessionId).setType(MessageSender.TYPE_CARD)
            .setText(attachment.toJson()).build()
        nimMessage = NimMessageBuilder.createCustomMessage(nimSessionId, SessionTypeEnum.Team, attachment)
    }
}
