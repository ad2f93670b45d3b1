package com.ll.llgame.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.jiaoyi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of section anchors over a list: each anchor names a section and the list position where
 * it starts. Tapping one hands its position to the anchor's listener (which scrolls the list
 * there); updateSelection highlights the section holding a given list position.
 */
public class AnchorIndicator extends HorizontalScrollView {

    public interface OnAnchorClickListener {
        void onAnchorClick(int position);
    }

    public static class AnchorIndicatorData {
        public final String title;
        /** The list position where the section starts. */
        public int position;
        public final OnAnchorClickListener listener;

        public AnchorIndicatorData(String title, int position, OnAnchorClickListener listener) {
            this.title = title;
            this.position = position;
            this.listener = listener;
        }
    }

    private final LinearLayout row;
    private final List<AnchorIndicatorData> anchors = new ArrayList<>();
    private int selected = -1;

    public AnchorIndicator(Context context) {
        this(context, null);
    }

    public AnchorIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setIndicatorData(List<AnchorIndicatorData> data) {
        anchors.clear();
        anchors.addAll(data);
        row.removeAllViews();
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < anchors.size(); i++) {
            final AnchorIndicatorData anchor = anchors.get(i);
            final int index = i;
            TextView view = new TextView(getContext());
            view.setText(anchor.title);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            view.setGravity(Gravity.CENTER);
            view.setPadding(padding, 0, padding, 0);
            view.setOnClickListener(v -> {
                select(index);
                if (anchor.listener != null) {
                    anchor.listener.onAnchorClick(anchor.position);
                }
            });
            row.addView(view, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        selected = -1;
        select(anchors.isEmpty() ? -1 : 0);
    }

    /** Highlights the last anchor starting at or before the list position. */
    public void updateSelection(int listPosition) {
        int index = -1;
        for (int i = 0; i < anchors.size(); i++) {
            if (anchors.get(i).position <= listPosition) {
                index = i;
            }
        }
        if (index >= 0) {
            select(index);
        }
    }

    /** count rows were inserted after the list position: the sections starting after it move down by count. */
    public void updateOffsets(int position, int count) {
        for (AnchorIndicatorData anchor : anchors) {
            if (anchor.position > position) {
                anchor.position += count;
            }
        }
    }

    private void select(int index) {
        if (index == selected) {
            return;
        }
        selected = index;
        for (int i = 0; i < row.getChildCount(); i++) {
            TextView view = (TextView) row.getChildAt(i);
            boolean on = i == index;
            view.setSelected(on);
            view.setTextColor(getResources().getColor(on ? R.color.anchor_indicator_selected : R.color.anchor_indicator_normal));
            view.setTypeface(on ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        if (index >= 0 && index < row.getChildCount()) {
            smoothScrollTo(Math.max(0, row.getChildAt(index).getLeft() - getWidth() / 2), 0);
        }
    }
}
