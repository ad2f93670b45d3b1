/*
 * Sends the whole draw pass through a RoundClip built from the same XML attributes, handing it the
 * normal draw as a callback; setRadius changes the radius and redraws.
 */
package com.ll.llgame.view.widget.roundlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.veltevio.basic_lib.widget.RoundClip;

/** A RelativeLayout whose background and children are clipped to rounded corners (rcRadius or setRadius). */
public class RCRelativeLayout extends RelativeLayout {

    private final RoundClip roundClip;

    public RCRelativeLayout(Context context) {
        this(context, null);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        roundClip = new RoundClip(context, attrs);
        // ViewGroups are set to skip drawing, and a view that skips drawing has draw() bypassed,
        // so without this line the overridden draw, and with it the clip, would not run.
        setWillNotDraw(false);
    }

    public void setRadius(int radius) {
        roundClip.setRadius(radius);
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        roundClip.draw(canvas, getWidth(), getHeight(), () -> super.draw(canvas));
    }
}
