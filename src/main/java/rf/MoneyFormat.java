package rf;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Amounts of money as text, rounded half up. */
public class MoneyFormat {

    private static BigDecimal decimal(Number amount) {
        return new BigDecimal(String.valueOf(amount == null ? 0 : amount));
    }

    /** With exactly scale decimals: format(30, 2) is "30.00". */
    public static String format(Number amount, int scale) {
        return decimal(amount).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** With at most scale decimals, trailing zeros dropped: formatDecimal(12.50, 2) is "12.5". */
    public static String formatDecimal(Number amount, int scale) {
        BigDecimal d = decimal(amount).setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros();
        return d.scale() < 0 ? d.setScale(0).toPlainString() : d.toPlainString();
    }

    /** With at most two decimals. */
    public static String formatDecimal(Number amount) {
        return formatDecimal(amount, 2);
    }

    public static String moneyFormat(Number amount, int scale) {
        return format(amount, scale);
    }

    /** A price for display: at most two decimals. */
    public static String parsePrice(Number amount) {
        return formatDecimal(amount, 2);
    }
}
