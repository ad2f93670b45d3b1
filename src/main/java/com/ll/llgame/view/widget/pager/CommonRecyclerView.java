/*
 * Puts a RecyclerView inside a SwipeRefreshLayout and lets a nested Builder configure both. The
 * Builder collects settings, and build() creates the adapter from its class by reflection,
 * attaches the empty view, the click listeners and the loader, and then sets up the list. The
 * adapter's own methods carry refresh and paging, so refresh() works only on a view that came from
 * build(). Use the Builder: the constructor is private.
 */
package com.ll.llgame.view.widget.pager;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import z2.EmptyViewBuilder;
import loader.OnLoadDataListener;

/**
 * A paged list screen's content: a RecyclerView inside a pull-to-refresh layout, with an adapter
 * of the given class whose pages come from the loader. Built with a Builder.
 */
public class CommonRecyclerView<T> extends SwipeRefreshLayout {

    /** Told each time the adapter's rows change, such as when a page arrives. */
    public static class OnDataLoadedListener {
        /**
         * Only the adapter that changed is passed, so a listener reads its rows from there.
         */
        public void onDataLoaded(BaseQuickAdapter adapter) {
            // Nothing by default: a listener overrides what it needs.
        }
    }

    private final RecyclerView recyclerView;
    /**
     * Set only by Builder.build; refresh uses it.
     */
    private BaseQuickAdapter adapter;

    private CommonRecyclerView(Context context) {
        super(context);
        recyclerView = new RecyclerView(context);
        // With clipToPadding off, rows scroll through the padding set in build instead of being
        // cut off at it.
        recyclerView.setClipToPadding(false);
        addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getView() {
        return recyclerView;
    }

    /** Asks the loader for the first page again. */
    public void refresh() {
        adapter.refresh();
    }

    public static class Builder {
        private final Context context;
        /**
         * The loader goes unchanged to the adapter as its OnLoadDataListener; the Builder never
         * calls it.
         */
        private final OnLoadDataListener<?> loader;
        private final Class<? extends BaseQuickAdapter> adapterClass;
        private RecyclerView.LayoutManager layoutManager;
        private final List<RecyclerView.ItemDecoration> decorations = new ArrayList<>();
        /**
         * Left at 0 the background is fully transparent.
         */
        private int backgroundColor;
        private int horizontalPadding;
        private int verticalPadding;
        private boolean refreshEnabled = true;
        private boolean loadMoreEnabled = true;
        private String emptyText;
        /**
         * When set, this takes the place of a view built from emptyText.
         */
        private EmptyViewBuilder emptyView;
        private BaseQuickAdapter.OnItemChildClickListener<?> itemChildClickListener;
        private BaseQuickAdapter.OnItemClickListener<?> itemClickListener;
        private OnDataLoadedListener dataLoadedListener;

        public Builder(Context context, OnLoadDataListener<?> loader,
                       Class<? extends BaseQuickAdapter> adapterClass) {
            this.context = context;
            this.loader = loader;
            this.adapterClass = adapterClass;
        }

        public Builder setLayoutManager(RecyclerView.LayoutManager layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }

        public Builder addItemDecoration(RecyclerView.ItemDecoration decoration) {
            decorations.add(decoration);
            return this;
        }

        public Builder setBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        /** A colour written as "#RRGGBB" or "#AARRGGBB". */
        public Builder setBackgroundColor(String color) {
            // Color.parseColor throws IllegalArgumentException for text it cannot read.
            return setBackgroundColor(Color.parseColor(color));
        }

        /** Padding around the rows, in pixels: left and right, top and bottom. */
        public Builder setPadding(int horizontal, int vertical) {
            horizontalPadding = horizontal;
            verticalPadding = vertical;
            return this;
        }

        public Builder setRefreshEnabled(boolean enabled) {
            refreshEnabled = enabled;
            return this;
        }

        public Builder setLoadMoreEnabled(boolean enabled) {
            loadMoreEnabled = enabled;
            return this;
        }

        /** The text shown when the loader has no rows (a default empty view with this text). */
        public Builder setEmptyText(String text) {
            emptyText = text;
            return this;
        }

        public Builder setEmptyView(EmptyViewBuilder emptyView) {
            this.emptyView = emptyView;
            return this;
        }

        public Builder setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener<?> listener) {
            itemChildClickListener = listener;
            return this;
        }

        public Builder setOnItemClickListener(BaseQuickAdapter.OnItemClickListener<?> listener) {
            itemClickListener = listener;
            return this;
        }

        public Builder setDataLoadedListener(OnDataLoadedListener listener) {
            dataLoadedListener = listener;
            return this;
        }

        /** Creates the adapter, wires the loader to it and shows the first page as it arrives. */
        public CommonRecyclerView<?> build() {
            CommonRecyclerView<?> view = new CommonRecyclerView<>(context);
            RecyclerView list = view.recyclerView;
            try {
                // The adapter class needs a public no-argument constructor; a failure to create it
                // turns into IllegalArgumentException naming the class.
                view.adapter = adapterClass.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(adapterClass + " needs a public constructor without arguments", e);
            }
            final BaseQuickAdapter adapter = view.adapter;
            // An empty view built from emptyText is used only when no empty view was given.
            if (emptyView == null && emptyText != null) {
                emptyView = new EmptyViewBuilder();
                emptyView.setContext(context);
                emptyView.setEmptyText(emptyText);
            }
            if (emptyView != null) {
                adapter.setEmptyViewBuilder(emptyView);
            }
            if (itemChildClickListener != null) {
                adapter.setOnItemChildClickListener(itemChildClickListener);
            }
            if (itemClickListener != null) {
                adapter.setOnItemClickListener(itemClickListener);
            }
            if (dataLoadedListener != null) {
                // Only onChanged is overridden, so only notifications for a whole-data change
                // reach the listener; notifications for a range of items call other observer
                // methods, which do nothing here.
                adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        dataLoadedListener.onDataLoaded(adapter);
                    }
                });
            }
            adapter.setLoadMoreEnabled(loadMoreEnabled);
            adapter.setOnLoadDataListener(loader);
            // Without a layout manager the rows are laid out in a vertical LinearLayoutManager.
            list.setLayoutManager(layoutManager != null ? layoutManager : new LinearLayoutManager(context));
            for (RecyclerView.ItemDecoration decoration : decorations) {
                list.addItemDecoration(decoration);
            }
            // The padding goes on the list, not on the refresh layout, so with clipToPadding off
            // the rows can scroll into it.
            list.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            // The colour goes on the refresh layout, so it also shows behind the list's padding.
            view.setBackgroundColor(backgroundColor);
            list.setAdapter(adapter);
            adapter.setRefreshEnabled(refreshEnabled);
            return view;
        }
    }
}
