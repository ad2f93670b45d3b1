package com.ll.llgame.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A form root that follows the soft keyboard: when the window shrinks under it (the keyboard
 * opens), the focused input is scrolled back into sight.
 */
public class ResizeLayout extends LinearLayout {

    public ResizeLayout(Context context) {
        super(context);
    }

    public ResizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        final View focused = findFocus();
        if (oldh > 0 && h < oldh && focused != null) {
            post(() -> {
                Rect rect = new Rect();
                focused.getDrawingRect(rect);
                focused.requestRectangleOnScreen(rect);
            });
        }
    }
}
