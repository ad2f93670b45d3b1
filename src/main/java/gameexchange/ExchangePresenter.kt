package gameexchange

import entity.GameItem
import loader.LoadDataCallback

/** Loads the accounts of one game on sale. */
interface ExchangePresenter {
    /** A page of the game's goods rows from page start. */
    fun loadData(softId: Long, start: Int, count: Int, callback: LoadDataCallback<GameItem>)
}
