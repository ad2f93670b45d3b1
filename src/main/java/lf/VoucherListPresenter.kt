package lf

import entity.GameItem
import loader.LoadDataCallback

/** Loads the user's vouchers (type 0) or guobi cards (type 1) page by page. */
interface VoucherListPresenter {
    fun attachView(view: VoucherView)

    fun loadData(type: Int, page: Int, pageSize: Int, callback: LoadDataCallback<GameItem>)
}
