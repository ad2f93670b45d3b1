package textutil

import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage
import helper.TeamHelper
import org.json.JSONObject

/**
 * The text of a team notification: its JSON names the event ("join", "leave", "kick", "mute") and
 * the accounts it concerns, shown by their names in the team.
 */
object MessageTextUtils {
    @JvmStatic
    fun getDisplayText(message: IMMessage, sessionId: String): String {
        val attachment = message.attachment as? NotificationAttachment ?: return message.content ?: ""
        val json = JSONObject(attachment.toJson())
        val accounts = json.optJSONArray("accounts")
        val names = (0 until (accounts?.length() ?: 0)).joinToString("、") {
            TeamHelper.getDisplayName(sessionId, accounts!!.getString(it))
        }
        return when (json.optString("event")) {
            "join" -> "$names 加入了群聊"
            "leave" -> "$names 退出了群聊"
            "kick" -> "$names 被移出了群聊"
            "mute" -> "$names 被禁言"
            else -> "群信息已更新"
        }
    }
}
