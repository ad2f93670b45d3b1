/*
 * Binds the views of a community post item about VIP prices to typed fields: a top bar, a content
 * area with a title, expandable text and an image, and a bottom area with a tag, a like button and
 * a reply button. The static bind takes an inflated ConstraintLayout root and resolves each
 * required child by id in a fixed order. The constructor runs only after all lookups succeed. The
 * first missing id raises a NullPointerException carrying that id's resource name. getRoot returns
 * the root for placing in a parent.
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

/**
 * Each field is final and assigned once in the constructor, so a binding's references to views
 * never change after bind returns.
 */
public final class HolderCommunityPostVipPriceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LikeButton likeButton;

  @NonNull
  public final ReplyButton replyButton;

  @NonNull
  public final ExpandableTextView communityPostVipPriceContent;

  /**
   * This field and bottomRoot are separate ConstraintLayouts found under separate ids.
   */
  @NonNull
  public final ConstraintLayout communityPostVipPriceContentBottomButton;

  @NonNull
  public final ConstraintLayout bottomRoot;

  @NonNull
  public final TextView communityPostVipPriceContentBottomTag;

  @NonNull
  public final CommonImageView communityPostVipPriceContentImage;

  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final TextView communityPostVipPriceContentTitle;

  /**
   * The same object as rootView, because bind hands the cast root to both parameters.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivCommunityPostVipPriceTopBar;

  @NonNull
  public final ImageView ivCommunityPostVipPriceTopBarArrow;

  @NonNull
  public final TextView tvCommunityPostVipPriceTopBarTitle;

  /**
   * Stores all fourteen views as given without checking them. Only the lookups in bind ensure none
   * is null.
   */
  public HolderCommunityPostVipPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LikeButton likeButton, @NonNull ReplyButton replyButton,
      @NonNull ExpandableTextView communityPostVipPriceContent, @NonNull ConstraintLayout communityPostVipPriceContentBottomButton,
      @NonNull ConstraintLayout bottomRoot, @NonNull TextView communityPostVipPriceContentBottomTag,
      @NonNull CommonImageView communityPostVipPriceContentImage, @NonNull LinearLayout contentRoot,
      @NonNull TextView communityPostVipPriceContentTitle, @NonNull ConstraintLayout container,
      @NonNull ImageView ivCommunityPostVipPriceTopBar, @NonNull ImageView ivCommunityPostVipPriceTopBarArrow,
      @NonNull TextView tvCommunityPostVipPriceTopBarTitle) {
    this.rootView = rootView;
    this.likeButton = likeButton;
    this.replyButton = replyButton;
    this.communityPostVipPriceContent = communityPostVipPriceContent;
    this.communityPostVipPriceContentBottomButton = communityPostVipPriceContentBottomButton;
    this.bottomRoot = bottomRoot;
    this.communityPostVipPriceContentBottomTag = communityPostVipPriceContentBottomTag;
    this.communityPostVipPriceContentImage = communityPostVipPriceContentImage;
    this.contentRoot = contentRoot;
    this.communityPostVipPriceContentTitle = communityPostVipPriceContentTitle;
    this.container = container;
    this.ivCommunityPostVipPriceTopBar = ivCommunityPostVipPriceTopBar;
    this.ivCommunityPostVipPriceTopBarArrow = ivCommunityPostVipPriceTopBarArrow;
    this.tvCommunityPostVipPriceTopBarTitle = tvCommunityPostVipPriceTopBarTitle;
  }

  @NonNull
  public static HolderCommunityPostVipPriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so a break exits with the failing id still held. For
    // example, if community_post_vip_price_content_bottom_root is missing, the four lookups before
    // it succeed, id ends as that bottom-root id, and the seven lookups after it never run.
    missingId: {
      id = R.id.community_post_vip_price_comment_like_btn;
      // findChildViewById searches below rootView and returns null when no view has the id. A view
      // of another class under this id makes the assignment throw ClassCastException instead.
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
      ExpandableTextView communityPostVipPriceContent = ViewBindings.findChildViewById(rootView, id);
      if (communityPostVipPriceContent == null) {
        break missingId;
      }

      // This lookup and the next both expect ConstraintLayouts. A layout that gives either id to
      // another view class fails with ClassCastException, not with the missing-view error.
      id = R.id.community_post_vip_price_content_bottom_button;
      ConstraintLayout communityPostVipPriceContentBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (communityPostVipPriceContentBottomButton == null) {
        break missingId;
      }

      id = R.id.community_post_vip_price_content_bottom_root;
      ConstraintLayout bottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (bottomRoot == null) {
        break missingId;
      }

      id = R.id.community_post_vip_price_content_bottom_tag;
      TextView communityPostVipPriceContentBottomTag = ViewBindings.findChildViewById(rootView, id);
      if (communityPostVipPriceContentBottomTag == null) {
        break missingId;
      }

      id = R.id.community_post_vip_price_content_image;
      CommonImageView communityPostVipPriceContentImage = ViewBindings.findChildViewById(rootView, id);
      if (communityPostVipPriceContentImage == null) {
        break missingId;
      }

      id = R.id.community_post_vip_price_content_root;
      LinearLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.community_post_vip_price_content_title;
      TextView communityPostVipPriceContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (communityPostVipPriceContentTitle == null) {
        break missingId;
      }

      // The container is the root itself, so this step needs no lookup and records no id. The cast
      // throws ClassCastException if the root is another layout class.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_community_post_vip_price_top_bar;
      ImageView ivCommunityPostVipPriceTopBar = ViewBindings.findChildViewById(rootView, id);
      if (ivCommunityPostVipPriceTopBar == null) {
        break missingId;
      }

      id = R.id.iv_community_post_vip_price_top_bar_arrow;
      ImageView ivCommunityPostVipPriceTopBarArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCommunityPostVipPriceTopBarArrow == null) {
        break missingId;
      }

      id = R.id.tv_community_post_vip_price_top_bar_title;
      TextView tvCommunityPostVipPriceTopBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityPostVipPriceTopBarTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found their views. The root is cast again for the
      // root field, so rootView and container refer to the same object.
      return new HolderCommunityPostVipPriceBinding((ConstraintLayout) rootView, likeButton,
          replyButton, communityPostVipPriceContent, communityPostVipPriceContentBottomButton, bottomRoot, communityPostVipPriceContentBottomTag, communityPostVipPriceContentImage,
          contentRoot, communityPostVipPriceContentTitle, container, ivCommunityPostVipPriceTopBar, ivCommunityPostVipPriceTopBarArrow, tvCommunityPostVipPriceTopBarTitle);
    }
    // Maps the failing numeric id to its full package:id/entry name, so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the root typed as ConstraintLayout, narrowing the View return of ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
