package nf

import entity.GameItem
import f.VoucherInfo2

/**
 * The voucher fund row: the monthly card and the special coupon entrances, each with what a tap
 * reports besides opening its page.
 */
class VoucherFundData(val info: VoucherInfo2, val specialInfo: VoucherInfo2) : GameItem() {
    var monthlyClick: Runnable? = null
    var specialClick: Runnable? = null

    override fun getViewType(): Int = 5
}
