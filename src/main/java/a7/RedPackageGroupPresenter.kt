package a7

import entity.GameItem
import loader.LoadDataCallback

/** Loads one game's held red packages by kind, and sends some of a kind into the game's group. */
interface RedPackageGroupPresenter {
    fun loadGroupItems(appId: Long, refresh: Boolean, callback: LoadDataCallback<GameItem>)

    fun send(appId: Long, count: Int, type: Int, greeting: String, gameId: Long)
}
