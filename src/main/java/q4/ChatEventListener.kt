package q4

/** What the chat's pieces (banner, rows, popups) ask of the chat screen. */
interface ChatEventListener {
    /** Sends a text into the group as if the user typed it; false when it could not go. */
    fun sendText(text: String): Boolean
}
