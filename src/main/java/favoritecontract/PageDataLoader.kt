package favoritecontract

import entity.GameItem
import g.PageHost
import loader.LoadDataCallback

/** Loads one page of a list: page `start` (0 first) of `total` rows. */
interface PageDataLoader {
    fun loadData(start: Int, total: Int, callback: LoadDataCallback<GameItem>)
}

/** The page a loader delivers its answers to. */
interface PageDataProvider {
    fun asPageHost(): PageHost
}
