/*
 * Binds the views of a community welfare post item: a top bar with an image, an arrow and a title,
 * plus a PostWelfareContentView for the body. bind uses the inflated ConstraintLayout root as the
 * container, looks up the other four views by id in order, and throws naming the first id it
 * cannot find. getRoot returns the root.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;
import com.ll.llgame.module.community.view.PostWelfareContentView;

public final class HolderCommunityPostWelfareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView topBarImage;

  @NonNull
  public final ImageView topBarArrow;

  @NonNull
  public final PostWelfareContentView tvCommunityPostWelfareContent;

  @NonNull
  public final TextView tvCommunityPostWelfareTopBarTitle;

  /**
   * Stores the views as given with no checks. bind confirms each is non-null first.
   */
  public HolderCommunityPostWelfareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView topBarImage,
      @NonNull ImageView topBarArrow, @NonNull PostWelfareContentView tvCommunityPostWelfareContent,
      @NonNull TextView tvCommunityPostWelfareTopBarTitle) {
    this.rootView = rootView;
    this.container = container;
    this.topBarImage = topBarImage;
    this.topBarArrow = topBarArrow;
    this.tvCommunityPostWelfareContent = tvCommunityPostWelfareContent;
    this.tvCommunityPostWelfareTopBarTitle = tvCommunityPostWelfareTopBarTitle;
  }

  @NonNull
  public static HolderCommunityPostWelfareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This step comes before any id is set. That is allowed because every break follows a lookup
      // that assigns id first, so id is always set when the code reaches the throw. The cast
      // throws ClassCastException for a root that is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Each lookup records its id before searching. For example, a missing arrow view leaves
      // R.id.iv_community_post_welfare_top_bar_arrow in id, and the content and title lookups
      // never run.
      id = R.id.iv_community_post_welfare_top_bar;
      ImageView topBarImage = ViewBindings.findChildViewById(rootView, id);
      if (topBarImage == null) {
        break missingId;
      }

      id = R.id.iv_community_post_welfare_top_bar_arrow;
      ImageView topBarArrow = ViewBindings.findChildViewById(rootView, id);
      if (topBarArrow == null) {
        break missingId;
      }

      id = R.id.tv_community_post_welfare_content;
      PostWelfareContentView tvCommunityPostWelfareContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityPostWelfareContent == null) {
        break missingId;
      }

      id = R.id.tv_community_post_welfare_top_bar_title;
      TextView tvCommunityPostWelfareTopBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityPostWelfareTopBarTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed.
      return new HolderCommunityPostWelfareBinding((ConstraintLayout) rootView, container,
          topBarImage, topBarArrow, tvCommunityPostWelfareContent, tvCommunityPostWelfareTopBarTitle);
    }
    // Turns the failing id into its resource name so the NullPointerException message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
