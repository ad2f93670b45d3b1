package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.main.view.widget.ScrollBannerView;

/**
 * Binding for the top banner row. container and rootView refer to the same LinearLayout.
 */
public final class HolderTopBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonImageView reservationIcon;

  @NonNull
  public final CommonImageView topBannerRight;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ScrollBannerView topBanners;

  public HolderTopBannerBinding(@NonNull LinearLayout rootView,
      @NonNull CommonImageView reservationIcon, @NonNull CommonImageView topBannerRight,
      @NonNull LinearLayout container, @NonNull ScrollBannerView topBanners) {
    this.rootView = rootView;
    this.reservationIcon = reservationIcon;
    this.topBannerRight = topBannerRight;
    this.container = container;
    this.topBanners = topBanners;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Three views are looked up by id. findChildViewById searches only below the root, so container
   * is taken directly and can never be the missing view reported.
   */
  @NonNull
  public static HolderTopBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.holder_reservation_iv;
      CommonImageView reservationIcon = ViewBindings.findChildViewById(rootView, id);
      if (reservationIcon == null) {
        break missingId;
      }

      id = R.id.holder_top_banner_right;
      CommonImageView topBannerRight = ViewBindings.findChildViewById(rootView, id);
      if (topBannerRight == null) {
        break missingId;
      }

      // The container is the root layout itself.
      LinearLayout container = (LinearLayout) rootView;

      // The root has already been cast above, so a root that is not a LinearLayout fails with
      // ClassCastException before this lookup runs, even when the banner view is absent.
      id = R.id.holder_top_banners_right;
      ScrollBannerView topBanners = ViewBindings.findChildViewById(rootView, id);
      if (topBanners == null) {
        break missingId;
      }

      return new HolderTopBannerBinding((LinearLayout) rootView, reservationIcon, topBannerRight,
          container, topBanners);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
