/*
 * Binds the views of a community search-post item to typed fields: a top bar, a content area with
 * a title, expandable text and an image, and a bottom area with a tag, a like button and a reply
 * button. The static bind takes an inflated ConstraintLayout root and looks up each required child
 * by id in a fixed order. It builds the binding only after every lookup succeeds, and otherwise
 * throws a NullPointerException naming the first id it could not find. getRoot returns the root
 * for attaching to a parent.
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
 * Each field is final and set once by the constructor, so a binding keeps the same view references
 * for its whole life.
 */
public final class HolderCommunityPostSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LikeButton communityCommentLikeBtn;

  @NonNull
  public final ReplyButton communityCommentReplyBtn;

  @NonNull
  public final ExpandableTextView communityPostSearchContent;

  /**
   * Both this field and bottomRoot are ConstraintLayouts found under separate ids, so they are
   * distinct views in the layout.
   */
  @NonNull
  public final ConstraintLayout communityPostSearchContentBottomButton;

  @NonNull
  public final ConstraintLayout bottomRoot;

  @NonNull
  public final TextView communityPostSearchContentBottomTag;

  @NonNull
  public final CommonImageView communityPostSearchContentImage;

  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final TextView communityPostSearchContentTitle;

  /**
   * The same object as rootView, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivCommunityPostSearchTopBar;

  @NonNull
  public final ImageView ivCommunityPostSearchTopBarArrow;

  @NonNull
  public final TextView tvCommunityPostSearchTopBarTitle;

  /**
   * Stores the fourteen views exactly as given and checks none of them. The non-null guarantee
   * comes only from the lookups in bind.
   */
  public HolderCommunityPostSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LikeButton communityCommentLikeBtn, @NonNull ReplyButton communityCommentReplyBtn,
      @NonNull ExpandableTextView communityPostSearchContent, @NonNull ConstraintLayout communityPostSearchContentBottomButton,
      @NonNull ConstraintLayout bottomRoot, @NonNull TextView communityPostSearchContentBottomTag,
      @NonNull CommonImageView communityPostSearchContentImage, @NonNull LinearLayout contentRoot,
      @NonNull TextView communityPostSearchContentTitle, @NonNull ConstraintLayout container,
      @NonNull ImageView ivCommunityPostSearchTopBar, @NonNull ImageView ivCommunityPostSearchTopBarArrow,
      @NonNull TextView tvCommunityPostSearchTopBarTitle) {
    this.rootView = rootView;
    this.communityCommentLikeBtn = communityCommentLikeBtn;
    this.communityCommentReplyBtn = communityCommentReplyBtn;
    this.communityPostSearchContent = communityPostSearchContent;
    this.communityPostSearchContentBottomButton = communityPostSearchContentBottomButton;
    this.bottomRoot = bottomRoot;
    this.communityPostSearchContentBottomTag = communityPostSearchContentBottomTag;
    this.communityPostSearchContentImage = communityPostSearchContentImage;
    this.contentRoot = contentRoot;
    this.communityPostSearchContentTitle = communityPostSearchContentTitle;
    this.container = container;
    this.ivCommunityPostSearchTopBar = ivCommunityPostSearchTopBar;
    this.ivCommunityPostSearchTopBarArrow = ivCommunityPostSearchTopBarArrow;
    this.tvCommunityPostSearchTopBarTitle = tvCommunityPostSearchTopBarTitle;
  }

  @NonNull
  public static HolderCommunityPostSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Before each lookup, id is set to the view being sought, so a break leaves the block with the
    // failing id still in it. For example, if community_post_search_content_image is absent, the
    // six lookups before it succeed, id ends as that image id, and the five later ids are never
    // searched.
    missingId: {
      id = R.id.community_comment_like_btn;
      // findChildViewById looks below rootView and returns null when no view carries the id. If
      // the view found under this id is not a LikeButton, this assignment throws
      // ClassCastException instead.
      LikeButton communityCommentLikeBtn = ViewBindings.findChildViewById(rootView, id);
      if (communityCommentLikeBtn == null) {
        break missingId;
      }

      id = R.id.community_comment_reply_btn;
      ReplyButton communityCommentReplyBtn = ViewBindings.findChildViewById(rootView, id);
      if (communityCommentReplyBtn == null) {
        break missingId;
      }

      id = R.id.community_post_search_content;
      ExpandableTextView communityPostSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (communityPostSearchContent == null) {
        break missingId;
      }

      // This view and the next are both expected to be ConstraintLayouts. A layout that gives
      // either id to another view class fails with ClassCastException rather than with the
      // missing-view error.
      id = R.id.community_post_search_content_bottom_button;
      ConstraintLayout communityPostSearchContentBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (communityPostSearchContentBottomButton == null) {
        break missingId;
      }

      id = R.id.community_post_search_content_bottom_root;
      ConstraintLayout bottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (bottomRoot == null) {
        break missingId;
      }

      id = R.id.community_post_search_content_bottom_tag;
      TextView communityPostSearchContentBottomTag = ViewBindings.findChildViewById(rootView, id);
      if (communityPostSearchContentBottomTag == null) {
        break missingId;
      }

      id = R.id.community_post_search_content_image;
      CommonImageView communityPostSearchContentImage = ViewBindings.findChildViewById(rootView, id);
      if (communityPostSearchContentImage == null) {
        break missingId;
      }

      id = R.id.community_post_search_content_root;
      LinearLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.community_post_search_content_title;
      TextView communityPostSearchContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (communityPostSearchContentTitle == null) {
        break missingId;
      }

      // The container is the root itself, so no lookup is needed and no id is recorded. The cast
      // throws ClassCastException if the root is some other layout class.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_community_post_search_top_bar;
      ImageView ivCommunityPostSearchTopBar = ViewBindings.findChildViewById(rootView, id);
      if (ivCommunityPostSearchTopBar == null) {
        break missingId;
      }

      id = R.id.iv_community_post_search_top_bar_arrow;
      ImageView ivCommunityPostSearchTopBarArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCommunityPostSearchTopBarArrow == null) {
        break missingId;
      }

      id = R.id.tv_community_post_search_top_bar_title;
      TextView tvCommunityPostSearchTopBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityPostSearchTopBarTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view. The root is cast once more for the root
      // field, so rootView and container hold the same object.
      return new HolderCommunityPostSearchBinding((ConstraintLayout) rootView, communityCommentLikeBtn,
          communityCommentReplyBtn, communityPostSearchContent, communityPostSearchContentBottomButton, bottomRoot, communityPostSearchContentBottomTag, communityPostSearchContentImage,
          contentRoot, communityPostSearchContentTitle, container, ivCommunityPostSearchTopBar, ivCommunityPostSearchTopBarArrow, tvCommunityPostSearchTopBarTitle);
    }
    // Resolves the failing numeric id to its package:id/entry name, so the exception message names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Overrides the View return of ViewBinding with ConstraintLayout, so callers can use the root as
   * a layout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
