package com.ll.llgame.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Drawn over the crop screen's picture: the area outside the square crop frame dimmed, and the
 * frame's white border. The frame is the view's width less the horizontal padding on each side,
 * centred vertically, as in ClipZoomImageView.
 */
public class ClipImageBorderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float borderWidth;
    private int horizontalPadding;

    public ClipImageBorderView(Context context) {
        super(context);
        borderWidth = context.getResources().getDisplayMetrics().density;
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int side = getWidth() - 2 * horizontalPadding;
        int top = (getHeight() - side) / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#AA000000"));
        canvas.drawRect(0, 0, getWidth(), top, paint);
        canvas.drawRect(0, top + side, getWidth(), getHeight(), paint);
        canvas.drawRect(0, top, horizontalPadding, top + side, paint);
        canvas.drawRect(getWidth() - horizontalPadding, top, getWidth(), top + side, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(Color.WHITE);
        canvas.drawRect(horizontalPadding, top, getWidth() - horizontalPadding, top + side, paint);
    }
}
