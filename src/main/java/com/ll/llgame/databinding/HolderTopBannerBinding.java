/*
 * Binds a LinearLayout root to two image views and a ScrollBannerView found by id, and also
 * exposes the root a second time as container. bind checks the ids in order and throws naming the
 * first missing one. Otherwise it returns all the views together.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.main.view.widget.ScrollBannerView;

public final class HolderTopBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonImageView holderReservationIv;

  @NonNull
  public final CommonImageView holderTopBannerRight;

  /**
   * Always the same object as rootView, because bind passes the cast root for both; it is not a
   * separate child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ScrollBannerView holderTopBannersRight;

  public HolderTopBannerBinding(@NonNull LinearLayout rootView,
      @NonNull CommonImageView holderReservationIv, @NonNull CommonImageView holderTopBannerRight,
      @NonNull LinearLayout container, @NonNull ScrollBannerView holderTopBannersRight) {
    this.rootView = rootView;
    this.holderReservationIv = holderReservationIv;
    this.holderTopBannerRight = holderTopBannerRight;
    this.container = container;
    this.holderTopBannersRight = holderTopBannersRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTopBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.holder_reservation_iv;
      CommonImageView holderReservationIv = ViewBindings.findChildViewById(rootView, id);
      if (holderReservationIv == null) {
        break missingId;
      }

      id = R.id.holder_top_banner_right;
      CommonImageView holderTopBannerRight = ViewBindings.findChildViewById(rootView, id);
      if (holderTopBannerRight == null) {
        break missingId;
      }

      // The container is the root layout itself.
      LinearLayout container = (LinearLayout) rootView;

      // The container cast above runs before this lookup. A root that is not a LinearLayout has
      // therefore already thrown ClassCastException, even if holder_top_banners_right is absent.
      id = R.id.holder_top_banners_right;
      ScrollBannerView holderTopBannersRight = ViewBindings.findChildViewById(rootView, id);
      if (holderTopBannersRight == null) {
        break missingId;
      }

      // Passing the root twice keeps getRoot() and container pointing to one view, so changes
      // through either reach the same layout.
      return new HolderTopBannerBinding((LinearLayout) rootView, holderReservationIv, holderTopBannerRight,
          container, holderTopBannersRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
