/*
 * Installs itself as the view's touch listener and consumes every event. A down records the start
 * point on screen. Moves past the touch slop, mostly downward, start a drag that translates and
 * scales the view. The up then either clicks, dismisses or springs back. On dismiss the rect
 * callback runs before the dismiss callback and receives the view's scaled bounds.
 */
package com.veltevio.basic_lib.view.widget.slidepic;

import android.annotation.SuppressLint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Lets the user drag a picture down to close it: the picture follows the finger and shrinks as it
 * goes down. Let go a quarter of its height down, or flung down, it reports where it ended and is
 * dismissed; otherwise it springs back. A tap without a drag stays a click on the picture.
 */
public class SlidePicHelper {

    public interface DismissCallback {
        void onDismiss(View view, float vx, float vy);
    }

    public interface RectCallback {
        void onRect(RectF endRect);
    }

    /**
     * Scale floor: the view never shrinks below half size, however far it is pulled.
     */
    private static final float MIN_SCALE = 0.5f;

    private final View view;
    private final int touchSlop;
    private final int flingVelocity;
    private DismissCallback dismissCallback;
    private RectCallback rectCallback;
    private VelocityTracker velocityTracker;
    private float downX;
    private float downY;
    private boolean dragging;

    @SuppressLint("ClickableViewAccessibility")
    public SlidePicHelper(View view) {
        this.view = view;
        ViewConfiguration configuration = ViewConfiguration.get(view.getContext());
        touchSlop = configuration.getScaledTouchSlop();
        // Four times the system's minimum fling speed, in pixels per second, so only a clear
        // downward flick dismisses.
        flingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
        view.setOnTouchListener((v, event) -> onTouch(event));
    }

    public void setDismissListener(DismissCallback callback) {
        dismissCallback = callback;
    }

    public void setRectListener(RectCallback callback) {
        rectCallback = callback;
    }

    private boolean onTouch(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        // The copy is shifted to raw screen coordinates because the view's own coordinates move
        // with its translation, which would distort the tracked speed. Only the copy is recycled
        // here.
        MotionEvent screenEvent = MotionEvent.obtain(event);
        screenEvent.offsetLocation(event.getRawX() - event.getX(), event.getRawY() - event.getY());
        velocityTracker.addMovement(screenEvent);
        screenEvent.recycle();
        // Computed before the switch, so on ACTION_DOWN these use the previous start point; they
        // go unused in that case.
        float dx = event.getRawX() - downX;
        float dy = event.getRawY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // A drag starts only downward: dy must exceed both the slop and the sideways
                // distance. With a slop of 24, a move of (10, 30) starts one and (40, 30) does
                // not. The parent is then told not to intercept.
                if (!dragging && dy > touchSlop && dy > Math.abs(dx)) {
                    dragging = true;
                    if (view.getParent() != null) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging) {
                    // Upward motion past the start is clamped to zero, so the view never rises
                    // above its place, while sideways motion follows freely.
                    follow(dx, Math.max(0, dy));
                }
                return true;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000);
                release(dy, velocityTracker.getXVelocity(), velocityTracker.getYVelocity());
                return true;
            // A cancelled gesture never dismisses or clicks; it always springs back.
            case MotionEvent.ACTION_CANCEL:
                springBack();
                recycleTracker();
                return true;
            default:
                return true;
        }
    }

    private void follow(float dx, float dy) {
        // Scale falls in step with the drag: 400 px down on an 800 px view gives 0.5. Math.max(1,
        // height) avoids dividing by zero before layout.
        float scale = Math.max(MIN_SCALE, 1 - dy / Math.max(1, view.getHeight()));
        view.setTranslationX(dx);
        view.setTranslationY(dy);
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    private void release(float dy, float vx, float vy) {
        boolean wasDragging = dragging;
        dragging = false;
        recycleTracker();
        // A gesture that never became a drag is passed on as a click, because this listener
        // consumed the touch.
        if (!wasDragging) {
            view.performClick();
            return;
        }
        // Dismisses when dragged more than a quarter of the height, for example more than 200 px
        // on an 800 px view, or when flung down faster than flingVelocity.
        if (dy > view.getHeight() / 4f || vy > flingVelocity) {
            if (rectCallback != null) {
                // getX includes the translation. Centring the scaled size assumes scaling about
                // the default centre pivot, which gives the bounds seen on screen.
                float w = view.getWidth() * view.getScaleX();
                float h = view.getHeight() * view.getScaleY();
                float left = view.getX() + (view.getWidth() - w) / 2;
                float top = view.getY() + (view.getHeight() - h) / 2;
                rectCallback.onRect(new RectF(left, top, left + w, top + h));
            }
            if (dismissCallback != null) {
                dismissCallback.onDismiss(view, vx, vy);
            }
        } else {
            springBack();
        }
    }

    private void springBack() {
        view.animate().translationX(0).translationY(0).scaleX(1).scaleY(1).setDuration(200).start();
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
