package tb

import entity.GameItem
import loader.LoadDataCallback

/** The community parts of a game's detail page: its posts and its rebate dialog. */
interface CommunityPresenter {
    /** The rebate dialog's rows: the rebate table, the welfare, the recycle vouchers, the discount report. */
    fun loadRebate(gameId: Long, callback: LoadDataCallback<GameItem>)

    /** The page is gone: answers are dropped. */
    fun release()
}
