/*
 * Binds the views of a community rebate post item: a top bar with an image, an arrow and a title,
 * and a content area with a title, a GameDetailRebateView and a bottom tag. bind resolves each
 * required child of an inflated ConstraintLayout root by id in a fixed order and builds the
 * binding only when all are found. Otherwise it throws, naming the first missing id. getRoot
 * returns that root.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;
import com.ll.llgame.module.game_detail.widget.GameDetailRebateView;

public final class HolderCommunityPostRebateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView communityPostRebateContentBottomTag;

  @NonNull
  public final GameDetailRebateView contentGrid;

  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final TextView communityPostRebateContentTitle;

  /**
   * Same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView topBarImage;

  @NonNull
  public final ImageView topBarArrow;

  @NonNull
  public final TextView tvCommunityPostRebateTopBarTitle;

  /**
   * Assigns the views as given with no checks. bind confirms each one is non-null before calling
   * this.
   */
  public HolderCommunityPostRebateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView communityPostRebateContentBottomTag, @NonNull GameDetailRebateView contentGrid,
      @NonNull LinearLayout contentRoot, @NonNull TextView communityPostRebateContentTitle,
      @NonNull ConstraintLayout container, @NonNull ImageView topBarImage,
      @NonNull ImageView topBarArrow, @NonNull TextView tvCommunityPostRebateTopBarTitle) {
    this.rootView = rootView;
    this.communityPostRebateContentBottomTag = communityPostRebateContentBottomTag;
    this.contentGrid = contentGrid;
    this.contentRoot = contentRoot;
    this.communityPostRebateContentTitle = communityPostRebateContentTitle;
    this.container = container;
    this.topBarImage = topBarImage;
    this.topBarArrow = topBarArrow;
    this.tvCommunityPostRebateTopBarTitle = tvCommunityPostRebateTopBarTitle;
  }

  @NonNull
  public static HolderCommunityPostRebateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes its id before searching, so a break leaves the failing id behind. For
    // example, a missing iv_community_post_rebate_top_bar stops the search after four successful
    // lookups, and the arrow and title ids are never tried.
    missingId: {
      id = R.id.community_post_rebate_content_bottom_tag;
      TextView communityPostRebateContentBottomTag = ViewBindings.findChildViewById(rootView, id);
      if (communityPostRebateContentBottomTag == null) {
        break missingId;
      }

      id = R.id.community_post_rebate_content_gride;
      GameDetailRebateView contentGrid = ViewBindings.findChildViewById(rootView, id);
      if (contentGrid == null) {
        break missingId;
      }

      id = R.id.community_post_rebate_content_root;
      LinearLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.community_post_rebate_content_title;
      TextView communityPostRebateContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (communityPostRebateContentTitle == null) {
        break missingId;
      }

      // The root is the container itself, so this step has no id and cannot raise the missing-view
      // error. The cast still throws ClassCastException for a root of any other class.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_community_post_rebate_top_bar;
      ImageView topBarImage = ViewBindings.findChildViewById(rootView, id);
      if (topBarImage == null) {
        break missingId;
      }

      id = R.id.iv_community_post_rebate_top_bar_arrow;
      ImageView topBarArrow = ViewBindings.findChildViewById(rootView, id);
      if (topBarArrow == null) {
        break missingId;
      }

      id = R.id.tv_community_post_rebate_top_bar_title;
      TextView tvCommunityPostRebateTopBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityPostRebateTopBarTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The first and sixth arguments are the same
      // root object.
      return new HolderCommunityPostRebateBinding((ConstraintLayout) rootView, communityPostRebateContentBottomTag,
          contentGrid, contentRoot, communityPostRebateContentTitle, container, topBarImage, topBarArrow,
          tvCommunityPostRebateTopBarTitle);
    }
    // Converts the failing id into its resource name so the NullPointerException message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the root as a ConstraintLayout rather than a plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
