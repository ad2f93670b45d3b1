/*
 * Holds references to the ten child views of the widget_recommend_module_banner_game layout under
 * its ConstraintLayout root. These are a FlowLayout, two CommonImageView fields, three TextViews,
 * a plain View, a discount label, a nested ConstraintLayout and a FrameLayout. bind looks the ten
 * children up by id in field order and either returns a binding with all of them or throws naming
 * the first id not found. inflate creates the tree and then calls bind.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.FlowLayout;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.common.view.widget.BTDiscountLabelView;

public final class WidgetRecommendModuleBannerGameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FlowLayout gameModuleBannerBottomLayout;

  @NonNull
  public final CommonImageView gameModuleBannerGameBanner;

  @NonNull
  public final TextView gameModuleBannerGameCategory;

  /**
   * Typed as plain View, so the lookup accepts any view class with that id, and callers must cast
   * for anything type-specific.
   */
  @NonNull
  public final View gameModuleBannerGameDesc;

  @NonNull
  public final BTDiscountLabelView gameModuleBannerGameDiscount;

  @NonNull
  public final CommonImageView gameModuleBannerGameIcon;

  @NonNull
  public final TextView gameModuleBannerGameName;

  @NonNull
  public final ConstraintLayout gameModuleBannerGameNameLayout;

  @NonNull
  public final TextView gameModuleBannerGameNewServer;

  /**
   * Found among the children by id, this FrameLayout is a different view from rootView, the
   * ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final FrameLayout gameModuleBannerGameRoot;

  /**
   * bind is the path that guarantees every argument is non-null. Direct callers must supply views
   * from the same tree themselves.
   */
  public WidgetRecommendModuleBannerGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout gameModuleBannerBottomLayout, @NonNull CommonImageView gameModuleBannerGameBanner,
      @NonNull TextView gameModuleBannerGameCategory, @NonNull View gameModuleBannerGameDesc,
      @NonNull BTDiscountLabelView gameModuleBannerGameDiscount, @NonNull CommonImageView gameModuleBannerGameIcon,
      @NonNull TextView gameModuleBannerGameName, @NonNull ConstraintLayout gameModuleBannerGameNameLayout,
      @NonNull TextView gameModuleBannerGameNewServer, @NonNull FrameLayout gameModuleBannerGameRoot) {
    this.rootView = rootView;
    this.gameModuleBannerBottomLayout = gameModuleBannerBottomLayout;
    this.gameModuleBannerGameBanner = gameModuleBannerGameBanner;
    this.gameModuleBannerGameCategory = gameModuleBannerGameCategory;
    this.gameModuleBannerGameDesc = gameModuleBannerGameDesc;
    this.gameModuleBannerGameDiscount = gameModuleBannerGameDiscount;
    this.gameModuleBannerGameIcon = gameModuleBannerGameIcon;
    this.gameModuleBannerGameName = gameModuleBannerGameName;
    this.gameModuleBannerGameNameLayout = gameModuleBannerGameNameLayout;
    this.gameModuleBannerGameNewServer = gameModuleBannerGameNewServer;
    this.gameModuleBannerGameRoot = gameModuleBannerGameRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRecommendModuleBannerGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params. Attaching happens in the next step if
    // requested, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_recommend_module_banner_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRecommendModuleBannerGameBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so at a break it holds the id of the view that
    // returned null.
    missingId: {
      id = R.id.game_module_banner_bottom_layout;
      FlowLayout gameModuleBannerBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameModuleBannerBottomLayout == null) {
        break missingId;
      }

      id = R.id.game_module_banner_game_banner;
      CommonImageView gameModuleBannerGameBanner = ViewBindings.findChildViewById(rootView, id);
      if (gameModuleBannerGameBanner == null) {
        break missingId;
      }

      id = R.id.game_module_banner_game_category;
      TextView gameModuleBannerGameCategory = ViewBindings.findChildViewById(rootView, id);
      if (gameModuleBannerGameCategory == null) {
        break missingId;
      }

      id = R.id.game_module_banner_game_desc;
      View gameModuleBannerGameDesc = ViewBindings.findChildViewById(rootView, id);
      if (gameModuleBannerGameDesc == null) {
        break missingId;
      }

      id = R.id.game_module_banner_game_discount;
      BTDiscountLabelView gameModuleBannerGameDiscount = ViewBindings.findChildViewById(rootView, id);
      if (gameModuleBannerGameDiscount == null) {
        break missingId;
      }

      id = R.id.game_module_banner_game_icon;
      CommonImageView gameModuleBannerGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameModuleBannerGameIcon == null) {
        break missingId;
      }

      id = R.id.game_module_banner_game_name;
      TextView gameModuleBannerGameName = ViewBindings.findChildViewById(rootView, id);
      if (gameModuleBannerGameName == null) {
        break missingId;
      }

      // findChildViewById searches the whole subtree under each child of the root, so views nested
      // inside layouts are found as well as direct children.
      id = R.id.game_module_banner_game_name_layout;
      ConstraintLayout gameModuleBannerGameNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameModuleBannerGameNameLayout == null) {
        break missingId;
      }

      id = R.id.game_module_banner_game_new_server;
      TextView gameModuleBannerGameNewServer = ViewBindings.findChildViewById(rootView, id);
      if (gameModuleBannerGameNewServer == null) {
        break missingId;
      }

      // Looked up like any other child. A view with this id would be missed only if it were the
      // root itself, since the search starts at the root's children.
      id = R.id.game_module_banner_game_root;
      FrameLayout gameModuleBannerGameRoot = ViewBindings.findChildViewById(rootView, id);
      if (gameModuleBannerGameRoot == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view is not a ConstraintLayout, even after
      // all ten lookups have succeeded.
      return new WidgetRecommendModuleBannerGameBinding((ConstraintLayout) rootView, gameModuleBannerBottomLayout,
          gameModuleBannerGameBanner, gameModuleBannerGameCategory, gameModuleBannerGameDesc, gameModuleBannerGameDiscount, gameModuleBannerGameIcon, gameModuleBannerGameName, gameModuleBannerGameNameLayout,
          gameModuleBannerGameNewServer, gameModuleBannerGameRoot);
    }
    // For example, if only game_module_banner_game_new_server were absent, the first eight lookups
    // pass and id holds that id. The exception message ends with its package:id/entry name, and
    // the game root lookup after it is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
