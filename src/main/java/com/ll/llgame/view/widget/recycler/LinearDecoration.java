/*
 * Turns a Builder's settings into fixed offsets, converting the space from dp once. offsets()
 * works out each row's before, after and side space, and getItemOffsets uses it to reserve the
 * space. onDraw calls it again to paint the same strips. Any colour with zero alpha, the default
 * included, paints nothing, and a space of 0 reserves nothing.
 */
package com.ll.llgame.view.widget.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a list laid out in one direction, painted in a colour (transparent paints nothing).
 * Each row gets the space on its Position side; Alignment.CENTER splits it into halves on both
 * sides instead. The outer end of the list gets none unless Edges.ALL, which also adds the space
 * at the start, the end and along both sides of every row.
 */
public class LinearDecoration extends RecyclerView.ItemDecoration {

    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    public enum Position { TOP, BOTTOM }

    public enum Alignment { EDGE, CENTER }

    public enum Edges { INNER, ALL }

    /**
     * The space in pixels; for example 8dp at density 2.625 rounds to 21.
     */
    private final int space;
    private final int direction;
    private final Position position;
    private final Alignment alignment;
    private final Edges edges;
    private final Paint paint = new Paint();

    private LinearDecoration(Builder builder) {
        // Math.round rounds the converted size to the nearest whole pixel.
        space = Math.round(builder.spaceDp * builder.context.getResources().getDisplayMetrics().density);
        direction = builder.direction;
        position = builder.position;
        alignment = builder.alignment;
        edges = builder.edges;
        paint.setColor(builder.color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        offsets(outRect, parent.getChildAdapterPosition(view), state.getItemCount());
    }

    /** The space around the row at index among count rows: before (top), after (bottom), and on its sides. */
    void offsets(Rect out, int index, int count) {
        boolean first = index == 0;
        // With one row it is both first and last, so each case below applies to both ends.
        boolean last = index == count - 1;
        boolean all = edges == Edges.ALL;
        int before;
        int after;
        if (alignment == Alignment.CENTER) {
            // CENTER splits an odd space unevenly: 21 gives 10 before and 11 after, so the gap
            // between two neighbouring rows (11 + 10) is still 21.
            before = first && !all ? 0 : space / 2;
            after = last && !all ? 0 : space - space / 2;
        } else if (position == Position.TOP) {
            // TOP puts the gap before every row except the first; ALL also adds one before the
            // first and one after the last row.
            before = first && !all ? 0 : space;
            after = last && all ? space : 0;
        } else {
            // BOTTOM, the default, puts the gap after every row except the last; ALL also adds one
            // before the first and one after the last row.
            before = first && all ? space : 0;
            after = last && !all ? 0 : space;
        }
        // Side space only comes with ALL, on both sides across the list's direction.
        int side = all ? space : 0;
        // In a horizontal list before and after become left and right; in a vertical one they
        // become top and bottom.
        if (direction == HORIZONTAL) {
            out.set(before, side, after, side);
        } else {
            out.set(side, before, side, after);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (Color.alpha(paint.getColor()) == 0) {
            return;
        }
        Rect gap = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The strips are recomputed from the same offsets, so the painted area matches the
            // reserved space.
            offsets(gap, parent.getChildAdapterPosition(child), state.getItemCount());
            int l = child.getLeft();
            int t = child.getTop();
            int r = child.getRight();
            int b = child.getBottom();
            // The strips above and below the row reach across the side gaps, so the corners are
            // painted too; strips of zero size draw nothing.
            canvas.drawRect(l - gap.left, t - gap.top, r + gap.right, t, paint);
            canvas.drawRect(l - gap.left, b, r + gap.right, b + gap.bottom, paint);
            canvas.drawRect(l - gap.left, t, l, b, paint);
            canvas.drawRect(r, t, r + gap.right, b, paint);
        }
    }

    public static class Builder {
        private final Context context;
        /**
         * Left at 0 there is no space.
         */
        private float spaceDp;
        /**
         * Left at 0 the colour is transparent and onDraw paints nothing.
         */
        private int color;
        private int direction = VERTICAL;
        private Position position = Position.BOTTOM;
        private Alignment alignment = Alignment.EDGE;
        private Edges edges = Edges.INNER;

        public Builder(Context context) {
            this.context = context;
        }

        /** The space in dp. */
        public Builder setSpace(float dp) {
            spaceDp = dp;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        /** VERTICAL (rows) or HORIZONTAL (columns). */
        public Builder setDirection(int direction) {
            this.direction = direction;
            return this;
        }

        public Builder setPosition(Position position) {
            this.position = position;
            return this;
        }

        public Builder setAlignment(Alignment alignment) {
            this.alignment = alignment;
            return this;
        }

        public Builder setEdges(Edges edges) {
            this.edges = edges;
            return this;
        }

        public LinearDecoration build() {
            return new LinearDecoration(this);
        }
    }
}
