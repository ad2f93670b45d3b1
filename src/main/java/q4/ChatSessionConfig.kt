package q4

import android.app.Activity
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import j7.AccountCenter

/**
 * The group chat open on screen as its pieces see it: the IM team (sessionId = teamId), our
 * server's group id, the game, the group's name, the screen and the screen's proxy.
 */
class ChatSessionConfig(
    val activity: Activity,
    var sessionId: String,
    var ourSessionId: Long,
    var gameId: Long,
    var groupName: String,
    val sessionType: SessionTypeEnum,
    val proxy: ChatEventListener
) {
    /** The input panel as the message list reaches it. */
    interface SessionPanel {
        /** The list started to scroll: the panel folds away. */
        fun onScrolling()

        /** The user replies to a message: the panel shows whom, and the next text quotes it. */
        fun reply(message: IMMessage)

        /** Puts a text into the input at the cursor (a red package's quick reply). */
        fun insertText(text: String)

        /** Puts a text into the input in place of what was there. */
        fun setInputText(text: String)
    }

    lateinit var sessionPanel: SessionPanel

    /** The input panel, as the red package rows fill it. */
    val inputPanel: SessionPanel
        get() = sessionPanel

    val teamId: String
        get() = sessionId

    val uid: Long
        get() = AccountCenter.get().userId()

    /** Older messages are fetched when the top of the list is reached. */
    fun getFetchLoadOption(): Boolean = true

    /** The ids the server gave on entering replace those the screen was opened with. */
    fun updateSession(nimId: String, ourSessionId: Long, gameId: Long, groupName: String) {
        this.sessionId = nimId
        this.ourSessionId = ourSessionId
        this.gameId = gameId
        this.groupName = groupName
    }
}
