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
 * Holds the views of one VIP price post item. bind sets every field once, none null. container is
 * the root view itself, the same object as rootView.
 */
public final class HolderCommunityPostVipPriceBinding implements ViewBinding {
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
  public final ImageView topBarImage;

  @NonNull
  public final ImageView topBarArrow;

  @NonNull
  public final TextView topBarTitle;

  /**
   * Arguments are positional. bottomButton, bottomRoot and container share a type, as do
   * topBarImage and topBarArrow, so swapping any of them still compiles.
   */
  public HolderCommunityPostVipPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LikeButton likeButton, @NonNull ReplyButton replyButton,
      @NonNull ExpandableTextView content, @NonNull ConstraintLayout bottomButton,
      @NonNull ConstraintLayout bottomRoot, @NonNull TextView bottomTag,
      @NonNull CommonImageView contentImage, @NonNull LinearLayout contentRoot,
      @NonNull TextView contentTitle, @NonNull ConstraintLayout container,
      @NonNull ImageView topBarImage, @NonNull ImageView topBarArrow,
      @NonNull TextView topBarTitle) {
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
    this.topBarImage = topBarImage;
    this.topBarArrow = topBarArrow;
    this.topBarTitle = topBarTitle;
  }

  /**
   * Throws NullPointerException for the first id not found, so at most one missing view is
   * reported per call. If the root is not a ConstraintLayout, ClassCastException is thrown
   * instead, once the nine views before the cast have all been found.
   */
  @NonNull
  public static HolderCommunityPostVipPriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.community_post_vip_price_comment_like_btn;
      LikeButton likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.community_post_vip_price_comment_reply_btn;
      ReplyButton replyButton = ViewBindings.findChildViewById(rootView, id);
      if (replyButton == null) {
        break missingId;
      }

      id = R.id.community_post_vip_price_content;
      ExpandableTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // bottomButton and bottomRoot are both ConstraintLayout. Keep their ids distinct, or both
      // fields would hold the same view.
      id = R.id.community_post_vip_price_content_bottom_button;
      ConstraintLayout bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.community_post_vip_price_content_bottom_root;
      ConstraintLayout bottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (bottomRoot == null) {
        break missingId;
      }

      id = R.id.community_post_vip_price_content_bottom_tag;
      TextView bottomTag = ViewBindings.findChildViewById(rootView, id);
      if (bottomTag == null) {
        break missingId;
      }

      id = R.id.community_post_vip_price_content_image;
      CommonImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.community_post_vip_price_content_root;
      LinearLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.community_post_vip_price_content_title;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      // No lookup here, so the root is never reported as missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_community_post_vip_price_top_bar;
      ImageView topBarImage = ViewBindings.findChildViewById(rootView, id);
      if (topBarImage == null) {
        break missingId;
      }

      id = R.id.iv_community_post_vip_price_top_bar_arrow;
      ImageView topBarArrow = ViewBindings.findChildViewById(rootView, id);
      if (topBarArrow == null) {
        break missingId;
      }

      id = R.id.tv_community_post_vip_price_top_bar_title;
      TextView topBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (topBarTitle == null) {
        break missingId;
      }

      // rootView and container receive the same object.
      return new HolderCommunityPostVipPriceBinding((ConstraintLayout) rootView, likeButton,
          replyButton, content, bottomButton, bottomRoot, bottomTag, contentImage,
          contentRoot, contentTitle, container, topBarImage, topBarArrow, topBarTitle);
    }
    // The failing id is whichever was assigned last. For example, if the content image is absent,
    // the six views before it were found and the message names the content image's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
