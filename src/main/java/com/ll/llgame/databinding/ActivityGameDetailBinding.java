/*
 * Binds the game detail layout, whose root is a RelativeLayout, to eight typed fields. These are a
 * RecyclerView, a LinearLayout content area, a FrameLayout, a NestedScrollView, an ImageView, a
 * bottom LinearLayout, the root again as rootAlias, and a GPGameTitleBar. The inflate overloads
 * inflate the layout and hand it to bind. bind looks up seven children by id in order, takes
 * rootAlias by casting the root, and throws naming the first id it cannot find.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

public final class ActivityGameDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView communityRecyclerView;

  @NonNull
  public final LinearLayout gameDetailContentLayout;

  @NonNull
  public final FrameLayout gameDetailContentRoot;

  @NonNull
  public final NestedScrollView gameDetailScrollView;

  @NonNull
  public final ImageView ivGameDetailFloatingBackToTop;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * Same object as rootView; the root carries this id, and findChildViewById never checks the root
   * itself, so bind casts instead of searching.
   */
  @NonNull
  public final RelativeLayout rootAlias;

  @NonNull
  public final GPGameTitleBar titleBarGameDetail;

  /**
   * Keeps the references as passed; existence is guaranteed only when the instance comes from
   * bind.
   */
  public ActivityGameDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView communityRecyclerView, @NonNull LinearLayout gameDetailContentLayout,
      @NonNull FrameLayout gameDetailContentRoot, @NonNull NestedScrollView gameDetailScrollView,
      @NonNull ImageView ivGameDetailFloatingBackToTop, @NonNull LinearLayout layoutBottom,
      @NonNull RelativeLayout rootAlias, @NonNull GPGameTitleBar titleBarGameDetail) {
    this.rootView = rootView;
    this.communityRecyclerView = communityRecyclerView;
    this.gameDetailContentLayout = gameDetailContentLayout;
    this.gameDetailContentRoot = gameDetailContentRoot;
    this.gameDetailScrollView = gameDetailScrollView;
    this.ivGameDetailFloatingBackToTop = ivGameDetailFloatingBackToTop;
    this.layoutBottom = layoutBottom;
    this.rootAlias = rootAlias;
    this.titleBarGameDetail = titleBarGameDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout root's XML layout attributes get no LayoutParams and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A supplied parent provides LayoutParams while attach stays false; attaching is done below
    // only on request.
    View root = inflater.inflate(R.layout.activity_game_detail, parent, false);
    if (attachToParent) {
      // true must come with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameDetailBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Example: if only title_bar_game_detail is absent, the six earlier lookups and the rootAlias
    // cast all run, then the break leaves id at title_bar_game_detail and that name is reported.
    missingId: {
      id = R.id.community_recycler_view;
      // Searches the descendants of rootView; a root that is not a ViewGroup gives null here and
      // reports community_recycler_view.
      RecyclerView communityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (communityRecyclerView == null) {
        break missingId;
      }

      id = R.id.game_detail_content_layout;
      LinearLayout gameDetailContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailContentLayout == null) {
        break missingId;
      }

      id = R.id.game_detail_content_root;
      FrameLayout gameDetailContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailContentRoot == null) {
        break missingId;
      }

      id = R.id.game_detail_scroll_view;
      NestedScrollView gameDetailScrollView = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailScrollView == null) {
        break missingId;
      }

      id = R.id.iv_game_detail_floating_back_to_top;
      ImageView ivGameDetailFloatingBackToTop = ViewBindings.findChildViewById(rootView, id);
      if (ivGameDetailFloatingBackToTop == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      // The cast runs before the title bar lookup, so a root that is not a RelativeLayout throws
      // ClassCastException here rather than the missing-view error.
      RelativeLayout rootAlias = (RelativeLayout) rootView;

      id = R.id.title_bar_game_detail;
      GPGameTitleBar titleBarGameDetail = ViewBindings.findChildViewById(rootView, id);
      if (titleBarGameDetail == null) {
        break missingId;
      }

      return new ActivityGameDetailBinding((RelativeLayout) rootView, communityRecyclerView,
          gameDetailContentLayout, gameDetailContentRoot, gameDetailScrollView,
          ivGameDetailFloatingBackToTop, layoutBottom, rootAlias, titleBarGameDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The package:type/entry resource name tells a maintainer which layout entry to restore.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
