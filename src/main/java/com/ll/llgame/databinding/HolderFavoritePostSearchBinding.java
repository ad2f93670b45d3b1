/*
 * Binds the favorite search post holder layout by resolving each required child of an inflated
 * ConstraintLayout root into a final, typed field. bind looks the views up one at a time in a
 * fixed order, from the cancel button through the search content views to the time text. It stops
 * at the first id it cannot find and throws an exception that carries that id's resource name. If
 * all lookups succeed, the constructor simply stores the views. container holds the root itself,
 * not a separate child, so it is the same object as rootView.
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

public final class HolderFavoritePostSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final RelativeLayout commentContentBottomRoot;

  @NonNull
  public final CommonImageView communityPostGameIcon;

  @NonNull
  public final ExpandableTextView communityPostSearchContent;

  @NonNull
  public final CommonImageView communityPostSearchContentImage;

  @NonNull
  public final LinearLayout searchContentRoot;

  @NonNull
  public final TextView communityPostSearchContentTitle;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final ImageView point;

  @NonNull
  public final TextView time;

  /**
   * Assigns the views as given, with no null or type checks. The non-null guarantee holds only for
   * instances built by bind.
   */
  public HolderFavoritePostSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull RelativeLayout commentContentBottomRoot,
      @NonNull CommonImageView communityPostGameIcon, @NonNull ExpandableTextView communityPostSearchContent,
      @NonNull CommonImageView communityPostSearchContentImage, @NonNull LinearLayout searchContentRoot,
      @NonNull TextView communityPostSearchContentTitle, @NonNull ConstraintLayout container,
      @NonNull TextView gameName, @NonNull ImageView point, @NonNull TextView time) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.commentContentBottomRoot = commentContentBottomRoot;
    this.communityPostGameIcon = communityPostGameIcon;
    this.communityPostSearchContent = communityPostSearchContent;
    this.communityPostSearchContentImage = communityPostSearchContentImage;
    this.searchContentRoot = searchContentRoot;
    this.communityPostSearchContentTitle = communityPostSearchContentTitle;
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
   * Fails with a ClassCastException if the root is not a ConstraintLayout, and with a
   * NullPointerException if any required child is missing. The returned binding never holds a null
   * field.
   */
  @NonNull
  public static HolderFavoritePostSearchBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and leaves id holding the failed
    // lookup's id. If, for example, both the content image and the title are missing, only
    // community_post_search_content_image is reported, because it is searched first.
    missingId: {
      id = R.id.cancel_btn;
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

      id = R.id.community_post_search_content;
      // ExpandableTextView and CommonImageView lookups fail if the view with that id is a
      // different class, because the generic result is cast to the declared type.
      ExpandableTextView communityPostSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (communityPostSearchContent == null) {
        break missingId;
      }

      id = R.id.community_post_search_content_image;
      CommonImageView communityPostSearchContentImage = ViewBindings.findChildViewById(rootView, id);
      if (communityPostSearchContentImage == null) {
        break missingId;
      }

      id = R.id.community_post_search_content_root;
      LinearLayout searchContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (searchContentRoot == null) {
        break missingId;
      }

      id = R.id.community_post_search_content_title;
      TextView communityPostSearchContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (communityPostSearchContentTitle == null) {
        break missingId;
      }

      // The root is cast instead of searched for, because the child lookup only walks the root's
      // descendants and would never return the root.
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

      // Resolved through com.sdk.R, not the app's R, so the layout must use that id for this view.
      id = com.sdk.R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new HolderFavoritePostSearchBinding((ConstraintLayout) rootView, cancelBtn,
          commentContentBottomRoot, communityPostGameIcon, communityPostSearchContent, communityPostSearchContentImage, searchContentRoot,
          communityPostSearchContentTitle, container, gameName, point, time);
    }
    // The saved id is turned into a readable resource name, so the exception message says which
    // view the layout lacks instead of showing only a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
