/*
 * Binds a LinearLayout holding three ImageViews. Two inflate overloads create the layout; the
 * one-argument form forwards with no parent and no attaching. The full form attaches on request
 * and then delegates to bind, which resolves the children in a fixed order. The first absent child
 * ends binding with a NullPointerException naming its resource.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class ViewGameDetailModuleIncludeWelfareViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivGameDetailFreelyPlay;

  @NonNull
  public final ImageView ivGameDetailMonthCard;

  @NonNull
  public final ImageView ivGameDetailWelfareCoin;

  public ViewGameDetailModuleIncludeWelfareViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGameDetailFreelyPlay, @NonNull ImageView ivGameDetailMonthCard,
      @NonNull ImageView ivGameDetailWelfareCoin) {
    this.rootView = rootView;
    this.ivGameDetailFreelyPlay = ivGameDetailFreelyPlay;
    this.ivGameDetailMonthCard = ivGameDetailMonthCard;
    this.ivGameDetailWelfareCoin = ivGameDetailWelfareCoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Forwards with a null parent, so the inflater has no container to build the root's layout
   * parameters from. Whatever container later adds the view supplies its own.
   */
  @NonNull
  public static ViewGameDetailModuleIncludeWelfareViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameDetailModuleIncludeWelfareViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the root detached while the parent, if any, provides its layout parameters;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.view_game_detail_module_include_welfare_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameDetailModuleIncludeWelfareViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.iv_game_detail_freely_play;
      ImageView ivGameDetailFreelyPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivGameDetailFreelyPlay == null) {
        break missingId;
      }

      id = R.id.iv_game_detail_month_card;
      ImageView ivGameDetailMonthCard = ViewBindings.findChildViewById(rootView, id);
      if (ivGameDetailMonthCard == null) {
        break missingId;
      }

      id = R.id.iv_game_detail_welfare_coin;
      ImageView ivGameDetailWelfareCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivGameDetailWelfareCoin == null) {
        break missingId;
      }

      // The cast follows all three lookups; a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new ViewGameDetailModuleIncludeWelfareViewBinding((LinearLayout) rootView,
          ivGameDetailFreelyPlay, ivGameDetailMonthCard, ivGameDetailWelfareCoin);
    }
    // id holds the value set before the lookup that returned null. For example, if only the
    // welfare coin image is missing, the message names iv_game_detail_welfare_coin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
