package contract

import entity.GameItem
import loader.LoadDataCallback

/** Loads the games a voucher is for, a page at a time. */
interface VoucherSupportPresenter {
    fun attachView(view: VoucherSupportView)

    fun detachView()

    /** fromPage: 1 from a game's voucher list, 2 from the user's own vouchers. */
    fun loadSupportGames(fromPage: Int, voucherId: Long, page: Int, pageSize: Int, callback: LoadDataCallback<GameItem>)
}
