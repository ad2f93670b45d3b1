/*
 * Builds a message's one-line preview: each message kind maps to a text, with custom attachments
 * turned into bracketed labels, and a sender prefix is added.
 */
package helper

import attachment.CustomPictureAttachment
import attachment.KouLingRecordAttachment
import attachment.RedPackage
import attachment.RedPackageReservationAttachment
import attachment.ShareAccountAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import h6.CustomKouLingRedPackageAttachment

/** A message in one line, as the group list shows the latest one: "sender: text" or its kind. */
object MessageSummary {
    @JvmStatic
    fun of(message: IMMessage): String {
        val body = when (message.msgType) {
            MsgTypeEnum.text -> message.content ?: ""
            MsgTypeEnum.tip -> message.content ?: ""
            MsgTypeEnum.notification -> "[群通知]"
            // Custom messages are labelled by attachment class: a password record shows its own
            // content, the three red packet kinds share one label, and any other attachment gets
            // the generic label.
            MsgTypeEnum.custom -> when (message.attachment) {
                is CustomPictureAttachment -> "[图片]"
                is KouLingRecordAttachment -> (message.attachment as KouLingRecordAttachment).content()
                is RedPackage, is CustomKouLingRedPackageAttachment, is RedPackageReservationAttachment -> "[红包]"
                is ShareAccountAttachment -> "[账号分享]"
                else -> "[消息]"
            }
            else -> ""
        }
        val from = message.fromAccount
        // Tips and messages without a sender get no prefix; otherwise the session id is used as
        // the team, so text "hi" from a member nicknamed A reads "A: hi".
        return if (from == null || message.msgType == MsgTypeEnum.tip) body
        else TeamHelper.getDisplayName(message.sessionId, from) + ": " + body
    }
}
