package i7

/** Loads the group chat for the screen. */
interface GroupSessionPresenter {
    /** Enters the group (by its game, or its id) and loads its banners. */
    fun load(gameId: Long, sessionId: Long)

    /** Asks to be reminded when the group's red packages open (joining the group if needed). */
    fun join(sessionId: Long)
}
