/*
 * Holds typed references to three required children of the view_vertical_scroll layout, under a
 * LinearLayout root. inflate builds the tree and passes it to bind. bind resolves ban_scroll_view,
 * gain_record_title and scroll_text_root in that order, and throws with the name of the first one
 * that is absent.
 */
package com.veltevio.chat_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.chat_lib.R;

public final class ViewVerticalScrollBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed as plain View, so any view class under ban_scroll_view is accepted without a cast
     * failure.
     */
    @NonNull
    public final View banScrollView;

    @NonNull
    public final TextView gainRecordTitle;

    /**
     * Nothing in this binding sets the RecyclerView's adapter or layout manager; the caller
     * configures them.
     */
    @NonNull
    public final RecyclerView scrollTextRoot;

    public ViewVerticalScrollBinding(@NonNull LinearLayout rootView, @NonNull View banScrollView,
            @NonNull TextView gainRecordTitle, @NonNull RecyclerView scrollTextRoot) {
        this.rootView = rootView;
        this.banScrollView = banScrollView;
        this.gainRecordTitle = gainRecordTitle;
        this.scrollTextRoot = scrollTextRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewVerticalScrollBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here. When attachToParent is true, the view is
        // added below, so parent must not be null then.
        View root = inflater.inflate(R.layout.view_vertical_scroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewVerticalScrollBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required child that is missing.
        int id;
        missingId: {
            // Because id is set before each lookup, a missing gain_record_title, with
            // ban_scroll_view present, is the id named in the exception.
            id = R.id.ban_scroll_view;
            View banScrollView = ViewBindings.findChildViewById(rootView, id);
            if (banScrollView == null) {
                break missingId;
            }

            id = R.id.gain_record_title;
            TextView gainRecordTitle = ViewBindings.findChildViewById(rootView, id);
            if (gainRecordTitle == null) {
                break missingId;
            }

            id = R.id.scroll_text_root;
            RecyclerView scrollTextRoot = ViewBindings.findChildViewById(rootView, id);
            if (scrollTextRoot == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all three children are found.
            return new ViewVerticalScrollBinding((LinearLayout) rootView, banScrollView,
                    gainRecordTitle, scrollTextRoot);
        }
        // Reached only through a break. The failing id is turned into its package:type/entry name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
