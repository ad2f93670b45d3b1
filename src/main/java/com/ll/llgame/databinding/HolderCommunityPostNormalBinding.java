package com.ll.llgame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.ExpandableTextView;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.common.view.widget.LikeButton;
import com.ll.llgame.module.common.view.widget.ReplyButton;
import com.ll.llgame.module.community.view.PostUserInfoView;

/**
 * Binding for a normal community post. It shares the like and reply button ids with the activity
 * post, adds userInfo and reward, and has no top bar views.
 */
public final class HolderCommunityPostNormalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LikeButton likeButton;

  @NonNull
  public final ReplyButton replyButton;

  @NonNull
  public final ExpandableTextView content;

  @NonNull
  public final ConstraintLayout bottomButton;

  @NonNull
  public final ConstraintLayout bottomRoot;

  @NonNull
  public final TextView bottomTag;

  @NonNull
  public final CommonImageView contentImage;

  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final PostUserInfoView userInfo;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView reward;

  /**
   * Arguments of the same type, such as the ConstraintLayout ones, can be swapped without a
   * compile error. Keep the order bind uses.
   */
  public HolderCommunityPostNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull LikeButton likeButton, @NonNull ReplyButton replyButton,
      @NonNull ExpandableTextView content, @NonNull ConstraintLayout bottomButton,
      @NonNull ConstraintLayout bottomRoot, @NonNull TextView bottomTag,
      @NonNull CommonImageView contentImage, @NonNull LinearLayout contentRoot,
      @NonNull TextView contentTitle, @NonNull PostUserInfoView userInfo,
      @NonNull ConstraintLayout container, @NonNull ImageView reward) {
    this.rootView = rootView;
    this.likeButton = likeButton;
    this.replyButton = replyButton;
    this.content = content;
    this.bottomButton = bottomButton;
    this.bottomRoot = bottomRoot;
    this.bottomTag = bottomTag;
    this.contentImage = contentImage;
    this.contentRoot = contentRoot;
    this.contentTitle = contentTitle;
    this.userInfo = userInfo;
    this.container = container;
    this.reward = reward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCommunityPostNormalBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      // The lookup order is fixed. With several views absent, only the first missing one in this
      // order is reported.
      id = R.id.community_comment_like_btn;
      LikeButton likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.community_comment_reply_btn;
      ReplyButton replyButton = ViewBindings.findChildViewById(rootView, id);
      if (replyButton == null) {
        break missingId;
      }

      id = R.id.community_post_comment_content;
      ExpandableTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.community_post_comment_content_bottom_button;
      ConstraintLayout bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.community_post_comment_content_bottom_root;
      ConstraintLayout bottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (bottomRoot == null) {
        break missingId;
      }

      id = R.id.community_post_comment_content_bottom_tag;
      TextView bottomTag = ViewBindings.findChildViewById(rootView, id);
      if (bottomTag == null) {
        break missingId;
      }

      id = R.id.community_post_comment_content_image;
      CommonImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.community_post_comment_content_root;
      LinearLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.community_post_comment_content_title;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.community_post_comment_user_info;
      // The layout must declare PostUserInfoView, or a subclass, under this id. Otherwise the
      // assignment cast fails with ClassCastException.
      PostUserInfoView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // container is the root itself and needs no lookup. It holds the same reference as rootView.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_community_comment_reward;
      ImageView reward = ViewBindings.findChildViewById(rootView, id);
      if (reward == null) {
        break missingId;
      }

      return new HolderCommunityPostNormalBinding((ConstraintLayout) rootView, likeButton,
          replyButton, content, bottomButton, bottomRoot, bottomTag, contentImage, contentRoot,
          contentTitle, userInfo, container, reward);
    }
    // Only a break reaches here, and id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
