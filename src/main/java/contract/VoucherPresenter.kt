package contract

import entity.GameItem
import loader.LoadDataCallback
import proto.SoftData
import proto.VoucherInfo

/** Loads a game's vouchers for its voucher page. */
interface VoucherPresenter {
    fun setSoftData(softData: SoftData)

    fun loadVouchers(gameId: Long, callback: LoadDataCallback<GameItem>)

    fun receiveVoucher(voucher: VoucherInfo)
}
