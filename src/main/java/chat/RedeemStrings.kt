package chat

import com.ll.jiaoyi.R
import hi.AppContext
import java.util.function.Supplier

/** The texts of a gift redemption. */
object RedeemStrings {
    /** The success text, formatted with the points spent and the gift's id. */
    val redeemSuccessFormat = Supplier { AppContext.getContext().getString(R.string.gift_redeem_success_format) }
}
