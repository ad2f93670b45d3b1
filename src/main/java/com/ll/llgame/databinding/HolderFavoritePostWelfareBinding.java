/*
 * Binds the favorite welfare post holder layout by turning an inflated ConstraintLayout root into
 * typed, final view fields. bind checks each required child in a fixed order, with the welfare
 * content view checked last after the time text, and throws as soon as one id cannot be found. If
 * every view is found, the constructor stores them as given, and container refers to the root
 * itself.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.community.view.PostWelfareContentView;

public final class HolderFavoritePostWelfareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final RelativeLayout commentContentBottomRoot;

  @NonNull
  public final CommonImageView communityPostGameIcon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final ImageView point;

  @NonNull
  public final TextView time;

  @NonNull
  public final PostWelfareContentView tvCommunityPostWelfareContent;

  /**
   * Stores references without validation. Only instances created through bind are sure to hold
   * non-null views.
   */
  public HolderFavoritePostWelfareBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull RelativeLayout commentContentBottomRoot,
      @NonNull CommonImageView communityPostGameIcon, @NonNull ConstraintLayout container,
      @NonNull TextView gameName, @NonNull ImageView point, @NonNull TextView time,
      @NonNull PostWelfareContentView tvCommunityPostWelfareContent) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.commentContentBottomRoot = commentContentBottomRoot;
    this.communityPostGameIcon = communityPostGameIcon;
    this.container = container;
    this.gameName = gameName;
    this.point = point;
    this.time = time;
    this.tvCommunityPostWelfareContent = tvCommunityPostWelfareContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Throws a NullPointerException naming the first missing id in lookup order, and a
   * ClassCastException if the root is not a ConstraintLayout.
   */
  @NonNull
  public static HolderFavoritePostWelfareBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the lookup that failed, which the error path needs to build its
    // message.
    missingId: {
      id = R.id.cancel_btn;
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

      // The root is reused as the container because the child search covers only descendants and
      // could never return it.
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

      // Taken from com.sdk.R rather than the app's R class.
      id = com.sdk.R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Checked last, so if this view and an earlier one are both missing, the earlier id is the
      // one reported.
      id = R.id.tv_community_post_welfare_content;
      PostWelfareContentView tvCommunityPostWelfareContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityPostWelfareContent == null) {
        break missingId;
      }

      return new HolderFavoritePostWelfareBinding((ConstraintLayout) rootView, cancelBtn,
          commentContentBottomRoot, communityPostGameIcon, container, gameName, point, time, tvCommunityPostWelfareContent);
    }
    // The resource name makes the exception point at the missing view, for example the
    // package-qualified name of tv_community_post_welfare_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
