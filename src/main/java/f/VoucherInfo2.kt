package f

/** An entrance of the voucher fund row: shown when valid, its texts and the page it opens. */
class VoucherInfo2(
    val isValid: Boolean,
    val title: String,
    val subTitle: String,
    val desc: String,
    val jumpUrl: String
)
