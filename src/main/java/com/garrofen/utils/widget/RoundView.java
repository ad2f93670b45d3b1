/*
 * Draws a pill-shaped background under the TextView's text: two end circles joined by a rectangle,
 * with an optional outline of width lineWidth in lineColor around a solidColor fill. Width and
 * colors come from the RoundView XML attributes; the color setters change a color and redraw.
 */
package com.garrofen.utils.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.veltevio.basic_lib.R;

public class RoundView extends TextView {

    /**
     * -1 means unset; the first onDraw sets it to half the height and keeps that value afterwards.
     */
    public float radius = -1;
    public float lineWidth;
    public int lineColor;
    public int solidColor;
    public Paint paint;

    public RoundView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        paint = new Paint();
        paint.setAntiAlias(true);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.RoundView);
        // Defaults to 4 pixels when the attribute is absent.
        lineWidth = typedArray.getDimensionPixelSize(R.styleable.RoundView_lineWidth, 4);
        lineColor = typedArray.getColor(R.styleable.RoundView_lineColor, Color.BLACK);
        solidColor = typedArray.getColor(R.styleable.RoundView_solidColor, Color.RED);
        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (radius < 0) {
            radius = getHeight() / 2f;
        }
        // The outline shapes are drawn full size, then the fill is drawn inset by lineWidth on
        // top, leaving a ring; with height 40 and lineWidth 4, radius is 20, the fill circles have
        // radius 16 and the fill rectangle spans y 4 to 36.
        if (lineWidth > 0) {
            paint.setColor(lineColor);
            canvas.drawCircle(radius, radius, radius, paint);
            canvas.drawCircle(getWidth() - radius, radius, radius, paint);
        }
        paint.setColor(solidColor);
        canvas.drawCircle(radius, radius, radius - lineWidth, paint);
        canvas.drawCircle(getWidth() - radius, radius, radius - lineWidth, paint);
        if (lineWidth > 0) {
            paint.setColor(lineColor);
            canvas.drawRect(radius, 0, getWidth() - radius, getHeight(), paint);
        }
        paint.setColor(solidColor);
        canvas.drawRect(radius, lineWidth, getWidth() - radius, getHeight() - lineWidth, paint);
        // The superclass draws the text last, so it lies on top of the background.
        super.onDraw(canvas);
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        invalidate();
    }

    public void setSolidColor(int solidColor) {
        this.solidColor = solidColor;
        invalidate();
    }
}
