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

/**
 * Binding for an activity-style community post: twelve required child views plus the root, which
 * is also exposed as container.
 */
public final class HolderCommunityPostActivityBinding implements ViewBinding {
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
  public final ConstraintLayout container;

  @NonNull
  public final ImageView topBar;

  @NonNull
  public final ImageView topBarArrow;

  @NonNull
  public final TextView topBarTitle;

  /**
   * The parameter order must match the call in bind. Many parameters share a type
   * (ConstraintLayout, ImageView, TextView), so a swap still compiles and wires the wrong view.
   */
  public HolderCommunityPostActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LikeButton likeButton, @NonNull ReplyButton replyButton,
      @NonNull ExpandableTextView content, @NonNull ConstraintLayout bottomButton,
      @NonNull ConstraintLayout bottomRoot, @NonNull TextView bottomTag,
      @NonNull CommonImageView contentImage, @NonNull LinearLayout contentRoot,
      @NonNull TextView contentTitle, @NonNull ConstraintLayout container, @NonNull ImageView topBar,
      @NonNull ImageView topBarArrow, @NonNull TextView topBarTitle) {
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
    this.container = container;
    this.topBar = topBar;
    this.topBarArrow = topBarArrow;
    this.topBarTitle = topBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCommunityPostActivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      // The like and reply button ids are the same ones HolderCommunityPostNormalBinding looks up.
      // Both layouts need those ids on these widget types for bind to succeed.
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

      id = R.id.community_post_activity_content;
      ExpandableTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.community_post_activity_content_bottom_button;
      // findChildViewById is generic, so the declared type fixes the cast. A view with this id but
      // another type fails with ClassCastException, not the missing-view message.
      ConstraintLayout bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.community_post_activity_content_bottom_root;
      ConstraintLayout bottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (bottomRoot == null) {
        break missingId;
      }

      id = R.id.community_post_activity_content_bottom_tag;
      TextView bottomTag = ViewBindings.findChildViewById(rootView, id);
      if (bottomTag == null) {
        break missingId;
      }

      id = R.id.community_post_activity_content_image;
      CommonImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.community_post_activity_content_root;
      LinearLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.community_post_activity_content_title;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      // The root doubles as container, so container and rootView are one object and this step
      // needs no id check.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The top bar lookups come after the container step. This order only affects which id the
      // exception names when several views are absent.
      id = R.id.iv_community_post_activity_top_bar;
      ImageView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.iv_community_post_activity_top_bar_arrow;
      ImageView topBarArrow = ViewBindings.findChildViewById(rootView, id);
      if (topBarArrow == null) {
        break missingId;
      }

      id = R.id.tv_community_post_activity_top_bar_title;
      TextView topBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (topBarTitle == null) {
        break missingId;
      }

      // Fourteen arguments in constructor order. rootView and container receive the same view.
      return new HolderCommunityPostActivityBinding((ConstraintLayout) rootView, likeButton,
          replyButton, content, bottomButton, bottomRoot, bottomTag, contentImage, contentRoot,
          contentTitle, container, topBar, topBarArrow, topBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
