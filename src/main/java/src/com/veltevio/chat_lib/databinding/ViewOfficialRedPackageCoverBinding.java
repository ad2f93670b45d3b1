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
 * Binds view_official_red_package_cover. rootView and containerLayout always hold the same
 * FrameLayout instance.
 */
public final class ViewOfficialRedPackageCoverBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView openButton;

  @NonNull
  public final TextView topText;

  public ViewOfficialRedPackageCoverBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull ImageView bottomImage,
      @NonNull ImageView closeButton, @NonNull ImageView openButton, @NonNull TextView topText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.bottomImage = bottomImage;
    this.closeButton = closeButton;
    this.openButton = openButton;
    this.topText = topText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOfficialRedPackageCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_official_red_package_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any lookup. A root that is not a FrameLayout throws ClassCastException
   * even when a child is also missing.
   */
  @NonNull
  public static ViewOfficialRedPackageCoverBinding bind(@NonNull View rootView) {
    // The root layout is also exposed as the container.
    FrameLayout containerLayout = (FrameLayout) rootView;
    int id;
    missingId: {
      id = R.id.red_package_bottom;
      ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      // red_package_close is also used by the result layouts. The lookup is limited to this root's
      // subtree, so the shared id does not clash.
      id = R.id.red_package_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.red_package_open_button;
      ImageView openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      id = R.id.red_package_top;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      // The same object is passed for both parameters, so changes made through containerLayout are
      // seen through getRoot().
      return new ViewOfficialRedPackageCoverBinding(containerLayout, containerLayout, bottomImage,
          closeButton, openButton, topText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
