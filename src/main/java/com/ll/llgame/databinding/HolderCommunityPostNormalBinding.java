/*
 * Binds a community post card of the normal kind. Its ConstraintLayout root holds like and reply
 * buttons, an expandable comment text, a bottom area with button, root and tag, an image, a
 * content column, a title, a user info view and a reward icon. bind resolves eleven children in a
 * fixed order and stops at the first absent one to throw with its resource name; otherwise it
 * hands all references to the constructor. The root serves both as rootView and as container.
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

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.ExpandableTextView;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.common.view.widget.LikeButton;
import com.ll.llgame.module.common.view.widget.ReplyButton;
import com.ll.llgame.module.community.view.PostUserInfoView;

public final class HolderCommunityPostNormalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LikeButton communityCommentLikeBtn;

  @NonNull
  public final ReplyButton communityCommentReplyBtn;

  @NonNull
  public final ExpandableTextView communityPostCommentContent;

  @NonNull
  public final ConstraintLayout communityPostCommentContentBottomButton;

  @NonNull
  public final ConstraintLayout communityPostCommentContentBottomRoot;

  @NonNull
  public final TextView communityPostCommentContentBottomTag;

  @NonNull
  public final CommonImageView communityPostCommentContentImage;

  /**
   * Shortened name for the id community_post_comment_content_root, unlike most sibling fields,
   * which follow their ids in full.
   */
  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final TextView communityPostCommentContentTitle;

  /**
   * PostUserInfoView comes from the community module's view package; it must sit under
   * community_post_comment_user_info or bind fails.
   */
  @NonNull
  public final PostUserInfoView communityPostCommentUserInfo;

  /**
   * Filled from the root cast, not a child lookup, so it is the same view as rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivCommunityCommentReward;

  /**
   * Takes every reference positionally. Four ConstraintLayouts and two TextViews share types, so
   * swapping two in a call compiles yet wires the wrong views.
   */
  public HolderCommunityPostNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull LikeButton communityCommentLikeBtn, @NonNull ReplyButton communityCommentReplyBtn,
      @NonNull ExpandableTextView communityPostCommentContent, @NonNull ConstraintLayout communityPostCommentContentBottomButton,
      @NonNull ConstraintLayout communityPostCommentContentBottomRoot, @NonNull TextView communityPostCommentContentBottomTag,
      @NonNull CommonImageView communityPostCommentContentImage, @NonNull LinearLayout contentRoot,
      @NonNull TextView communityPostCommentContentTitle, @NonNull PostUserInfoView communityPostCommentUserInfo,
      @NonNull ConstraintLayout container, @NonNull ImageView ivCommunityCommentReward) {
    this.rootView = rootView;
    this.communityCommentLikeBtn = communityCommentLikeBtn;
    this.communityCommentReplyBtn = communityCommentReplyBtn;
    this.communityPostCommentContent = communityPostCommentContent;
    this.communityPostCommentContentBottomButton = communityPostCommentContentBottomButton;
    this.communityPostCommentContentBottomRoot = communityPostCommentContentBottomRoot;
    this.communityPostCommentContentBottomTag = communityPostCommentContentBottomTag;
    this.communityPostCommentContentImage = communityPostCommentContentImage;
    this.contentRoot = contentRoot;
    this.communityPostCommentContentTitle = communityPostCommentContentTitle;
    this.communityPostCommentUserInfo = communityPostCommentUserInfo;
    this.container = container;
    this.ivCommunityCommentReward = ivCommunityCommentReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Example: with the image present but the content column id absent, the lookups for title, user
   * info and reward are skipped. The message names community_post_comment_content_root.
   */
  @NonNull
  public static HolderCommunityPostNormalBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      // The activity card binding uses the same like and reply button ids, so each of the two
      // layouts must carry these ids for its bind to succeed.
      id = R.id.community_comment_like_btn;
      LikeButton communityCommentLikeBtn = ViewBindings.findChildViewById(rootView, id);
      if (communityCommentLikeBtn == null) {
        break missingId;
      }

      id = R.id.community_comment_reply_btn;
      ReplyButton communityCommentReplyBtn = ViewBindings.findChildViewById(rootView, id);
      if (communityCommentReplyBtn == null) {
        break missingId;
      }

      id = R.id.community_post_comment_content;
      ExpandableTextView communityPostCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (communityPostCommentContent == null) {
        break missingId;
      }

      id = R.id.community_post_comment_content_bottom_button;
      ConstraintLayout communityPostCommentContentBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (communityPostCommentContentBottomButton == null) {
        break missingId;
      }

      id = R.id.community_post_comment_content_bottom_root;
      ConstraintLayout communityPostCommentContentBottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (communityPostCommentContentBottomRoot == null) {
        break missingId;
      }

      id = R.id.community_post_comment_content_bottom_tag;
      TextView communityPostCommentContentBottomTag = ViewBindings.findChildViewById(rootView, id);
      if (communityPostCommentContentBottomTag == null) {
        break missingId;
      }

      id = R.id.community_post_comment_content_image;
      CommonImageView communityPostCommentContentImage = ViewBindings.findChildViewById(rootView, id);
      if (communityPostCommentContentImage == null) {
        break missingId;
      }

      id = R.id.community_post_comment_content_root;
      LinearLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.community_post_comment_content_title;
      TextView communityPostCommentContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (communityPostCommentContentTitle == null) {
        break missingId;
      }

      // A view found at this id that is not a PostUserInfoView fails with ClassCastException on
      // this assignment, rather than with the missing-view message.
      id = R.id.community_post_comment_user_info;
      PostUserInfoView communityPostCommentUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (communityPostCommentUserInfo == null) {
        break missingId;
      }

      // Cast after ten lookups and before the reward icon; a root of another type throws
      // ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_community_comment_reward;
      ImageView ivCommunityCommentReward = ViewBindings.findChildViewById(rootView, id);
      if (ivCommunityCommentReward == null) {
        break missingId;
      }

      // Casts rootView a second time for the first argument; it and container reference the same
      // ConstraintLayout.
      return new HolderCommunityPostNormalBinding((ConstraintLayout) rootView, communityCommentLikeBtn,
          communityCommentReplyBtn, communityPostCommentContent, communityPostCommentContentBottomButton, communityPostCommentContentBottomRoot, communityPostCommentContentBottomTag, communityPostCommentContentImage, contentRoot,
          communityPostCommentContentTitle, communityPostCommentUserInfo, container, ivCommunityCommentReward);
    }
    // Only a break reaches this point, so id is the first failed lookup; the thrown
    // NullPointerException carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
