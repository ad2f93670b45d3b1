/*
 * Binds a pop-up layout whose FrameLayout root also serves as the container field, plus one
 * ImageView found by id. inflate builds the layout and passes its root to bind. bind casts the
 * root and looks up the image, throwing with the image's id name if it is absent.
 */
package com.veltevio.chat_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.chat_lib.R;

public final class ViewBigImagePopUpBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Same object as rootView; bind fills it by casting the root rather than by lookup.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView largeImage;

    public ViewBigImagePopUpBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout container,
            @NonNull ImageView largeImage) {
        this.rootView = rootView;
        this.container = container;
        this.largeImage = largeImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching so the returned view is the layout root, then attaches by hand if
     * asked; parent must be non-null in that case.
     */
    @NonNull
    public static ViewBigImagePopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_big_image_pop_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBigImagePopUpBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before any id is set, so a root that is not a FrameLayout fails here
            // with ClassCastException and never reaches the missing-id path.
            FrameLayout container = (FrameLayout) rootView;

            id = R.id.iv_large_image;
            ImageView largeImage = ViewBindings.findChildViewById(rootView, id);
            if (largeImage == null) {
                break missingId;
            }

            // Root and container are passed as the same FrameLayout, so either field reaches the
            // same view.
            return new ViewBigImagePopUpBinding((FrameLayout) rootView, container, largeImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
