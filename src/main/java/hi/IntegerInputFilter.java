package hi;

import android.text.InputFilter;
import android.text.Spanned;

/** Keeps the whole-number part of a number field (before any decimal point) to the given digits. */
public class IntegerInputFilter implements InputFilter {

    private int digits = 9;

    public IntegerInputFilter setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = edited(source, start, end, dest, dstart, dend);
        int point = result.indexOf('.');
        if ((point >= 0 ? point : result.length()) > digits) {
            return dest.subSequence(dstart, dend);
        }
        return null;
    }

    /** The field's text as the edit would leave it. */
    static String edited(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return new StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString();
    }
}
