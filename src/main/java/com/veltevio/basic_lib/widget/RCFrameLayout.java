/*
 * Hands its whole draw, background and children included, to RoundClip as a callback, so the clip
 * wraps everything the frame paints.
 */
package com.veltevio.basic_lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A FrameLayout whose background and children are clipped to rounded corners (rcRadius). */
public class RCFrameLayout extends FrameLayout {

    private final RoundClip roundClip;

    public RCFrameLayout(Context context) {
        this(context, null);
    }

    public RCFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        roundClip = new RoundClip(context, attrs);
        // A ViewGroup with willNotDraw set and no background can skip draw(), which the clip
        // needs.
        setWillNotDraw(false);
    }

    @Override
    public void draw(Canvas canvas) {
        roundClip.draw(canvas, getWidth(), getHeight(), () -> super.draw(canvas));
    }
}
