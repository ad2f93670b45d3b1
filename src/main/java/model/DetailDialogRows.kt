package model

import com.ll.llgame.module.voucher.view.adapter.model.VoucherData
import entity.GameItem
import proto.SoftData

/** A game of the remind-me dialog's recommendations, with the server it opens. */
class OpenServerRemindMeGameData(val softData: SoftData, val serverName: String?) : GameItem() {
    override fun getViewType(): Int = 16
}

/** The rebate dialog's vouchers that recycling the game's accounts pays, under their title. */
class RecycleVoucherData(val header: GameDetailTitleData, val vouchers: ArrayList<VoucherData>?) : GameItem() {
    override fun getViewType(): Int = 15
}
