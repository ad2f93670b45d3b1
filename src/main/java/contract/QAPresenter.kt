package contract

import entity.GameItem
import loader.LoadDataCallback

/** Loads one page of the user's questions, answers or posts. */
interface QAPresenter {
    fun loadPage(page: Int, pageSize: Int, callback: LoadDataCallback<GameItem>)
}
