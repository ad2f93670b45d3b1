/*
 * Gives typed access to the views of the activity_main layout so callers need no id lookups of
 * their own. Both inflate overloads build that layout and pass its root to bind. bind looks up
 * each required child by id in a fixed order and stops at the first one that is absent. If all are
 * found, it passes them to the constructor and they become final fields. Otherwise it throws a
 * NullPointerException naming the missing id. The object holds nothing else, so it reflects only
 * the view tree it was bound to.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.main.view.widget.FloatCircleProgressBar;
import com.ll.llgame.module.main.view.widget.MainTabsIndicator;
import com.ll.llgame.module.main.view.widget.MainViewPager;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind stores this same object in contentLayout too, so both fields
   * point at one CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final MainTabsIndicator tabsIndicator;

  /**
   * Not looked up by id: bind casts the root view itself into this field.
   */
  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final MainViewPager viewPager;

  @NonNull
  public final ImageView gpGameMainAdBigImage;

  @NonNull
  public final FrameLayout gpGameMainBigAdRoot;

  @NonNull
  public final ImageView gpGameMainBtnCloseAd;

  @NonNull
  public final ImageView gpGameMainNewUserAdClose;

  @NonNull
  public final ImageView gpGameMainNewUserAdImage;

  @NonNull
  public final FrameLayout gpGameMainNewUserAdRoot;

  @NonNull
  public final CommonImageView ivFloatAd;

  @NonNull
  public final ImageView mjFloatPointAdClose;

  @NonNull
  public final ImageView mjFloatPointAdImage;

  @NonNull
  public final FrameLayout mjFloatPointAdRoot;

  @NonNull
  public final FloatCircleProgressBar purchaseAmountFloatProgress;

  /**
   * Stores the given references as they are, with no null checks; bind calls it only after every
   * lookup has returned a view.
   */
  public ActivityMainBinding(@NonNull CoordinatorLayout root,
      @NonNull MainTabsIndicator tabsIndicator, @NonNull CoordinatorLayout contentLayout,
      @NonNull MainViewPager viewPager, @NonNull ImageView gpGameMainAdBigImage,
      @NonNull FrameLayout gpGameMainBigAdRoot, @NonNull ImageView gpGameMainBtnCloseAd,
      @NonNull ImageView gpGameMainNewUserAdClose, @NonNull ImageView gpGameMainNewUserAdImage,
      @NonNull FrameLayout gpGameMainNewUserAdRoot, @NonNull CommonImageView ivFloatAd,
      @NonNull ImageView mjFloatPointAdClose, @NonNull ImageView mjFloatPointAdImage,
      @NonNull FrameLayout mjFloatPointAdRoot,
      @NonNull FloatCircleProgressBar purchaseAmountFloatProgress) {
    this.root = root;
    this.tabsIndicator = tabsIndicator;
    this.contentLayout = contentLayout;
    this.viewPager = viewPager;
    this.gpGameMainAdBigImage = gpGameMainAdBigImage;
    this.gpGameMainBigAdRoot = gpGameMainBigAdRoot;
    this.gpGameMainBtnCloseAd = gpGameMainBtnCloseAd;
    this.gpGameMainNewUserAdClose = gpGameMainNewUserAdClose;
    this.gpGameMainNewUserAdImage = gpGameMainNewUserAdImage;
    this.gpGameMainNewUserAdRoot = gpGameMainNewUserAdRoot;
    this.ivFloatAd = ivFloatAd;
    this.mjFloatPointAdClose = mjFloatPointAdClose;
    this.mjFloatPointAdImage = mjFloatPointAdImage;
    this.mjFloatPointAdRoot = mjFloatPointAdRoot;
    this.purchaseAmountFloatProgress = purchaseAmountFloatProgress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to make layout params for, so the root's
    // layout_ attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that suit it, but attachToRoot stays
    // false so that the call returns the inflated view and not the parent. Attaching, when
    // requested, is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree that is already inflated. The root is cast to CoordinatorLayout once the
   * first lookup succeeds, so a root of another type fails with ClassCastException, not with the
   * missing-view error.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that failed. The
    // step order therefore decides which id is reported: if both the view pager and the float
    // progress bar are absent, the message names only the view pager.
    missingId: {
      id = R.id.activity_main_tabs_indicator;
      // findChildViewById searches the views below rootView, not rootView itself, so an id placed
      // on the root would not match here.
      MainTabsIndicator tabsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabsIndicator == null) {
        break missingId;
      }

      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

      id = R.id.activity_main_tabs_viewpager;
      MainViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.gp_game_main_ad_big_image;
      ImageView gpGameMainAdBigImage = ViewBindings.findChildViewById(rootView, id);
      if (gpGameMainAdBigImage == null) {
        break missingId;
      }

      id = R.id.gp_game_main_big_ad_root;
      FrameLayout gpGameMainBigAdRoot = ViewBindings.findChildViewById(rootView, id);
      if (gpGameMainBigAdRoot == null) {
        break missingId;
      }

      id = R.id.gp_game_main_btn_close_ad;
      ImageView gpGameMainBtnCloseAd = ViewBindings.findChildViewById(rootView, id);
      if (gpGameMainBtnCloseAd == null) {
        break missingId;
      }

      id = R.id.gp_game_main_new_user_ad_close;
      ImageView gpGameMainNewUserAdClose = ViewBindings.findChildViewById(rootView, id);
      if (gpGameMainNewUserAdClose == null) {
        break missingId;
      }

      id = R.id.gp_game_main_new_user_ad_image;
      ImageView gpGameMainNewUserAdImage = ViewBindings.findChildViewById(rootView, id);
      if (gpGameMainNewUserAdImage == null) {
        break missingId;
      }

      id = R.id.gp_game_main_new_user_ad_root;
      FrameLayout gpGameMainNewUserAdRoot = ViewBindings.findChildViewById(rootView, id);
      if (gpGameMainNewUserAdRoot == null) {
        break missingId;
      }

      id = R.id.iv_float_ad;
      CommonImageView ivFloatAd = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatAd == null) {
        break missingId;
      }

      id = R.id.mj_float_point_ad_close;
      ImageView mjFloatPointAdClose = ViewBindings.findChildViewById(rootView, id);
      if (mjFloatPointAdClose == null) {
        break missingId;
      }

      id = R.id.mj_float_point_ad_image;
      ImageView mjFloatPointAdImage = ViewBindings.findChildViewById(rootView, id);
      if (mjFloatPointAdImage == null) {
        break missingId;
      }

      id = R.id.mj_float_point_ad_root;
      FrameLayout mjFloatPointAdRoot = ViewBindings.findChildViewById(rootView, id);
      if (mjFloatPointAdRoot == null) {
        break missingId;
      }

      id = R.id.purchase_amount_float_progress;
      FloatCircleProgressBar purchaseAmountFloatProgress = ViewBindings.findChildViewById(rootView, id);
      if (purchaseAmountFloatProgress == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Several neighbouring
      // parameters share the ImageView or FrameLayout type, so a swap would still compile and bind
      // the wrong view to a field.
      return new ActivityMainBinding((CoordinatorLayout) rootView, tabsIndicator, contentLayout,
          viewPager, gpGameMainAdBigImage, gpGameMainBigAdRoot, gpGameMainBtnCloseAd,
          gpGameMainNewUserAdClose, gpGameMainNewUserAdImage, gpGameMainNewUserAdRoot, ivFloatAd,
          mjFloatPointAdClose, mjFloatPointAdImage, mjFloatPointAdRoot,
          purchaseAmountFloatProgress);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A binding is never returned partly filled: any missing required view ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
