/*
 * A pager whose swipe paging can be switched off through setCanScroll, which both touch handlers
 * check on every event.
 */
package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.veltevio.basic_lib.widget.viewpager.ViewPagerCompat;

public class MainViewPager extends ViewPagerCompat {

  public boolean canScroll = true;

  public MainViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    // When scrolling is off, returning false here and in onTouchEvent leaves touches to the child
    // views, and the pager neither pages nor consumes them.
    if (canScroll == false) {
      return false;
    }
    return super.onInterceptTouchEvent(event);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (canScroll == false) {
      return false;
    }
    return super.onTouchEvent(event);
  }

  public void setCanScroll(boolean canScroll) {
    this.canScroll = canScroll;
  }
}
