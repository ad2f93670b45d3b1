package com.ll.llgame.view.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A price text: the RMB symbol (¥) is drawn at its own size, usually smaller than the figures,
 * and a word set with setSpanAppendText (such as "余额") at its own size where the text ends with it.
 */
public class PriceTextView extends AppCompatTextView {

    private int symbolSize;
    private int appendSize;
    private String appendText;

    public PriceTextView(Context context) {
        super(context);
    }

    public PriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The size of the ¥ in pixels, for this and every later text. */
    public void setRMBSymbolSize(int size) {
        symbolSize = size;
        setText(getText().toString());
    }

    /** The size in pixels of text where a later text ends with it. */
    public void setSpanAppendText(int size, String text) {
        appendSize = size;
        appendText = text;
        setText(getText().toString());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(sized(text), type);
    }

    private CharSequence sized(CharSequence text) {
        if (TextUtils.isEmpty(text) || (symbolSize <= 0 && appendSize <= 0)) {
            return text;
        }
        String plain = text.toString();
        SpannableString sized = new SpannableString(plain);
        int symbol = firstSymbol(plain);
        if (symbolSize > 0 && symbol >= 0) {
            sized.setSpan(new AbsoluteSizeSpan(symbolSize), symbol, symbol + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (appendSize > 0 && !TextUtils.isEmpty(appendText) && plain.endsWith(appendText)) {
            sized.setSpan(new AbsoluteSizeSpan(appendSize), plain.length() - appendText.length(), plain.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sized;
    }

    /** The first ¥, in its half-width or full-width form; -1 without one. */
    private static int firstSymbol(String text) {
        int half = text.indexOf('\u00A5');
        int full = text.indexOf('\uFFE5');
        return half < 0 ? full : full < 0 ? half : Math.min(half, full);
    }
}
