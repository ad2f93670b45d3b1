package j7

import com.netease.nimlib.sdk.msg.model.IMMessage

/** What the host does when a member taps a game account shared into the group (opens its page). */
class AccountShareConfig private constructor() {

    fun interface ShareListener {
        fun onShare(message: IMMessage)
    }

    var listener: ShareListener? = null

    companion object {
        @JvmStatic
        val instance = AccountShareConfig()
    }
}
