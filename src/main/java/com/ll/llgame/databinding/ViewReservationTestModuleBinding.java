/*
 * Gives typed access to the view_reservation_test_module layout, whose root is a LinearLayout. Its
 * children include a banner image, an app-info view with a background image, a nested
 * LinearLayout, and a rounded banner with game-state and release-time texts inside a
 * ConstraintLayout. inflate builds the layout and delegates to bind. bind resolves eight children
 * by ID in a fixed order and takes the root itself as container. It either returns a new binding
 * or throws for the first ID it cannot find. Field names do not always match IDs:
 * reservationBanner is looked up under widget_test_reservation_banner.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.reservation.view.widget.TestGameAppInfoView;
import com.ll.llgame.view.widget.roundlayout.RCRelativeLayout;

public final class ViewReservationTestModuleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonImageView bannerImage;

  @NonNull
  public final TestGameAppInfoView infoView;

  @NonNull
  public final CommonImageView infoViewBg;

  @NonNull
  public final LinearLayout reservationTestModule;

  /**
   * Same object as rootView whenever the binding is built by bind, because both come from the one
   * root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RCRelativeLayout reservationBanner;

  @NonNull
  public final TextView widgetTestReservationBannerGameState;

  @NonNull
  public final ConstraintLayout widgetTestReservationBannerRoot;

  @NonNull
  public final TextView widgetTestReservationReleaseTime;

  /**
   * Performs no checks, so a binding built directly here can hold views that bind would have
   * rejected.
   */
  public ViewReservationTestModuleBinding(@NonNull LinearLayout rootView,
      @NonNull CommonImageView bannerImage, @NonNull TestGameAppInfoView infoView,
      @NonNull CommonImageView infoViewBg, @NonNull LinearLayout reservationTestModule,
      @NonNull LinearLayout container, @NonNull RCRelativeLayout reservationBanner,
      @NonNull TextView widgetTestReservationBannerGameState, @NonNull ConstraintLayout widgetTestReservationBannerRoot,
      @NonNull TextView widgetTestReservationReleaseTime) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.infoView = infoView;
    this.infoViewBg = infoViewBg;
    this.reservationTestModule = reservationTestModule;
    this.container = container;
    this.reservationBanner = reservationBanner;
    this.widgetTestReservationBannerGameState = widgetTestReservationBannerGameState;
    this.widgetTestReservationBannerRoot = widgetTestReservationBannerRoot;
    this.widgetTestReservationReleaseTime = widgetTestReservationReleaseTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReservationTestModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params for the root; the real attach is the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_reservation_test_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReservationTestModuleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming exactly the view that was
    // not found.
    missingId: {
      id = R.id.banner_image;
      CommonImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.info_view;
      TestGameAppInfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.info_view_bg;
      CommonImageView infoViewBg = ViewBindings.findChildViewById(rootView, id);
      if (infoViewBg == null) {
        break missingId;
      }

      id = R.id.reservation_test_module;
      LinearLayout reservationTestModule = ViewBindings.findChildViewById(rootView, id);
      if (reservationTestModule == null) {
        break missingId;
      }

      // The root is taken by cast rather than by ID, because findChildViewById searches only below
      // the root. If the root is not a LinearLayout, this throws ClassCastException before the
      // remaining four lookups run.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.widget_test_reservation_banner;
      RCRelativeLayout reservationBanner = ViewBindings.findChildViewById(rootView, id);
      if (reservationBanner == null) {
        break missingId;
      }

      id = R.id.widget_test_reservation_banner_game_state;
      TextView widgetTestReservationBannerGameState = ViewBindings.findChildViewById(rootView, id);
      if (widgetTestReservationBannerGameState == null) {
        break missingId;
      }

      id = R.id.widget_test_reservation_banner_root;
      ConstraintLayout widgetTestReservationBannerRoot = ViewBindings.findChildViewById(rootView, id);
      if (widgetTestReservationBannerRoot == null) {
        break missingId;
      }

      id = R.id.widget_test_reservation_release_time;
      TextView widgetTestReservationReleaseTime = ViewBindings.findChildViewById(rootView, id);
      if (widgetTestReservationReleaseTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views and the container cast
      // succeeded.
      return new ViewReservationTestModuleBinding((LinearLayout) rootView, bannerImage, infoView,
          infoViewBg, reservationTestModule, container, reservationBanner, widgetTestReservationBannerGameState,
          widgetTestReservationBannerRoot, widgetTestReservationReleaseTime);
    }
    // Example: if info_view_bg is missing, banner_image and info_view pass and id stays at
    // info_view_bg. The message names that resource, and the later lookups and the container cast
    // are never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
