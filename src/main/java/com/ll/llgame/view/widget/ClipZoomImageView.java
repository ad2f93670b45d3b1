/*
 * Keeps the picture's transform in one Matrix that fitting, zooming, dragging and clip() all
 * share. fitToFrame sets the starting transform once per bitmap, padding or layout change, and the
 * fitted flag keeps later layout passes from undoing the user's zoom. A pinch goes through zoom
 * and a drag through onTouchEvent; each post-multiplies the matrix and then calls
 * keepFrameCovered, which pulls any edge back over the frame. clip() replays the same matrix onto
 * a canvas shifted by the frame's corner. ClipImageBorderView computes the frame the same way, so
 * the dimmed frame and the clipped square match only when both get the same padding.
 */
package com.ll.llgame.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The crop screen's picture: moved by a drag and zoomed by a pinch, never smaller than the square
 * crop frame (the view's width less the horizontal padding on each side, centred vertically) and
 * never leaving a gap inside it. clip() gives that square as a bitmap.
 */
public class ClipZoomImageView extends AppCompatImageView {
    /**
     * The zoom ceiling is a multiple of minScale, not of the bitmap's own size: with a minimum of
     * 0.5 the picture stops at 2.0.
     */
    private static final float MAX_SCALE_TIMES = 4f;

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private int horizontalPadding;
    private float lastX;
    private float lastY;
    /**
     * A change in this count moves lastX/lastY to the new pointer average, so adding or lifting a
     * finger does not make the picture jump.
     */
    private int lastPointerCount;
    /**
     * A new bitmap, new padding or changed bounds clear this flag, so the next fitToFrame call
     * runs again.
     */
    private boolean fitted;

    public ClipZoomImageView(Context context) {
        super(context);
        // With MATRIX the view draws through the matrix passed to setImageMatrix instead of
        // fitting the picture itself.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The scale factor is the change since the previous scale event, so zoom
                // multiplies it into the current scale.
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
        // requestLayout leads to onLayout, which refits the picture to the frame for the new
        // padding.
        fitted = false;
        requestLayout();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        fitted = false;
        // This may return early while the view is still unmeasured; the fit then happens in
        // onLayout.
        fitToFrame();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            fitted = false;
        }
        fitToFrame();
    }

    /** The square crop frame in view coordinates. */
    public RectF getFrame() {
        // Example: width 1080, height 1920 and padding 40 give side 1000, top 460 and the frame
        // (40, 460, 1040, 1460).
        float side = getWidth() - 2f * horizontalPadding;
        float top = (getHeight() - side) / 2f;
        return new RectF(horizontalPadding, top, horizontalPadding + side, top + side);
    }

    /** Scales the picture to just cover the frame and centres it. */
    private void fitToFrame() {
        Drawable d = getDrawable();
        // A drawable with no intrinsic size (such as a plain colour) is not fitted, and fitted
        // stays false so a later call can try again.
        if (fitted || d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0) {
            return;
        }
        RectF frame = getFrame();
        // Example with the frame above and a 2000x1000 bitmap: scale is 1.0, the x offset is 540 -
        // 1000 = -460 and the y offset is 960 - 500 = 460, so the picture overflows sideways and
        // fits the frame exactly in height.
        float scale = minScale();
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate(frame.centerX() - d.getIntrinsicWidth() * scale / 2f,
                frame.centerY() - d.getIntrinsicHeight() * scale / 2f);
        setImageMatrix(matrix);
        fitted = true;
    }

    private float minScale() {
        Drawable d = getDrawable();
        RectF frame = getFrame();
        // The larger ratio makes the picture's shorter side equal to the frame side, and the other
        // side overflows it.
        return Math.max(frame.width() / d.getIntrinsicWidth(), frame.height() / d.getIntrinsicHeight());
    }

    private float currentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        // The matrix only ever gets equal x and y scales and translations, so the x scale is the
        // zoom.
        return values[Matrix.MSCALE_X];
    }

    private void zoom(float factor, float focusX, float focusY) {
        if (getDrawable() == null) {
            return;
        }
        float min = minScale();
        // Example: with min 1.0, a current scale of 3.5 and a factor of 1.5, the target is clamped
        // from 5.25 to 4.0, so applied is 4.0 / 3.5, about 1.14.
        float target = Math.max(min, Math.min(min * MAX_SCALE_TIMES, currentScale() * factor));
        float applied = target / currentScale();
        // Scaling about the pinch focus keeps that point under the fingers.
        matrix.postScale(applied, applied, focusX, focusY);
        keepFrameCovered();
    }

    /** Moves the picture back so that it covers the whole frame. */
    private void keepFrameCovered() {
        Drawable d = getDrawable();
        RectF image = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(image);
        RectF frame = getFrame();
        float dx = 0;
        float dy = 0;
        // The scale is at least minScale, so the picture is at least as large as the frame and
        // only one side per axis can show a gap.
        if (image.left > frame.left) {
            dx = frame.left - image.left;
        } else if (image.right < frame.right) {
            dx = frame.right - image.right;
        }
        if (image.top > frame.top) {
            dy = frame.top - image.top;
        } else if (image.bottom < frame.bottom) {
            dy = frame.bottom - image.bottom;
        }
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees each event first, so a pinch's onScale runs before this event's drag
        // step.
        scaleDetector.onTouchEvent(event);
        // Averaging all pointers makes a two-finger gesture pan by the moving midpoint as it
        // zooms.
        float x = 0;
        float y = 0;
        int count = event.getPointerCount();
        for (int i = 0; i < count; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x /= count;
        y /= count;
        if (count != lastPointerCount) {
            lastX = x;
            lastY = y;
            lastPointerCount = count;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && getDrawable() != null) {
            matrix.postTranslate(x - lastX, y - lastY);
            keepFrameCovered();
            lastX = x;
            lastY = y;
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            // Resetting the count makes the first event of the next touch reset lastX/lastY
            // instead of jumping from the old position.
            lastPointerCount = 0;
        }
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
    }

    /** The part of the picture inside the crop frame, as a square bitmap of the frame's size. */
    public Bitmap clip() {
        RectF frame = getFrame();
        int side = Math.round(frame.width());
        Bitmap out = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // Shifting by the frame's corner puts the frame's top-left at the bitmap origin before the
        // picture's matrix is applied.
        canvas.translate(-frame.left, -frame.top);
        Drawable d = getDrawable();
        // With no drawable the result is a blank, transparent bitmap of the frame's size.
        if (d != null) {
            canvas.concat(matrix);
            d.draw(canvas);
        }
        return out;
    }
}
