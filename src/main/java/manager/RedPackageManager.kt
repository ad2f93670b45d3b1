package manager

import attachment.RedPackageInfo
import com.netease.nimlib.sdk.msg.model.IMMessage
import org.json.JSONObject

/**
 * What the user got from a red package message, kept with the message on this device (its local
 * extension), so the row shows it opened after the chat is entered again.
 */
class RedPackageManager private constructor() {

    /** The stored result of the message's red package; null when it was not opened here. */
    fun getInfo(message: IMMessage): RedPackageInfo? {
        val stored = message.localExtension?.get(KEY) as? String ?: return null
        return RedPackageInfo.fromJson(JSONObject(stored))
    }

    /** Keeps the result on the message (the caller saves the message to the IM's store). */
    fun updateRedPackage(message: IMMessage, info: RedPackageInfo) {
        val extension = HashMap<String, Any>(message.localExtension ?: emptyMap())
        extension[KEY] = info.toJson().toString()
        message.localExtension = extension
    }

    companion object {
        private const val KEY = "redPackageInfo"

        @JvmStatic
        val instance = RedPackageManager()

        @JvmStatic
        fun instance(): RedPackageManager = instance
    }
}
