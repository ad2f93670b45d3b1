package com.veltevio.basic_lib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text that, when it is wider than the room it has, scrolls to the left step pixels
 * every interval milliseconds; once it has left the view it comes back in from the right edge.
 * A text that fits stays still.
 */
public class ScrollTextView extends AppCompatTextView {

    private int visibleWidth;
    private int step;
    private long interval;
    private int offset;
    private final Runnable tick = this::scrollOneStep;

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setHorizontallyScrolling(true);
    }

    /** Starts over from the text's start; visibleWidth is the room the text has, in pixels. */
    public void startScroll(int visibleWidth, int step, long interval) {
        this.visibleWidth = visibleWidth;
        this.step = step;
        this.interval = interval;
        removeCallbacks(tick);
        offset = 0;
        scrollTo(0, 0);
        if (textWidth() > visibleWidth) {
            postDelayed(tick, interval);
        }
    }

    private int textWidth() {
        return (int) getPaint().measureText(getText().toString());
    }

    private void scrollOneStep() {
        offset += step;
        if (offset > textWidth()) {
            offset = -visibleWidth;
        }
        scrollTo(offset, 0);
        postDelayed(tick, interval);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
