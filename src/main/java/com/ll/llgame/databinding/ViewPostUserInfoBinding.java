/*
 * Binds a post user info header: a ConstraintLayout root with a CommonImageView icon, username and
 * time text views, two ImageViews and two LinearLayouts. inflate builds
 * R.layout.view_post_user_info and hands the root to bind, which looks up eight children below the
 * root in a fixed order. contentLayout is not looked up but taken from the root itself, so it and
 * rootView are the same object. Callers get either a fully set binding or a NullPointerException
 * naming the first absent id.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;

public final class ViewPostUserInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView communityCommentTime;

  @NonNull
  public final CommonImageView commentUserIcon;

  @NonNull
  public final TextView communityCommentUsername;

  @NonNull
  public final ImageView ivCommunityCommentMonthCard;

  @NonNull
  public final ImageView ivCommunityCommentOfficial;

  @NonNull
  public final LinearLayout layoutCommunityUserName;

  /**
   * Holds the same view as rootView; bind assigns it from the root rather than finding it among
   * the root's children.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout tvCommunityCommentUsernameLayout;

  @NonNull
  public final TextView tvCommunityUserTime;

  /**
   * Parameter order mirrors the lookup order in bind, with contentLayout in seventh place after
   * rootView. Passing views here directly skips bind's existence checks.
   */
  public ViewPostUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView communityCommentTime, @NonNull CommonImageView commentUserIcon,
      @NonNull TextView communityCommentUsername, @NonNull ImageView ivCommunityCommentMonthCard,
      @NonNull ImageView ivCommunityCommentOfficial, @NonNull LinearLayout layoutCommunityUserName,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout tvCommunityCommentUsernameLayout,
      @NonNull TextView tvCommunityUserTime) {
    this.rootView = rootView;
    this.communityCommentTime = communityCommentTime;
    this.commentUserIcon = commentUserIcon;
    this.communityCommentUsername = communityCommentUsername;
    this.ivCommunityCommentMonthCard = ivCommunityCommentMonthCard;
    this.ivCommunityCommentOfficial = ivCommunityCommentOfficial;
    this.layoutCommunityUserName = layoutCommunityUserName;
    this.contentLayout = contentLayout;
    this.tvCommunityCommentUsernameLayout = tvCommunityCommentUsernameLayout;
    this.tvCommunityUserTime = tvCommunityUserTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params while attachToRoot is false. Attaching happens only
    // through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_post_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostUserInfoBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.community_comment_time;
      TextView communityCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (communityCommentTime == null) {
        break missingId;
      }

      id = R.id.community_comment_user_icon;
      // The icon is assigned as a CommonImageView, so a view of another type under this id raises
      // ClassCastException at this assignment rather than the missing-id error.
      CommonImageView commentUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentUserIcon == null) {
        break missingId;
      }

      id = R.id.community_comment_username;
      TextView communityCommentUsername = ViewBindings.findChildViewById(rootView, id);
      if (communityCommentUsername == null) {
        break missingId;
      }

      id = R.id.iv_community_comment_month_card;
      ImageView ivCommunityCommentMonthCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCommunityCommentMonthCard == null) {
        break missingId;
      }

      id = R.id.iv_community_comment_official;
      ImageView ivCommunityCommentOfficial = ViewBindings.findChildViewById(rootView, id);
      if (ivCommunityCommentOfficial == null) {
        break missingId;
      }

      id = R.id.layout_community_user_name;
      LinearLayout layoutCommunityUserName = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommunityUserName == null) {
        break missingId;
      }

      // This cast sits between lookups, after six children have been found. A root of another type
      // fails here with ClassCastException before the last two ids are checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tv_community_comment_username_layout;
      LinearLayout tvCommunityCommentUsernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityCommentUsernameLayout == null) {
        break missingId;
      }

      id = R.id.tv_community_user_time;
      TextView tvCommunityUserTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityUserTime == null) {
        break missingId;
      }

      // rootView and contentLayout receive the same view, so changes made through either field act
      // on the one root.
      return new ViewPostUserInfoBinding((ConstraintLayout) rootView, communityCommentTime, commentUserIcon,
          communityCommentUsername, ivCommunityCommentMonthCard, ivCommunityCommentOfficial, layoutCommunityUserName, contentLayout,
          tvCommunityCommentUsernameLayout, tvCommunityUserTime);
    }
    // getResourceName turns the int id into the full resource name. For example, when only the
    // last view is absent, the message shows the tv_community_user_time entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
