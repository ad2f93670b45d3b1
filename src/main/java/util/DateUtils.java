package util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import rf.TimeFormatter;

/** Calendar arithmetic on epoch milliseconds, countdown texts and the shared date formats. */
public class DateUtils {

    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /** 2024-03-05 */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public static final SimpleDateFormat DATE_FORMAT = dateFormat;

    /** 2024-03-05 14:07 */
    public static final SimpleDateFormat dateTimeFormat =
            new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    private static final long MINUTE = 60_000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    public static String format(long millis) {
        return TimeFormatter.formatDateTime(millis);
    }

    public static String formatDateTime(long millis) {
        return TimeFormatter.formatDateTime(millis);
    }

    /** 14:07 */
    public static String formatTime(long millis) {
        return formatTime(millis, "HH:mm");
    }

    public static String formatTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String formatHourMinute(long millis) {
        return formatTime(millis, "HH:mm");
    }

    /** A remaining duration: 01:02:03, or 02:03 under an hour; 00:00 once over. */
    public static String formatCountDown(long remaining) {
        long s = Math.max(0, remaining) / 1000;
        if (s >= 3600) {
            return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
        }
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    public static String formatCountdown(long remaining) {
        return formatCountDown(remaining);
    }

    /** The whole minutes of a remaining duration, two digits. */
    public static String formatMinutes(long remaining) {
        return String.format(Locale.US, "%02d", Math.max(0, remaining) / MINUTE);
    }

    /** The seconds past the whole minutes of a remaining duration, two digits. */
    public static String formatSeconds(long remaining) {
        return String.format(Locale.US, "%02d", Math.max(0, remaining) / 1000 % 60);
    }

    /** Midnight, in the given zone ("GMT+8:00"), of the day that holds millis. */
    public static long getDayStart(long millis, String timeZone) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone(timeZone));
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static long localDayStart(long millis) {
        return getDayStart(millis, TimeZone.getDefault().getID());
    }

    /** Calendar days from the day of start to the day of end (0 on the same day). */
    public static int daysBetween(long start, long end) {
        return (int) Math.round((localDayStart(end) - localDayStart(start)) / (double) DAY);
    }

    public static boolean isSameDay(long a, long b) {
        return localDayStart(a) == localDayStart(b);
    }

    public static boolean isTomorrow(long millis) {
        return daysBetween(Clock.now(), millis) == 1;
    }

    public static boolean isBefore(long a, long b) {
        return a < b;
    }

    /** Whether a countdown to endTime is still running. */
    public static boolean isCountingDown(long endTime) {
        return endTime > Clock.now();
    }

    /** Whether target is at most an hour ahead, the span a minutes-and-seconds countdown shows. */
    public static boolean isWithinCountDownRange(long target) {
        return target - Clock.now() <= HOUR;
    }

    /**
     * millis moved so that, read in the device's zone, it shows the wall-clock time it has in
     * timeZone.
     */
    public static long toTimeZoneMillis(long millis, String timeZone) {
        return millis + TimeZone.getTimeZone(timeZone).getOffset(millis)
                - TimeZone.getDefault().getOffset(millis);
    }
}
