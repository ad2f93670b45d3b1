package com.veltevio.basic_lib.widget.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that casts a soft round shadow under its content, such as a round avatar: the shadow is
 * an oval inside the padding that it keeps around the content for the blur.
 */
public class ShadowView extends FrameLayout {

    private static final int SHADOW_COLOR = 0x40000000;
    private static final float BLUR_DP = 6;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float blur;

    public ShadowView(Context context) {
        this(context, null);
    }

    public ShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        blur = BLUR_DP * context.getResources().getDisplayMetrics().density;
        int room = Math.round(blur);
        setPadding(room, room, room, room);
        paint.setColor(SHADOW_COLOR);
        paint.setShadowLayer(blur, 0, blur / 3, SHADOW_COLOR);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        oval.set(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        canvas.drawOval(oval, paint);
        super.onDraw(canvas);
    }
}
