package message

import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * The messages of the chat on screen. The list shows `messages` itself; what arrives (live, or
 * pages of history) goes through here to the listeners, which put it into the list.
 */
class MessageCache {

    interface Listener {
        fun onMessageAdded(message: IMMessage, from: Int)
        fun onClearMessages()
        fun onMessageRemoved(msg: IMMessage, isDelSession: Boolean)
        /** data: the first page of a session, replacing what is shown; online: live messages. */
        fun onMessagesReceived(items: List<IMMessage>, online: Boolean, data: Boolean)
        fun onHistoryLoaded(items: List<IMMessage>)
    }

    val messages: MutableList<IMMessage> = ArrayList()
    private val listeners = ArrayList<Listener>()

    fun addListener(listener: Listener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun received(items: List<IMMessage>, online: Boolean, firstPage: Boolean) {
        listeners.toList().forEach { it.onMessagesReceived(items, online, firstPage) }
    }

    fun historyLoaded(items: List<IMMessage>) {
        listeners.toList().forEach { it.onHistoryLoaded(items) }
    }

    fun removed(msg: IMMessage) {
        listeners.toList().forEach { it.onMessageRemoved(msg, true) }
    }

    /** The screen is gone: nothing more is passed on. */
    fun release() {
        listeners.clear()
    }
}
