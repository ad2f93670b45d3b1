/*
 * Binds a FrameLayout root and its single TextView child. inflate builds the layout and passes its
 * root to bind. bind looks up the text view by id and throws with that id's name if it is absent.
 */
package com.veltevio.chat_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.chat_lib.R;

public final class ViewActivePopUpBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView activeValue;

    public ViewActivePopUpBinding(@NonNull FrameLayout rootView,
            @NonNull TextView activeValue) {
        this.rootView = rootView;
        this.activeValue = activeValue;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Passes false to the inflater so that it returns the layout root rather than parent, then
     * attaches by hand; parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static ViewActivePopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_active_pop_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewActivePopUpBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, a break here always reports the active_value id.
        missingId: {
            id = R.id.active_value;
            TextView activeValue = ViewBindings.findChildViewById(rootView, id);
            if (activeValue == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so a root of another type throws
            // ClassCastException.
            return new ViewActivePopUpBinding((FrameLayout) rootView, activeValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
