package t6

import com.netease.nimlib.sdk.msg.model.IMMessage
import w6.MessageEvent
import w6.MessageHolder

/** How a send ends, on the main thread. */
interface MessageCallback {
    /** The message reached the group (it is in the IM's store, shown through its observers). */
    fun onMessageReceived(msg: IMMessage)

    /** The message did not go (code: the server's, or NetResult.NO_ANSWER); it can be sent again. */
    fun onMessageSent(holder: MessageHolder, code: Int)

    /** The message changed state in the IM (desc: the new MsgStatusEnum's ordinal). */
    fun onMessageSendStatus(msg: IMMessage, code: Int, desc: Int)

    /** After a message reached the group: what it earned. */
    fun onMessageEvent(event: MessageEvent)
}
