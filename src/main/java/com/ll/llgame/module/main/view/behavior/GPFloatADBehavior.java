/*
 * CoordinatorLayout behavior that slides its child off the bottom edge when a nested scroll
 * consumes positive dy, and slides it back when negative dy is consumed. The child is remembered
 * as anchorView on the first nested scroll, and both animations do nothing until then. The
 * animating flag is set and cleared by the slide-out animation's listener, and it stops a second
 * slide-out from starting while one is running. visibleRect is a reused buffer for
 * getGlobalVisibleRect; only that call's boolean result drives the decisions.
 */
package com.ll.llgame.module.main.view.behavior;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import util.DensityUtil;

import log.Logger;

/**
 * 浮动广告随滚动隐藏/显示
 */
public class GPFloatADBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * The screen-sized start value is overwritten each time getGlobalVisibleRect fills it.
     */
    public Rect visibleRect;
    /**
     * Shared by every instance, since the interpolator holds no per-view state.
     */
    public static final Interpolator interpolator = new FastOutSlowInInterpolator();
    public View anchorView;

    public boolean animating = false;


    public GPFloatADBehavior() {
        super();
        visibleRect = new Rect(0,0, DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight());
    }

    public GPFloatADBehavior(Context context, AttributeSet attrs) {
        super();
        visibleRect = new Rect(0,0, DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight());
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes) {
        // Only a purely vertical axes mask is accepted here; any other mask falls to the base
        // Behavior, which by default returns false.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL
                || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes);
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        if (anchorView == null) {
            // The first child seen becomes the target for every later animation.
            anchorView = child;
        }
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

        if (dyConsumed > 0) {
            // Slides out only if no slide-out is already running and some part of the view is
            // still on screen.
            if (!animating && child.getGlobalVisibleRect(visibleRect)) {
                animateOut();
            }
        } else if (dyConsumed < 0) {
            // Slides back only once the view has no visible part on screen.
            if (!child.getGlobalVisibleRect(visibleRect)) {
                animateIn();
            }
        }
    }

    public void animateOut() {
        if (anchorView == null) {
            return;
        }

        Logger.info("GPFloatADBehavior", "animateOut");

        // Moves the view down by its height plus its bottom margin, e.g. 120 + 30 = 150 px, so it
        // clears the bottom edge entirely. withLayer renders it on a hardware layer during the
        // slide.
        ViewCompat.animate(anchorView).translationY(anchorView.getHeight() + getBottomMargin(anchorView)).setInterpolator(interpolator).withLayer()
                .setListener(new ViewPropertyAnimatorListener() {

                    public void onAnimationStart(View view) {
                        animating = true;
                    }

                    public void onAnimationEnd(View view) {
                        animating = false;
                        // INVISIBLE hides the view but keeps its layout space.
                        view.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(View view) {
                        animating = false;
                    }
                }).start();
    }

    public void animateIn() {
        if (anchorView == null) {
            return;
        }

        Logger.info("GPFloatADBehavior", "animateIn");

        // Needed because the finished slide-out left the view INVISIBLE.
        anchorView.setVisibility(View.VISIBLE);

        // Clearing the listener stops the slide-out listener from hiding the view or changing
        // animating when this animation ends.
        ViewCompat.animate(anchorView).translationY(0)
                .setInterpolator(interpolator).withLayer().setListener(null)
                .start();
    }

    public final int getBottomMargin(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Layout params without margins count as a zero margin.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            return ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
        }
        return 0;
    }
}
