/*
 * Binds an inflated game item with a ConstraintLayout root to typed fields for its icon, label
 * container, description layout and text, follow button and name. bind finds six children by id
 * and takes llBottomContainer from the root itself. It stops with an exception naming the first
 * absent child.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.FlowLayout;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.main.view.widget.ViewFollowButton;

public final class HolderMjCommonItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonImageView ciGameIcon;

  @NonNull
  public final FlowLayout flGameLabelContainer;

  /**
   * Filled by bind with the root, so this field and rootView hold the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout llBottomContainer;

  @NonNull
  public final LinearLayout llGameDescLayout;

  @NonNull
  public final TextView tvGameDescription;

  @NonNull
  public final ViewFollowButton tvGameFollowButton;

  @NonNull
  public final TextView tvGameName;

  public HolderMjCommonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonImageView ciGameIcon, @NonNull FlowLayout flGameLabelContainer,
      @NonNull ConstraintLayout llBottomContainer, @NonNull LinearLayout llGameDescLayout,
      @NonNull TextView tvGameDescription, @NonNull ViewFollowButton tvGameFollowButton,
      @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.ciGameIcon = ciGameIcon;
    this.flGameLabelContainer = flGameLabelContainer;
    this.llBottomContainer = llBottomContainer;
    this.llGameDescLayout = llGameDescLayout;
    this.tvGameDescription = tvGameDescription;
    this.tvGameFollowButton = tvGameFollowButton;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMjCommonItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Each null breaks out with id left on the failed view, so the message reports the first
    // absent child in the order below.
    missingId: {
      id = R.id.ci_game_icon;
      CommonImageView ciGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ciGameIcon == null) {
        break missingId;
      }

      id = R.id.fl_game_label_container;
      FlowLayout flGameLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (flGameLabelContainer == null) {
        break missingId;
      }

      // Not searched for, because findChildViewById checks only descendants of the root and this
      // field is the root itself. This cast runs after two lookups, so a non-ConstraintLayout root
      // that also lacks ll_game_desc_layout fails with ClassCastException rather than the
      // missing-view message.
      ConstraintLayout llBottomContainer = (ConstraintLayout) rootView;

      id = R.id.ll_game_desc_layout;
      LinearLayout llGameDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (llGameDescLayout == null) {
        break missingId;
      }

      id = R.id.tv_game_description;
      TextView tvGameDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDescription == null) {
        break missingId;
      }

      id = R.id.tv_game_follow_button;
      ViewFollowButton tvGameFollowButton = ViewBindings.findChildViewById(rootView, id);
      if (tvGameFollowButton == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      // All six lookups succeeded; the root appears twice in the argument list, once as rootView
      // and once as llBottomContainer.
      return new HolderMjCommonItemBinding((ConstraintLayout) rootView, ciGameIcon,
          flGameLabelContainer, llBottomContainer, llGameDescLayout, tvGameDescription,
          tvGameFollowButton, tvGameName);
    }
    // Example: without tv_game_follow_button, the first four lookups and the cast pass, then the
    // fifth lookup breaks out and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
