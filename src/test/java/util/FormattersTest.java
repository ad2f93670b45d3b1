/*
 * Checks the exact texts the shared formatters give for money, fees, local times, countdowns,
 * phone numbers and byte lengths. The default time zone is set to GMT+8 for the class and put back
 * afterwards, so the time checks read the same on any machine.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.TimeZone;

import hi.NumberUtil;
import rf.MoneyFormat;
import rf.TimeFormatter;

/** The texts the screens show for prices, fees, times, countdowns and phone numbers. */
public class FormattersTest {
    /**
     * The zone in force before the class ran; it is restored after the last test so later classes
     * see the machine's zone again.
     */
    private static TimeZone saved;
    /** 2024-03-05 14:07:09 in Beijing. */
    private static final long T = 1709618829000L;

    @BeforeClass
    public static void zone() {
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8:00"));
    }

    @AfterClass
    public static void restore() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void moneyHasTwoDecimalsAndDecimalFormDropsTrailingZeros() {
        assertEquals("30.00", MoneyFormat.format(30, 2));
        assertEquals("12.35", MoneyFormat.format(12.345f, 2));
        assertEquals("12.5", MoneyFormat.formatDecimal(12.50, 2));
        assertEquals("20", MoneyFormat.formatDecimal(20L));
    }

    @Test
    public void saleFeeIsWorkedOutExactlyInFen() {
        // AccountInfoActivity: price 100 yuan, 5% commission, income after the fee.
        String fen = NumberUtil.multiply("100", "100");
        // Prices go to fen as exact decimal strings: 100 yuan times 100 is 10000 fen, 5% of that
        // is 500, and 9500 is the income left.
        assertEquals("10000", fen);
        assertEquals("500", NumberUtil.multiply(fen, "0.05"));
        assertEquals("9500", NumberUtil.subtract(fen, "500"));
        // Results drop trailing zeros (0.05 times 100 gives 5, and 1250 over 100 gives 12.5)
        // unless format is given a scale, as 2 here.
        assertEquals("5", NumberUtil.multiply("0.05", "100"));
        assertEquals("12.5", NumberUtil.divide("1250", "100"));
        assertEquals("12.50", NumberUtil.format("1250", "100", 2));
        assertEquals(75, NumberUtil.percent(3, 4));
        // A zero total gives 0 rather than a division failure.
        assertEquals(0, NumberUtil.percent(3, 0));
    }

    @Test
    public void timesAreShownInTheLocalZone() {
        assertEquals("2024-03-05", TimeFormatter.formatDate(T));
        assertEquals("2024-03-05 14:07", TimeFormatter.formatDateTime(T));
        assertEquals("03-05 14:07", TimeFormatter.formatTime(T));
        assertEquals("14:07", DateUtils.formatHourMinute(T));
        // T is 14:07 local. So 9 hours later is 23:07 on the same day, and 10 hours later is 00:07
        // on the next. Likewise, 14 hours earlier is 00:07 on the same day, and 15 hours earlier
        // is the day before.
        assertEquals(0, DateUtils.daysBetween(T, T + 9 * 3600_000L));
        assertEquals(1, DateUtils.daysBetween(T, T + 10 * 3600_000L));
        assertTrue(DateUtils.isSameDay(T, T - 14 * 3600_000L));
        assertFalse(DateUtils.isSameDay(T, T - 15 * 3600_000L));
    }

    @Test
    public void countdownsShowHoursOnlyWhenThereAreAny() {
        // 3723 seconds is 1 h 2 min 3 s. Under an hour only minutes and seconds show, and a
        // negative span shows as zero.
        assertEquals("01:02:03", DateUtils.formatCountDown(3723_000L));
        assertEquals("02:05", DateUtils.formatCountdown(125_000L));
        assertEquals("00:00", DateUtils.formatCountDown(-5L));
        assertEquals("02", DateUtils.formatMinutes(125_000L));
        assertEquals("05", DateUtils.formatSeconds(125_000L));
    }

    @Test
    public void phoneIsMaskedAndNicknamesAreMeasuredInUtf8Bytes() {
        assertEquals("138****5678", StringFormatter.formatPhoneNum("13812345678"));
        assertEquals("1381234", StringFormatter.formatPhone("1381234"));
        // Each ASCII letter takes one byte and the Chinese character takes three in UTF-8.
        assertEquals(5, StringFormatter.getByteLength("ab中"));
        assertEquals("5元", StringFormatter.format("%d元", 5));
        assertEquals("100%", StringFormatter.format("100%"));
    }
}
