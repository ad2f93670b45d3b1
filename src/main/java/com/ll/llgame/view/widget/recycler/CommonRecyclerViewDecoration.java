/*
 * Gives every row 10dp of space above it and the last row 10dp below it as well, with the size
 * converted from dp once in the constructor.
 */
package com.ll.llgame.view.widget.recycler;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** The lists' usual spacing: 10dp above every row, and 10dp below the last one. */
public class CommonRecyclerViewDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public CommonRecyclerViewDecoration(Context context) {
        // With a null context the system resources' density is used.
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        space = Math.round(10 * resources.getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.top = space;
        // Example with 5 items: the row at position 4 gets 10dp above and below, and the others
        // 10dp above only. A view with no adapter position (-1) gets none below.
        outRect.bottom = position >= 0 && position == state.getItemCount() - 1 ? space : 0;
    }
}
