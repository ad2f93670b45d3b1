package com.veltevio.basic_lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.veltevio.basic_lib.R;

/** The rounded-corner clip shared by the round layouts: radius from the rcRadius attribute or setRadius. */
public final class RoundClip {

    private float radius;
    private final Path path = new Path();
    private final RectF bounds = new RectF();

    public RoundClip(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundLayout);
        radius = a.getDimension(R.styleable.RoundLayout_rcRadius, 0);
        a.recycle();
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    /** Runs drawing on canvas clipped to a width x height rounded rectangle (unclipped with no radius). */
    public void draw(Canvas canvas, int width, int height, Runnable drawing) {
        if (radius <= 0) {
            drawing.run();
            return;
        }
        bounds.set(0, 0, width, height);
        path.reset();
        path.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        int saved = canvas.save();
        canvas.clipPath(path);
        drawing.run();
        canvas.restoreToCount(saved);
    }
}
