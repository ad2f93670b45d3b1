/*
 * Binds the favorite VIP price post holder layout by mapping the children of an inflated
 * ConstraintLayout root to final fields of their exact widget types. bind performs one lookup per
 * required view in a fixed order, and the first lookup that returns null ends the process with an
 * exception naming that id. Otherwise the views go to the constructor, which keeps them as they
 * are. The container field is the root reused, not a separate child, and getRoot returns the same
 * object typed as a ConstraintLayout.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.ExpandableTextView;
import com.ll.jiaoyi.R;

public final class HolderFavoritePostVipPriceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final RelativeLayout commentContentBottomRoot;

  @NonNull
  public final CommonImageView communityPostGameIcon;

  @NonNull
  public final ExpandableTextView communityPostVipPriceContent;

  @NonNull
  public final CommonImageView communityPostVipPriceContentImage;

  @NonNull
  public final LinearLayout vipPriceContentRoot;

  @NonNull
  public final TextView communityPostVipPriceContentTitle;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final ImageView point;

  @NonNull
  public final TextView time;

  /**
   * Keeps the passed references as they are. Callers other than bind must make sure none of them
   * is null, because nothing here checks.
   */
  public HolderFavoritePostVipPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull RelativeLayout commentContentBottomRoot,
      @NonNull CommonImageView communityPostGameIcon, @NonNull ExpandableTextView communityPostVipPriceContent,
      @NonNull CommonImageView communityPostVipPriceContentImage, @NonNull LinearLayout vipPriceContentRoot,
      @NonNull TextView communityPostVipPriceContentTitle, @NonNull ConstraintLayout container,
      @NonNull TextView gameName, @NonNull ImageView point, @NonNull TextView time) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.commentContentBottomRoot = commentContentBottomRoot;
    this.communityPostGameIcon = communityPostGameIcon;
    this.communityPostVipPriceContent = communityPostVipPriceContent;
    this.communityPostVipPriceContentImage = communityPostVipPriceContentImage;
    this.vipPriceContentRoot = vipPriceContentRoot;
    this.communityPostVipPriceContentTitle = communityPostVipPriceContentTitle;
    this.container = container;
    this.gameName = gameName;
    this.point = point;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Needs a root that is a ConstraintLayout with all eleven required child ids below it. A wrong
   * root type throws a ClassCastException, and a missing child throws a NullPointerException
   * naming it.
   */
  @NonNull
  public static HolderFavoritePostVipPriceBinding bind(@NonNull View rootView) {
    int id;
    // The label lets each null check jump straight to the error path while id still holds the
    // failing value. Only the first missing view in this order is named.
    missingId: {
      id = R.id.cancel_btn;
      // The lookup searches below the root, not the root itself, and returns null when the id is
      // absent.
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

      id = R.id.community_post_vip_price_content;
      // The generic lookup is cast to ExpandableTextView here. A view with this id but of another
      // class would fail with a ClassCastException rather than a null result.
      ExpandableTextView communityPostVipPriceContent = ViewBindings.findChildViewById(rootView, id);
      if (communityPostVipPriceContent == null) {
        break missingId;
      }

      id = R.id.community_post_vip_price_content_image;
      CommonImageView communityPostVipPriceContentImage = ViewBindings.findChildViewById(rootView, id);
      if (communityPostVipPriceContentImage == null) {
        break missingId;
      }

      id = R.id.community_post_vip_price_content_root;
      LinearLayout vipPriceContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (vipPriceContentRoot == null) {
        break missingId;
      }

      id = R.id.community_post_vip_price_content_title;
      TextView communityPostVipPriceContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (communityPostVipPriceContentTitle == null) {
        break missingId;
      }

      // Cast directly from the root without a lookup, because the descendant search never returns
      // the root.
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

      // Uses the id from com.sdk.R instead of the app's R class, so the layout must declare the
      // view with that id.
      id = com.sdk.R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new HolderFavoritePostVipPriceBinding((ConstraintLayout) rootView, cancelBtn,
          commentContentBottomRoot, communityPostGameIcon, communityPostVipPriceContent, communityPostVipPriceContentImage,
          vipPriceContentRoot, communityPostVipPriceContentTitle, container, gameName, point, time);
    }
    // Only reached when a lookup failed. The numeric id is turned into its full resource name so
    // the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
