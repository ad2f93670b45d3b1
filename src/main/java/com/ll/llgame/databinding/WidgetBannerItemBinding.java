/*
 * Gives typed access to widget_banner_item, an RCRelativeLayout root holding one CommonImageView.
 * Either inflate overload builds the layout and calls bind, which finds banner_image below the
 * root or throws naming that ID.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.roundlayout.RCRelativeLayout;

public final class WidgetBannerItemBinding implements ViewBinding {
  @NonNull
  public final RCRelativeLayout rootView;

  @NonNull
  public final CommonImageView bannerImage;

  public WidgetBannerItemBinding(@NonNull RCRelativeLayout rootView,
      @NonNull CommonImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public RCRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no parent layout params are applied to the root and it is left
    // unattached; the caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, its layout params are applied to the root and the attach is done by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBannerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_image;
      CommonImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // The root must be an RCRelativeLayout; any other type fails this cast with
      // ClassCastException after the image was already found.
      return new WidgetBannerItemBinding((RCRelativeLayout) rootView, bannerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
