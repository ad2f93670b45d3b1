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
 * Holds the views of one search post item, each found once by bind and never null. container is
 * the root view itself, so it is the same object as rootView.
 */
public final class HolderCommunityPostSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LikeButton likeButton;

  @NonNull
  public final ReplyButton replyButton;

  @NonNull
  public final ExpandableTextView searchContent;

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
  public final ImageView topBarImage;

  @NonNull
  public final ImageView topBarArrow;

  @NonNull
  public final TextView topBarTitle;

  /**
   * Arguments are positional. Several share a type (bottomButton, bottomRoot and container;
   * topBarImage and topBarArrow), so the compiler will not catch them being swapped.
   */
  public HolderCommunityPostSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LikeButton likeButton, @NonNull ReplyButton replyButton,
      @NonNull ExpandableTextView searchContent, @NonNull ConstraintLayout bottomButton,
      @NonNull ConstraintLayout bottomRoot, @NonNull TextView bottomTag,
      @NonNull CommonImageView contentImage, @NonNull LinearLayout contentRoot,
      @NonNull TextView contentTitle, @NonNull ConstraintLayout container,
      @NonNull ImageView topBarImage, @NonNull ImageView topBarArrow,
      @NonNull TextView topBarTitle) {
    this.rootView = rootView;
    this.likeButton = likeButton;
    this.replyButton = replyButton;
    this.searchContent = searchContent;
    this.bottomButton = bottomButton;
    this.bottomRoot = bottomRoot;
    this.bottomTag = bottomTag;
    this.contentImage = contentImage;
    this.contentRoot = contentRoot;
    this.contentTitle = contentTitle;
    this.container = container;
    this.topBarImage = topBarImage;
    this.topBarArrow = topBarArrow;
    this.topBarTitle = topBarTitle;
  }

  /**
   * Looks up each id in turn and throws NullPointerException for the first one that is absent.
   * Nothing after it is checked. A root that is not a ConstraintLayout throws ClassCastException
   * instead, after all nine content and bottom views have been found.
   */
  @NonNull
  public static HolderCommunityPostSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      id = R.id.community_post_search_content;
      ExpandableTextView searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      // This and the next lookup both yield ConstraintLayout. Only the id tells them apart.
      id = R.id.community_post_search_content_bottom_button;
      ConstraintLayout bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.community_post_search_content_bottom_root;
      ConstraintLayout bottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (bottomRoot == null) {
        break missingId;
      }

      id = R.id.community_post_search_content_bottom_tag;
      TextView bottomTag = ViewBindings.findChildViewById(rootView, id);
      if (bottomTag == null) {
        break missingId;
      }

      id = R.id.community_post_search_content_image;
      CommonImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.community_post_search_content_root;
      LinearLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.community_post_search_content_title;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      // The root is used as container without a lookup, so it can never be the id named as
      // missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_community_post_search_top_bar;
      ImageView topBarImage = ViewBindings.findChildViewById(rootView, id);
      if (topBarImage == null) {
        break missingId;
      }

      id = R.id.iv_community_post_search_top_bar_arrow;
      ImageView topBarArrow = ViewBindings.findChildViewById(rootView, id);
      if (topBarArrow == null) {
        break missingId;
      }

      id = R.id.tv_community_post_search_top_bar_title;
      TextView topBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (topBarTitle == null) {
        break missingId;
      }

      // The same root object fills both the rootView and container parameters.
      return new HolderCommunityPostSearchBinding((ConstraintLayout) rootView, likeButton,
          replyButton, searchContent, bottomButton, bottomRoot, bottomTag, contentImage,
          contentRoot, contentTitle, container, topBarImage, topBarArrow, topBarTitle);
    }
    // id is the last value assigned before the break. For example, if the reply button is absent,
    // only the like button was found, and the message names the reply button's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
