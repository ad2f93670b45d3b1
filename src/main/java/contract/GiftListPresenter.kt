package contract

import entity.GameItem
import loader.LoadDataCallback

/** Loads a game's gift list, a page at a time. */
interface GiftListPresenter {
    fun loadData(gameId: Long, page: Int, pageSize: Int, callback: LoadDataCallback<GameItem>)
}
