/*
 * A ViewPager whose paging can be frozen. While touchDisabled is set, arrow keys and touch
 * interception do nothing, and setViewTouchMode keeps a fake drag open for that time. Exceptions
 * from the superclass touch handlers are swallowed and reported as not handled.
 */
package com.veltevio.basic_lib.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerCompat extends ViewPager  {

    public boolean touchDisabled = false;
    /**
     * Static, so it is shared by all instances; it is updated on every intercept made while touch
     * is enabled, by whichever pager ran last.
     */
    public static boolean atScrollTop;

    public ViewPagerCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean arrowScroll(int direction) {
        if (touchDisabled) {
            return false;
        }
        // Only horizontal focus moves can page; up and down return false.
        if (direction == FOCUS_LEFT || direction == FOCUS_RIGHT) {
            return super.arrowScroll(direction);
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (touchDisabled) {
            return false;
        }
        atScrollTop = getScrollY() == 0;
        try {
            return super.onInterceptTouchEvent(motionEvent);
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        try {
            return super.onTouchEvent(motionEvent);
        } catch (Exception e) {
            return false;
        }
    }

    public void setViewTouchMode(boolean disable) {
        // A fake drag is begun or ended only when its state differs from the flag, so repeated
        // calls with the same value do nothing extra.
        if (disable && !isFakeDragging()) {
            beginFakeDrag();
        } else if (!disable && isFakeDragging()) {
            endFakeDrag();
        }
        touchDisabled = disable;
    }
}
