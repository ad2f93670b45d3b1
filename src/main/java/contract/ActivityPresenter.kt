package contract

import entity.GameItem
import loader.LoadDataCallback

/** The game's activities page. */
interface ActivityPresenter {
    /** A page of the game's activities from start; withNotices adds the game's notices. */
    fun loadData(withNotices: Boolean, gameId: Long, start: Int, count: Int, callback: LoadDataCallback<GameItem>)
}
