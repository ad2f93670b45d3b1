/*
 * Turns epoch milliseconds into display text through one private helper that formats with a given
 * SimpleDateFormat pattern in the device's default locale and time zone. Each public method only
 * picks a pattern, and several of them share the date-and-time one.
 */
package rf;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Formats epoch milliseconds as the local date and time for display. */
public class TimeFormatter {

    /**
     * A new SimpleDateFormat is built on every call, so no formatter instance is shared between
     * threads or between calls.
     */
    private static String pattern(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** 2024-03-05 */
    public static String formatDate(long millis) {
        return pattern("yyyy-MM-dd", millis);
    }

    /** 2024-03-05 14:07 */
    public static String formatDateTime(long millis) {
        return pattern("yyyy-MM-dd HH:mm", millis);
    }

    /** 2024-03-05 14:07 */
    public static String format(long millis) {
        return formatDateTime(millis);
    }

    /** 03-05 14:07 */
    public static String formatTime(long millis) {
        return pattern("MM-dd HH:mm", millis);
    }

    /** 14:07 */
    public static String formatShort(long millis) {
        return pattern("HH:mm", millis);
    }

    /** 2024-03-05 14:07 */
    public static String formatFull(long millis) {
        return formatDateTime(millis);
    }

    /** 03月05日 */
    public static String formatReleaseDate(long millis) {
        return pattern("MM月dd日", millis);
    }

    /** 03月05日 14:07 */
    public static String formatStartTime(long millis) {
        return pattern("MM月dd日 HH:mm", millis);
    }
}
