/*
 * Thin wrappers over android.util.Log, several alias names forwarding to one method per level;
 * each message passes through String.valueOf, so a null message is logged as the text null.
 */
package log;

import android.util.Log;

/** The app's log, written to logcat (System.out under Robolectric). */
public class Logger {

    /**
     * Tag for i(), the only method here that takes no tag.
     */
    private static final String DEFAULT_TAG = "llgame";

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void i(String msg) {
        Log.i(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        info(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }

    /**
     * The message is the throwable's toString, and the stack trace is logged with it.
     */
    public static void error(String tag, Throwable t) {
        Log.e(tag, String.valueOf(t), t);
    }

    public static void exception(String tag, Throwable t) {
        error(tag, t);
    }

    public static void logThrowable(String tag, Throwable t) {
        error(tag, t);
    }

    public static void logException(String tag, Throwable t) {
        error(tag, t);
    }
}
