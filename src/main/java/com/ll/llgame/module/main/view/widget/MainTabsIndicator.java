package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * The main screen's bottom tab bar: a row of tab views, one per page of the pager. Tapping a tab
 * tells the listener (also when it is the current one, so the page can reset) and then shows its
 * page; the tab of the current page is the selected one.
 */
public class MainTabsIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    /** A tab was tapped: its index. */
    public interface OnTabChangedListener {
        void onTabChanged(int index);
    }

    private ViewPager viewPager;
    private OnTabChangedListener listener;

    public MainTabsIndicator(Context context) {
        this(context, null);
    }

    public MainTabsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        child.setOnClickListener(v -> onTabClicked(indexOfChild(v)));
        if (viewPager != null) {
            select(viewPager.getCurrentItem());
        }
    }

    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(this);
            select(pager.getCurrentItem());
        }
    }

    public void setOnTabChangedListner(OnTabChangedListener listener) {
        this.listener = listener;
    }

    private void onTabClicked(int index) {
        if (index < 0) {
            return;
        }
        if (listener != null) {
            listener.onTabChanged(index);
        }
        if (viewPager != null) {
            viewPager.setCurrentItem(index, false);
        } else {
            select(index);
        }
    }

    /** Marks the tab of index selected and the others not. */
    public void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        select(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
