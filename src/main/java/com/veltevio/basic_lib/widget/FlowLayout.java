/*
 * onMeasure does all the placing: it measures each visible child, wraps to a new line when needed,
 * stores each child's top-left corner in childLefts and childTops, and sizes the layout from the
 * widest line and the total height. onLayout only places children at those stored points with
 * their measured sizes, so it depends on a measure pass over the current children. The
 * LayoutParams overrides make every child carry MarginLayoutParams, which onMeasure casts to.
 */
package com.veltevio.basic_lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.veltevio.basic_lib.R;

/**
 * Lays its children out left to right and starts a new line when the next child would pass the
 * right edge; flowHorizontalSpacing separates children on a line and flowVerticalSpacing the lines.
 * Children's margins count as part of them.
 */
public class FlowLayout extends ViewGroup {

    /**
     * Both are pixel sizes read once from attributes, 0 when unset.
     */
    private final int horizontalSpacing;
    private final int verticalSpacing;
    /**
     * Indexed by child index; GONE children keep 0 and are skipped in onLayout.
     */
    private int[] childLefts = new int[0];
    private int[] childTops = new int[0];

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        horizontalSpacing = a.getDimensionPixelSize(R.styleable.FlowLayout_flowHorizontalSpacing, 0);
        verticalSpacing = a.getDimensionPixelSize(R.styleable.FlowLayout_flowVerticalSpacing, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no width limit, all children go on one line; otherwise the room is the width inside
        // the padding.
        int maxLineWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        childLefts = new int[count];
        childTops = new int[count];
        int lineWidth = 0;
        int lineTop = 0;
        int lineHeight = 0;
        int widest = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int width = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int height = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 test keeps a child wider than the room from leaving an empty line.
            // With room 300, spacing 10, lineWidth 200 and a 100-wide child, 310 > 300, so the
            // child starts a new line below the tallest child of the last one.
            if (lineWidth > 0 && lineWidth + horizontalSpacing + width > maxLineWidth) {
                lineTop += lineHeight + verticalSpacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            // The first child on a line gets no spacing before it.
            int left = lineWidth == 0 ? 0 : lineWidth + horizontalSpacing;
            // Margins are included in the width, but the child's own box begins past its left
            // margin.
            childLefts[i] = getPaddingLeft() + left + lp.leftMargin;
            childTops[i] = getPaddingTop() + lineTop + lp.topMargin;
            lineWidth = left + width;
            lineHeight = Math.max(lineHeight, height);
            widest = Math.max(widest, lineWidth);
        }
        // Height ends at the last line's bottom with no trailing spacing; with no visible
        // children, only the padding remains.
        setMeasuredDimension(
                resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(lineTop + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The length check skips children added since the last measure.
        for (int i = 0; i < getChildCount() && i < childLefts.length; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.layout(childLefts[i], childTops[i],
                        childLefts[i] + child.getMeasuredWidth(), childTops[i] + child.getMeasuredHeight());
            }
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // onMeasure casts each child's params to MarginLayoutParams, so the overrides below make
        // sure they have that type.
        return p instanceof MarginLayoutParams;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
}
