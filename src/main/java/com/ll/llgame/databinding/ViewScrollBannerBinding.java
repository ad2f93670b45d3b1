/*
 * Gives typed access to view_scroll_banner, a ConstraintLayout holding a rounded background
 * container, a ViewPager and a LinearLayout for the page dots. inflate builds the layout and
 * passes its root to bind. bind resolves the three children by ID in order and exposes the root as
 * both rootView and rootContainer. It throws with the resource name of the first child it cannot
 * find.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.roundlayout.RCRelativeLayout;

public final class ViewScrollBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RCRelativeLayout holderBannerBackground;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout viewPagerDotRoot;

  public ViewScrollBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RCRelativeLayout holderBannerBackground, @NonNull ConstraintLayout rootContainer,
      @NonNull ViewPager viewPager, @NonNull LinearLayout viewPagerDotRoot) {
    this.rootView = rootView;
    this.holderBannerBackground = holderBannerBackground;
    this.rootContainer = rootContainer;
    this.viewPager = viewPager;
    this.viewPagerDotRoot = viewPagerDotRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScrollBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root here; attaching is done by the explicit
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_scroll_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScrollBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.holder_banner_background;
      RCRelativeLayout holderBannerBackground = ViewBindings.findChildViewById(rootView, id);
      if (holderBannerBackground == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only its
      // descendants. rootContainer and rootView therefore share one object, and a root that is not
      // a ConstraintLayout throws ClassCastException before the pager lookup.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_dot_root;
      LinearLayout viewPagerDotRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerDotRoot == null) {
        break missingId;
      }

      // Reached only after the background, pager and dot-row lookups all succeed.
      return new ViewScrollBannerBinding((ConstraintLayout) rootView, holderBannerBackground,
          rootContainer, viewPager, viewPagerDotRoot);
    }
    // Example: if view_pager_dot_root is missing, id was last set to it, so the message names that
    // ID even though the pager was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
