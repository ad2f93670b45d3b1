package core

/** The main screen's name for the unread message counter, `manager.MessageCountManager`. */
object MessageCountManager {
    @JvmStatic
    fun instance(): manager.MessageCountManager = manager.MessageCountManager.instance
}
