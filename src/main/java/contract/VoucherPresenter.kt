package contract

import entity.GameItem
import loader.LoadDataCallback
import proto.SoftData

/** Loads a game's vouchers for its voucher page. */
interface VoucherPresenter {
    fun setSoftData(softData: SoftData)

    fun loadVouchers(gameId: Long, callback: LoadDataCallback<GameItem>)
}
