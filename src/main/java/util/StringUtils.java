/*
 * Thin forwarders: an emptiness check for any CharSequence, with formatting and HTML styling
 * handed to StringFormatter.
 */
package util;

import android.text.Spanned;

public class StringUtils {

    public static boolean isNotEmpty(CharSequence text) {
        return text != null && text.length() > 0;
    }

    public static String format(String fmt, Object... args) {
        return StringFormatter.format(fmt, args);
    }

    public static Spanned parseToHtml(String html) {
        return StringFormatter.fromHtml(html);
    }
}
