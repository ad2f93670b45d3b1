package e7

/** The group settings screen as its presenter drives it: the user's active value in the group. */
interface GroupChatView {
    fun setActiveValue(score: Int)

    /** The value could not be read. */
    fun resetActiveValue()
}
