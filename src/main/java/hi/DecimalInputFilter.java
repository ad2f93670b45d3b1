package hi;

import android.text.InputFilter;
import android.text.Spanned;

/** Keeps a number field to one decimal point and at most the given digits after it. */
public class DecimalInputFilter implements InputFilter {

    private int digits = 2;

    public DecimalInputFilter setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = IntegerInputFilter.edited(source, start, end, dest, dstart, dend);
        int point = result.indexOf('.');
        if (point >= 0 && (result.indexOf('.', point + 1) >= 0 || result.length() - point - 1 > digits)) {
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
