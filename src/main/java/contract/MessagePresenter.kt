package contract

import entity.GameItem
import loader.LoadDataCallback

/** Loads one message tab page by page and marks its messages read. */
interface MessagePresenter {
    fun loadPage(page: Int, pageSize: Int, callback: LoadDataCallback<GameItem>)

    /** The same as loadPage; the like list's name for it. */
    fun loadData(page: Int, pageSize: Int, callback: LoadDataCallback<GameItem>) = loadPage(page, pageSize, callback)

    /** Marks every message of the tab read (0 notifications, 3 interactions). */
    fun loadData(type: Int)

    fun markRead(msgId: Long, wasUnread: Boolean)
}
