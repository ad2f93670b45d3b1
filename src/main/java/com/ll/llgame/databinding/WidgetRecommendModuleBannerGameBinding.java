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

/**
 * Binds widget_recommend_module_banner_game, rooted at a ConstraintLayout with ten looked-up
 * views. bind ensures all of them are non-null.
 */
public final class WidgetRecommendModuleBannerGameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FlowLayout bottomLayout;

  @NonNull
  public final CommonImageView gameBanner;

  @NonNull
  public final TextView gameCategory;

  @NonNull
  public final View gameDesc;

  @NonNull
  public final BTDiscountLabelView gameDiscount;

  @NonNull
  public final CommonImageView gameIcon;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final ConstraintLayout gameNameLayout;

  @NonNull
  public final TextView gameNewServer;

  @NonNull
  public final FrameLayout gameRoot;

  public WidgetRecommendModuleBannerGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout bottomLayout, @NonNull CommonImageView gameBanner,
      @NonNull TextView gameCategory, @NonNull View gameDesc,
      @NonNull BTDiscountLabelView gameDiscount, @NonNull CommonImageView gameIcon,
      @NonNull TextView gameName, @NonNull ConstraintLayout gameNameLayout,
      @NonNull TextView gameNewServer, @NonNull FrameLayout gameRoot) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.gameBanner = gameBanner;
    this.gameCategory = gameCategory;
    this.gameDesc = gameDesc;
    this.gameDiscount = gameDiscount;
    this.gameIcon = gameIcon;
    this.gameName = gameName;
    this.gameNameLayout = gameNameLayout;
    this.gameNewServer = gameNewServer;
    this.gameRoot = gameRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRecommendModuleBannerGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachRoot false makes inflate return the inflated root rather than parent. parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.widget_recommend_module_banner_game, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRecommendModuleBannerGameBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first of the ten views not
    // found. The lookups after it never run.
    missingId: {
      id = R.id.game_module_banner_bottom_layout;
      // findChildViewById casts to the declared type, so a view of another class under this id
      // throws ClassCastException instead of reaching the break.
      FlowLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.game_module_banner_game_banner;
      CommonImageView gameBanner = ViewBindings.findChildViewById(rootView, id);
      if (gameBanner == null) {
        break missingId;
      }

      id = R.id.game_module_banner_game_category;
      TextView gameCategory = ViewBindings.findChildViewById(rootView, id);
      if (gameCategory == null) {
        break missingId;
      }

      id = R.id.game_module_banner_game_desc;
      // gameDesc is declared as plain View, so any view class with this id is accepted.
      View gameDesc = ViewBindings.findChildViewById(rootView, id);
      if (gameDesc == null) {
        break missingId;
      }

      id = R.id.game_module_banner_game_discount;
      BTDiscountLabelView gameDiscount = ViewBindings.findChildViewById(rootView, id);
      if (gameDiscount == null) {
        break missingId;
      }

      id = R.id.game_module_banner_game_icon;
      CommonImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.game_module_banner_game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.game_module_banner_game_name_layout;
      ConstraintLayout gameNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameNameLayout == null) {
        break missingId;
      }

      id = R.id.game_module_banner_game_new_server;
      TextView gameNewServer = ViewBindings.findChildViewById(rootView, id);
      if (gameNewServer == null) {
        break missingId;
      }

      // gameRoot is found among rootView's children and is a different view from rootView.
      id = R.id.game_module_banner_game_root;
      FrameLayout gameRoot = ViewBindings.findChildViewById(rootView, id);
      if (gameRoot == null) {
        break missingId;
      }

      // Only the root cast remains. A root that is not a ConstraintLayout throws
      // ClassCastException.
      return new WidgetRecommendModuleBannerGameBinding((ConstraintLayout) rootView, bottomLayout,
          gameBanner, gameCategory, gameDesc, gameDiscount, gameIcon, gameName, gameNameLayout,
          gameNewServer, gameRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
