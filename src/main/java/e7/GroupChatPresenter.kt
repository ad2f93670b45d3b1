package e7

/** The group settings screen's presenter. */
interface GroupChatPresenter {
    fun attachView(view: GroupChatView)
    fun detachView()

    /** Loads the user's active value in the group. */
    fun loadActiveValue(groupId: Long)

    /** Leaves the group: the settings manager then reports mode 2. */
    fun quitGroup(groupId: Long, gameId: Long)
}
