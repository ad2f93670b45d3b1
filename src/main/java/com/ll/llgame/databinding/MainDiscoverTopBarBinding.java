/*
 * Binds a LinearLayout bar made of two FrameLayouts, a TextView and five ImageViews, so callers
 * reach every child through final fields. inflate builds the tree from its layout resource and
 * passes the root to bind. bind checks all eight children before building anything, while the
 * public constructor stores its arguments as given.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class MainDiscoverTopBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView discoverRedDot;

  @NonNull
  public final FrameLayout discoverSign;

  @NonNull
  public final ImageView discoverSignAnimation;

  @NonNull
  public final ImageView discoverTitleIcon;

  @NonNull
  public final FrameLayout discoverTopBarDownloadLayout;

  @NonNull
  public final TextView discoverTopBarSearch;

  @NonNull
  public final ImageView mainTopBarDownloadIcon;

  @NonNull
  public final ImageView mainTopBarDownloadRedDot;

  public MainDiscoverTopBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView discoverRedDot, @NonNull FrameLayout discoverSign,
      @NonNull ImageView discoverSignAnimation, @NonNull ImageView discoverTitleIcon,
      @NonNull FrameLayout discoverTopBarDownloadLayout, @NonNull TextView discoverTopBarSearch,
      @NonNull ImageView mainTopBarDownloadIcon, @NonNull ImageView mainTopBarDownloadRedDot) {
    this.rootView = rootView;
    this.discoverRedDot = discoverRedDot;
    this.discoverSign = discoverSign;
    this.discoverSignAnimation = discoverSignAnimation;
    this.discoverTitleIcon = discoverTitleIcon;
    this.discoverTopBarDownloadLayout = discoverTopBarDownloadLayout;
    this.discoverTopBarSearch = discoverTopBarSearch;
    this.mainTopBarDownloadIcon = mainTopBarDownloadIcon;
    this.mainTopBarDownloadRedDot = mainTopBarDownloadRedDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, so the parent only shapes the layout parameters, then adds the
   * root to the parent when attachToParent is true. That flag with a null parent throws
   * NullPointerException from addView. The result always comes from bind, so a layout missing a
   * child fails here.
   */
  @NonNull
  public static MainDiscoverTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_discover_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDiscoverTopBarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Eight lookups run in a fixed order, from discover_red_dot to main_top_bar_download_red_dot.
    // The labelled block ends at the first null, so a layout missing both discover_sign and
    // discover_title_icon reports discover_sign. No partly filled binding is ever built.
    missingId: {
      id = R.id.discover_red_dot;
      ImageView discoverRedDot = ViewBindings.findChildViewById(rootView, id);
      if (discoverRedDot == null) {
        break missingId;
      }

      id = R.id.discover_sign;
      FrameLayout discoverSign = ViewBindings.findChildViewById(rootView, id);
      if (discoverSign == null) {
        break missingId;
      }

      id = R.id.discover_sign_animation;
      ImageView discoverSignAnimation = ViewBindings.findChildViewById(rootView, id);
      if (discoverSignAnimation == null) {
        break missingId;
      }

      id = R.id.discover_title_icon;
      ImageView discoverTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (discoverTitleIcon == null) {
        break missingId;
      }

      id = R.id.discover_top_bar_download_layout;
      FrameLayout discoverTopBarDownloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (discoverTopBarDownloadLayout == null) {
        break missingId;
      }

      id = R.id.discover_top_bar_search;
      TextView discoverTopBarSearch = ViewBindings.findChildViewById(rootView, id);
      if (discoverTopBarSearch == null) {
        break missingId;
      }

      id = R.id.main_top_bar_download_icon;
      ImageView mainTopBarDownloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainTopBarDownloadIcon == null) {
        break missingId;
      }

      id = R.id.main_top_bar_download_red_dot;
      ImageView mainTopBarDownloadRedDot = ViewBindings.findChildViewById(rootView, id);
      if (mainTopBarDownloadRedDot == null) {
        break missingId;
      }

      // The root is cast, not looked up. If it is not a LinearLayout, the cast throws
      // ClassCastException even though all eight children were found.
      return new MainDiscoverTopBarBinding((LinearLayout) rootView, discoverRedDot, discoverSign,
          discoverSignAnimation, discoverTitleIcon, discoverTopBarDownloadLayout,
          discoverTopBarSearch, mainTopBarDownloadIcon, mainTopBarDownloadRedDot);
    }
    // Runs only after a break. getResourceName turns the failing id into a package:id/name string,
    // and the failure is raised as NullPointerException with that name appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
