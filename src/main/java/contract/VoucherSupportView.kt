package contract

import g.PageHost

/** The list of the games a voucher is for. */
interface VoucherSupportView {
    fun getPageHost(): PageHost
}
