/*
 * Binds the view_official_red_package_cover layout, whose FrameLayout root is exposed twice, as
 * rootView and as containerLayout, beside three image views and one text view found by ID. inflate
 * builds the tree and hands it to bind. bind casts the root first, then looks up the four children
 * in order. It returns the binding or throws with the name of the first missing ID.
 */
package com.veltevio.chat_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.chat_lib.R;

public final class ViewOfficialRedPackageCoverBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final ImageView redPackageClose;

  @NonNull
  public final ImageView redPackageOpenButton;

  @NonNull
  public final TextView redPackageTop;

  public ViewOfficialRedPackageCoverBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull ImageView bottomImage,
      @NonNull ImageView redPackageClose, @NonNull ImageView redPackageOpenButton, @NonNull TextView redPackageTop) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.bottomImage = bottomImage;
    this.redPackageClose = redPackageClose;
    this.redPackageOpenButton = redPackageOpenButton;
    this.redPackageTop = redPackageTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOfficialRedPackageCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false resolves the root's layout attributes while
    // leaving attachment to the addView call below.
    View root = inflater.inflate(R.layout.view_official_red_package_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOfficialRedPackageCoverBinding bind(@NonNull View rootView) {
    // The root layout is also exposed as the container.
    FrameLayout containerLayout = (FrameLayout) rootView;
    // The FrameLayout cast above runs before any lookup, so a root of another class fails with
    // ClassCastException even when children are also missing.
    int id;
    missingId: {
      // The field bottomImage is filled from the red_package_bottom ID, so field and ID names
      // differ here.
      id = R.id.red_package_bottom;
      ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.red_package_close;
      ImageView redPackageClose = ViewBindings.findChildViewById(rootView, id);
      if (redPackageClose == null) {
        break missingId;
      }

      id = R.id.red_package_open_button;
      ImageView redPackageOpenButton = ViewBindings.findChildViewById(rootView, id);
      if (redPackageOpenButton == null) {
        break missingId;
      }

      id = R.id.red_package_top;
      TextView redPackageTop = ViewBindings.findChildViewById(rootView, id);
      if (redPackageTop == null) {
        break missingId;
      }

      // Passing containerLayout for both the rootView and containerLayout parameters makes them
      // the same object, so getRoot and containerLayout return one view.
      return new ViewOfficialRedPackageCoverBinding(containerLayout, containerLayout, bottomImage,
          redPackageClose, redPackageOpenButton, redPackageTop);
    }
    // id holds the ID of the failed lookup, and getResourceName turns it into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
