package rf;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

/** Styled text for labels. */
public class SpanUtil {

    /** The whole text in bold. */
    public static SpannableString getBoldString(String text) {
        SpannableString bold = new SpannableString(text);
        bold.setSpan(new StyleSpan(Typeface.BOLD), 0, bold.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return bold;
    }
}
