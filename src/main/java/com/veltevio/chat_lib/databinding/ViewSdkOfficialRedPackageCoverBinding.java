/*
 * Gives typed access to the view_sdk_official_red_package_cover layout: a FrameLayout root, bottom
 * and close ImageViews, an open-button ImageView and a top TextView. inflate builds the tree and
 * passes it to bind. bind first casts the root, then finds the four children in order, and throws
 * NullPointerException for the first missing id.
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

/**
 * A view binding for the view_sdk_official_red_package_cover layout.
 *
 */
public final class ViewSdkOfficialRedPackageCoverBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Refers to the same FrameLayout as root; bind fills both from rootView rather than looking up a
   * child view.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final ImageView redPackageClose;

  @NonNull
  public final ImageView redPackageOpenButton;

  @NonNull
  public final TextView redPackageTop;

  public ViewSdkOfficialRedPackageCoverBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout container, @NonNull ImageView bottomImage,
      @NonNull ImageView redPackageClose, @NonNull ImageView redPackageOpenButton, @NonNull TextView redPackageTop) {
    this.root = root;
    this.container = container;
    this.bottomImage = bottomImage;
    this.redPackageClose = redPackageClose;
    this.redPackageOpenButton = redPackageOpenButton;
    this.redPackageTop = redPackageTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewSdkOfficialRedPackageCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false lets parent shape the LayoutParams only; when attachToParent is true, parent
    // must not be null for the addView below.
    View root = inflater.inflate(R.layout.view_sdk_official_red_package_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSdkOfficialRedPackageCoverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // This cast comes before every lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before any child is checked or a missing id is reported.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.red_package_bottom;
      // Each lookup assigns through a generic return, so a child of another view class under the
      // id throws ClassCastException here instead of counting as missing.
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

      return new ViewSdkOfficialRedPackageCoverBinding((FrameLayout) rootView, container,
          bottomImage, redPackageClose, redPackageOpenButton, redPackageTop);
    }
    // For example, a layout without the top text yields
    // "com.veltevio.chat_lib:id/red_package_top".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
