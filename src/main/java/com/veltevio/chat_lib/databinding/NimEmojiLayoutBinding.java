/*
 * Holds the emoji panel layout's root LinearLayout and five child views in final fields, so
 * callers reach them without repeated lookups. inflate builds the layout and hands its root to
 * bind, or a caller can call bind on a view it already holds. bind looks up each child by id in a
 * fixed order and builds the binding only when every lookup succeeds; otherwise it throws with the
 * first missing id's name. Fields are set once in the constructor.
 */
package com.veltevio.chat_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.veltevio.chat_lib.R;

public final class NimEmojiLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout expressionTabView;

    @NonNull
    public final HorizontalScrollView expressionTabViewContainer;

    @NonNull
    public final LinearLayout layoutScrBottom;

    @NonNull
    public final ViewPager scrPlugin;

    @NonNull
    public final View topDividerLine;

    /**
     * Stores the views as given and does no lookup or null check itself; bind is the path that
     * checks every child exists before calling it.
     */
    public NimEmojiLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout expressionTabView,
            @NonNull HorizontalScrollView expressionTabViewContainer,
            @NonNull LinearLayout layoutScrBottom,
            @NonNull ViewPager scrPlugin,
            @NonNull View topDividerLine) {
        this.rootView = rootView;
        this.expressionTabView = expressionTabView;
        this.expressionTabViewContainer = expressionTabViewContainer;
        this.layoutScrBottom = layoutScrBottom;
        this.scrPlugin = scrPlugin;
        this.topDividerLine = topDividerLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false even when attaching, because LayoutInflater would then
     * return parent instead of the new layout root, and bind needs that root. parent must be
     * non-null when attachToParent is true, since addView is called on it.
     */
    @NonNull
    public static NimEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.nim_emoji_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step writes its id into id before searching, so a break out of the labeled block leaves
     * id naming the view that was not found. For example, if expression_tab_view is found but
     * expression_tab_view_container is not, the exception names the container's id and the later
     * lookups never run.
     */
    @NonNull
    public static NimEmojiLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.expression_tab_view;
            LinearLayout expressionTabView = ViewBindings.findChildViewById(rootView, id);
            if (expressionTabView == null) {
                break missingId;
            }

            id = R.id.expression_tab_view_container;
            HorizontalScrollView expressionTabViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (expressionTabViewContainer == null) {
                break missingId;
            }

            id = R.id.layout_scr_bottom;
            LinearLayout layoutScrBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutScrBottom == null) {
                break missingId;
            }

            id = R.id.scrPlugin;
            ViewPager scrPlugin = ViewBindings.findChildViewById(rootView, id);
            if (scrPlugin == null) {
                break missingId;
            }

            id = R.id.top_divider_line;
            View topDividerLine = ViewBindings.findChildViewById(rootView, id);
            if (topDividerLine == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a root of another type fails here with
            // ClassCastException rather than a missing-id error.
            return new NimEmojiLayoutBinding((LinearLayout) rootView,
                    (LinearLayout) expressionTabView,
                    (HorizontalScrollView) expressionTabViewContainer,
                    (LinearLayout) layoutScrBottom,
                    (ViewPager) scrPlugin,
                    topDividerLine);
        }
        // Reached only by a break, so id is always the id that was just looked up and not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
