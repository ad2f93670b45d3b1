package lf

/** Loads what the voucher detail shows of the games a voucher is for. */
interface VoucherDetailPresenter {
    /** pageType: 1 from a game's voucher list, 2 from the user's own vouchers. */
    fun requestDetailData(pageType: Int, voucherId: Long)
}
