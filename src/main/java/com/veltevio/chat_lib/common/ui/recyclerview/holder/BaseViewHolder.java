/*
 * Wraps a RecyclerView item view and caches its children by id, so findView searches the view tree
 * only until a view is found. setViewVisibility uses that cache and returns the holder for
 * chaining.
 */
package com.veltevio.chat_lib.common.ui.recyclerview.holder;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public final SparseArray<View> views;
    public final LinkedHashSet<Integer> childClickIds = new LinkedHashSet<>();
    public final LinkedHashSet<Integer> childLongClickIds = new LinkedHashSet<>();

    public View rootView;

    public BaseViewHolder(View view) {
        super(view);
        this.views = new SparseArray<>();
        rootView = view;
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * A lookup that finds nothing caches null, which reads back as a miss, so later calls search
     * again.
     */
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = rootView.findViewById(viewId);
            views.put(viewId, view);
        }

        return (T) view;
    }

    /**
     * false gives GONE, not INVISIBLE, so the view also gives up its layout space.
     */
    public BaseViewHolder setViewVisibility(int id, boolean visibility) {
        final View view = findView(id);
        view.setVisibility(visibility ? View.VISIBLE : View.GONE);
        return this;
    }
}
