package config

import com.ll.jiaoyi.R
import hi.AppContext

/** The trading notices: what a seller agrees to before listing an account, and what a buyer agrees to before ordering. */
class SellerNoticeConfig private constructor() {
    val sellerNotice: String
        get() = AppContext.getContext().getString(R.string.seller_notice_text)

    val noticeText: String
        get() = AppContext.getContext().getString(R.string.buyer_notice_text)

    companion object {
        @JvmField
        val instance = SellerNoticeConfig()

        @JvmStatic
        fun getInstance(): SellerNoticeConfig = instance
    }
}
