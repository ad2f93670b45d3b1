package welfare

import proto.CardInfo
import proto.Welfare

/** The cards of a game's welfare list, as the welfare views read them. */
typealias MonthCardInfo = CardInfo
typealias PlayFreeCardInfo = CardInfo
typealias WelfareCardInfo = CardInfo

/** 0 and 3: not usable for this game; 1 and 2: usable. */
fun CardInfo.state(): Int = status

fun CardInfo.jumpUrl(): String = jumpUrl

/** In cents. */
fun CardInfo.price(): Long = price

fun Welfare.hasMonthCard(): Boolean = hasMonthCardInfo()

fun Welfare.hasPlayFree(): Boolean = hasPlayfreeCardInfo()

fun Welfare.hasPlayFreeCard(): Boolean = hasPlayfreeCardInfo()

fun Welfare.hasWelfareCard(): Boolean = hasWelfareCardInfo()
