/*
 * Binds the favorite rebate post holder layout by turning an inflated root view into typed
 * references to its child views. The static bind method looks up each required child by resource
 * id in a fixed order and stops at the first one that is absent, naming it in the exception. When
 * every view is found, it passes all of them to the constructor, which only stores them. The root
 * also fills the container field, so rootView, container and getRoot all give the same
 * ConstraintLayout.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.game_detail.widget.GameDetailRebateView;

public final class HolderFavoritePostRebaseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final RelativeLayout commentContentBottomRoot;

  @NonNull
  public final CommonImageView communityPostGameIcon;

  @NonNull
  public final GameDetailRebateView rebateContentGride;

  @NonNull
  public final LinearLayout rebateContentRoot;

  @NonNull
  public final TextView communityPostRebateContentTitle;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final ImageView point;

  @NonNull
  public final TextView time;

  /**
   * Stores each reference without checking it. The non-null annotations state the contract but do
   * not enforce it, so code that calls this directly instead of bind must pass real views.
   */
  public HolderFavoritePostRebaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull RelativeLayout commentContentBottomRoot,
      @NonNull CommonImageView communityPostGameIcon, @NonNull GameDetailRebateView rebateContentGride,
      @NonNull LinearLayout rebateContentRoot, @NonNull TextView communityPostRebateContentTitle,
      @NonNull ConstraintLayout container, @NonNull TextView gameName, @NonNull ImageView point,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.commentContentBottomRoot = commentContentBottomRoot;
    this.communityPostGameIcon = communityPostGameIcon;
    this.rebateContentGride = rebateContentGride;
    this.rebateContentRoot = rebateContentRoot;
    this.communityPostRebateContentTitle = communityPostRebateContentTitle;
    this.container = container;
    this.gameName = gameName;
    this.point = point;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects a ConstraintLayout root that holds every listed id. A missing id ends in a
   * NullPointerException that names it, and a root of any other type fails with a
   * ClassCastException at the casts below.
   */
  @NonNull
  public static HolderFavoritePostRebaseBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id that was not
    // found. Only the first missing view in lookup order is reported, even if several are absent.
    missingId: {
      id = R.id.cancel_btn;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has that id.
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.community_post_comment_content_bottom_root;
      RelativeLayout commentContentBottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (commentContentBottomRoot == null) {
        break missingId;
      }

      id = R.id.community_post_game_icon;
      CommonImageView communityPostGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (communityPostGameIcon == null) {
        break missingId;
      }

      id = R.id.community_post_rebate_content_gride;
      GameDetailRebateView rebateContentGride = ViewBindings.findChildViewById(rootView, id);
      if (rebateContentGride == null) {
        break missingId;
      }

      id = R.id.community_post_rebate_content_root;
      LinearLayout rebateContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (rebateContentRoot == null) {
        break missingId;
      }

      id = R.id.community_post_rebate_content_title;
      TextView communityPostRebateContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (communityPostRebateContentTitle == null) {
        break missingId;
      }

      // The container is the root itself, cast rather than looked up, because the child search
      // never matches the root.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.point;
      ImageView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      // This id comes from the com.sdk R class rather than the app's own R, so the lookup only
      // succeeds if the layout uses that id.
      id = com.sdk.R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new HolderFavoritePostRebaseBinding((ConstraintLayout) rootView, cancelBtn,
          commentContentBottomRoot, communityPostGameIcon, rebateContentGride, rebateContentRoot,
          communityPostRebateContentTitle, container, gameName, point, time);
    }
    // Reached only through a break. getResourceName turns the saved numeric id into its full
    // resource name, so a missing game_name view produces a message that ends in the
    // package-qualified name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
