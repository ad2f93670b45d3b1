/*
 * Binds a community post card of the activity kind. Its ConstraintLayout root contains like and
 * reply buttons, an expandable content text, a bottom area with button and tag, an image, a
 * content column, a title, and a top bar with icon, arrow and title. bind resolves twelve children
 * in a fixed sequence, abandons the sequence at the first absent one and throws naming it;
 * otherwise it passes everything to the constructor. The root is also kept as container, so two
 * fields share one view.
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

public final class HolderCommunityPostActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LikeButton communityCommentLikeBtn;

  @NonNull
  public final ReplyButton communityCommentReplyBtn;

  @NonNull
  public final ExpandableTextView communityPostActivityContent;

  @NonNull
  public final ConstraintLayout communityPostActivityContentBottomButton;

  /**
   * The field name is shortened from its id community_post_activity_content_bottom_root; search
   * the layout by that id, not by the field name.
   */
  @NonNull
  public final ConstraintLayout bottomRoot;

  @NonNull
  public final TextView communityPostActivityContentBottomTag;

  @NonNull
  public final CommonImageView communityPostActivityContentImage;

  /**
   * The field name is shortened from its id community_post_activity_content_root; the layout uses
   * that id.
   */
  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final TextView communityPostActivityContentTitle;

  /**
   * Not looked up: bind assigns the root cast to ConstraintLayout, so this is rootView again.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivCommunityPostActivityTopBar;

  @NonNull
  public final ImageView ivCommunityPostActivityTopBarArrow;

  @NonNull
  public final TextView tvCommunityPostActivityTopBarTitle;

  /**
   * Arguments are matched by position only. Several share a type (four ConstraintLayouts, two
   * ImageViews, three TextViews), so swapping two of them in a call compiles and binds the wrong
   * views.
   */
  public HolderCommunityPostActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LikeButton communityCommentLikeBtn, @NonNull ReplyButton communityCommentReplyBtn,
      @NonNull ExpandableTextView communityPostActivityContent, @NonNull ConstraintLayout communityPostActivityContentBottomButton,
      @NonNull ConstraintLayout bottomRoot, @NonNull TextView communityPostActivityContentBottomTag,
      @NonNull CommonImageView communityPostActivityContentImage, @NonNull LinearLayout contentRoot,
      @NonNull TextView communityPostActivityContentTitle, @NonNull ConstraintLayout container, @NonNull ImageView ivCommunityPostActivityTopBar,
      @NonNull ImageView ivCommunityPostActivityTopBarArrow, @NonNull TextView tvCommunityPostActivityTopBarTitle) {
    this.rootView = rootView;
    this.communityCommentLikeBtn = communityCommentLikeBtn;
    this.communityCommentReplyBtn = communityCommentReplyBtn;
    this.communityPostActivityContent = communityPostActivityContent;
    this.communityPostActivityContentBottomButton = communityPostActivityContentBottomButton;
    this.bottomRoot = bottomRoot;
    this.communityPostActivityContentBottomTag = communityPostActivityContentBottomTag;
    this.communityPostActivityContentImage = communityPostActivityContentImage;
    this.contentRoot = contentRoot;
    this.communityPostActivityContentTitle = communityPostActivityContentTitle;
    this.container = container;
    this.ivCommunityPostActivityTopBar = ivCommunityPostActivityTopBar;
    this.ivCommunityPostActivityTopBarArrow = ivCommunityPostActivityTopBarArrow;
    this.tvCommunityPostActivityTopBarTitle = tvCommunityPostActivityTopBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Example of ordering: with the content title present but the top bar arrow missing, lookups
   * proceed through the top bar icon and then break at the arrow. The message names
   * iv_community_post_activity_top_bar_arrow, and the top bar title is never searched.
   */
  @NonNull
  public static HolderCommunityPostActivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      id = R.id.community_comment_like_btn;
      // findChildViewById infers its return type from this declaration, so a view of a different
      // class at this id fails with ClassCastException at this assignment, not with the
      // missing-view message.
      LikeButton communityCommentLikeBtn = ViewBindings.findChildViewById(rootView, id);
      if (communityCommentLikeBtn == null) {
        break missingId;
      }

      id = R.id.community_comment_reply_btn;
      ReplyButton communityCommentReplyBtn = ViewBindings.findChildViewById(rootView, id);
      if (communityCommentReplyBtn == null) {
        break missingId;
      }

      id = R.id.community_post_activity_content;
      ExpandableTextView communityPostActivityContent = ViewBindings.findChildViewById(rootView, id);
      if (communityPostActivityContent == null) {
        break missingId;
      }

      id = R.id.community_post_activity_content_bottom_button;
      ConstraintLayout communityPostActivityContentBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (communityPostActivityContentBottomButton == null) {
        break missingId;
      }

      id = R.id.community_post_activity_content_bottom_root;
      ConstraintLayout bottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (bottomRoot == null) {
        break missingId;
      }

      id = R.id.community_post_activity_content_bottom_tag;
      TextView communityPostActivityContentBottomTag = ViewBindings.findChildViewById(rootView, id);
      if (communityPostActivityContentBottomTag == null) {
        break missingId;
      }

      id = R.id.community_post_activity_content_image;
      CommonImageView communityPostActivityContentImage = ViewBindings.findChildViewById(rootView, id);
      if (communityPostActivityContentImage == null) {
        break missingId;
      }

      id = R.id.community_post_activity_content_root;
      LinearLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.community_post_activity_content_title;
      TextView communityPostActivityContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (communityPostActivityContentTitle == null) {
        break missingId;
      }

      // The root is cast here, midway through the lookups. If it is not a ConstraintLayout,
      // ClassCastException is thrown before the three top bar ids are checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_community_post_activity_top_bar;
      ImageView ivCommunityPostActivityTopBar = ViewBindings.findChildViewById(rootView, id);
      if (ivCommunityPostActivityTopBar == null) {
        break missingId;
      }

      id = R.id.iv_community_post_activity_top_bar_arrow;
      ImageView ivCommunityPostActivityTopBarArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCommunityPostActivityTopBarArrow == null) {
        break missingId;
      }

      id = R.id.tv_community_post_activity_top_bar_title;
      TextView tvCommunityPostActivityTopBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityPostActivityTopBarTitle == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so rootView and container end up referring
      // to the same ConstraintLayout.
      return new HolderCommunityPostActivityBinding((ConstraintLayout) rootView, communityCommentLikeBtn,
          communityCommentReplyBtn, communityPostActivityContent, communityPostActivityContentBottomButton, bottomRoot, communityPostActivityContentBottomTag, communityPostActivityContentImage, contentRoot,
          communityPostActivityContentTitle, container, ivCommunityPostActivityTopBar, ivCommunityPostActivityTopBarArrow, tvCommunityPostActivityTopBarTitle);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName resolves it
    // and throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
