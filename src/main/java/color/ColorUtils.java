package color;

import android.graphics.Color;
import android.text.TextUtils;

/** Colours the server sends as text ("#RRGGBB", "#AARRGGBB"). */
public class ColorUtils {

    /** The colour the text names, or the fallback when it is empty or names none. */
    public static int parse(String color, int fallback) {
        if (TextUtils.isEmpty(color)) {
            return fallback;
        }
        try {
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }
}
