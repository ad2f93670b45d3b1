package util;

import rf.MoneyFormat;

/** Money as the voucher and recharge screens show it, with at most two decimals. */
public class MineGameItemData {

    /** Cents as yuan: 1250 is "12.5". */
    public static String formatMoney(long cents) {
        return MoneyFormat.formatDecimal(cents / 100.0);
    }

    /** An amount already in yuan: 30.0 is "30". */
    public static String formatAmount(Number amount) {
        return MoneyFormat.formatDecimal(amount);
    }
}
