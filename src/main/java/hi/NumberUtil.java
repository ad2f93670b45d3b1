package hi;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact arithmetic on decimal strings ("12.5" yuan times "100" is "1250"), without the rounding
 * errors of doubles. Results carry no trailing zeros, but subtract's keep the operands' decimals.
 */
public class NumberUtil {

    private static String plain(BigDecimal d) {
        d = d.stripTrailingZeros();
        return d.scale() < 0 ? d.setScale(0).toPlainString() : d.toPlainString();
    }

    public static String multiply(String a, String b) {
        return plain(new BigDecimal(a).multiply(new BigDecimal(b)));
    }

    /** a - b with the operands' decimals: "129.50" - "0.00" is "129.50". */
    public static String subtract(String a, String b) {
        return new BigDecimal(a).subtract(new BigDecimal(b)).toPlainString();
    }

    /** a / b to at most two decimals, rounded half up. */
    public static String divide(String a, String b) {
        return plain(new BigDecimal(a).divide(new BigDecimal(b), 2, RoundingMode.HALF_UP));
    }

    /** value / divisor with exactly scale decimals: format("1250", "100", 2) is "12.50". */
    public static String format(String value, String divisor, int scale) {
        return new BigDecimal(value).divide(new BigDecimal(divisor), scale, RoundingMode.HALF_UP)
                .toPlainString();
    }

    public static String mul(String a, String b) {
        return multiply(a, b);
    }

    /** A rate or amount with at most two decimals: 1.5f is "1.5", 2f is "2". */
    public static String formatRate(float value) {
        return plain(new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP));
    }

    /** part as a whole percentage of total, rounded down; 0 when total is 0. */
    public static int percent(long part, long total) {
        return total <= 0 ? 0 : (int) (part * 100 / total);
    }

    public static int percent(int part, int total) {
        return percent((long) part, (long) total);
    }
}
