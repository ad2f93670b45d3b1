package manager

/**
 * The user's unread messages by type (0 notification, 3 like, 6 reply), as the server's last
 * message answer counted them, and whether the message centre's red dot still shows.
 */
class MessageCountManager private constructor() {
    private val unread = HashMap<Int, Int>()
    private var redDotVisible = true

    fun update(counts: Map<Int, Int>) {
        unread.clear()
        unread.putAll(counts)
        if (counts.values.any { it > 0 }) redDotVisible = true
    }

    fun getUnreadCount(type: Int): Int = unread[type] ?: 0

    /** All unread messages. */
    fun count(): Int = unread.values.sum()

    fun hasNewMessage(): Boolean = redDotVisible && count() > 0

    fun setRedDotVisible(visible: Boolean) {
        redDotVisible = visible
    }

    /** 1: the user has seen the unread messages, so the red dot hides until new ones arrive; 0 shows it again. */
    fun setUnread(state: Int) {
        redDotVisible = state == 0
    }

    fun clearAll() {
        unread.clear()
    }

    companion object {
        @JvmStatic
        val instance = MessageCountManager()
    }
}
