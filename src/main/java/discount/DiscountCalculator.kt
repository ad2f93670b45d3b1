package discount

import proto.SoftData
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * A game's recharge discount as a rate (0.8: 20% off, shown as 8折): 0 when the game gives none
 * (discounts closed, or a rate of 1 or more), and its texts.
 */
object DiscountCalculator {
    private const val STATUS_CLOSED = 2

    /** The lowest rate the game gives now, or 0 when it gives none. */
    @JvmStatic
    fun getDiscount(soft: SoftData?): Float {
        if (soft == null || !soft.hasDiscount() || !soft.isDiscountOpen || soft.discount.status == STATUS_CLOSED) {
            return 0f
        }
        var rate = soft.discount.rate
        val lowest = soft.discount.lowestDiscount
        if (lowest > 0f && (rate <= 0f || lowest < rate)) {
            rate = lowest
        }
        return if (rate > 0f && rate < 1f) rate else 0f
    }

    @JvmStatic
    fun calculate(soft: SoftData?): Float = getDiscount(soft)

    @JvmStatic
    fun calculateDiscount(soft: SoftData?): Float = getDiscount(soft)

    /** The rate in tenths, with one decimal when it has one: 0.8 gives "8", 0.85 gives "8.5". */
    @JvmStatic
    fun format(rate: Float): String =
        BigDecimal(rate.toDouble() * 10).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

    @JvmStatic
    fun formatDiscount(rate: Float): String = format(rate)

    /** "8.5折". */
    @JvmStatic
    fun formatDiscountDesc(rate: Float): String = format(rate) + "折"

    /** The figure alone, for labels that show the unit beside it. */
    @JvmStatic
    fun Zhe10(rate: Float): String = format(rate)

    /** The figure with its unit. */
    @JvmStatic
    fun ZheZhe(rate: Float): String = formatDiscountDesc(rate)
}
