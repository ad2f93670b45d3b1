/*
 * Holds typed references to the views of a try-play game holder: a ConstraintLayout root
 * containing a reward row, a title area and a RecyclerView grid. The static bind method resolves
 * each child by resource id under a given root. It stops at the first id it cannot find and throws
 * a NullPointerException naming that id; otherwise it passes every view to the constructor.
 * getRoot then returns the same root view that bind received. All fields are final and set once,
 * so a binding reflects the view tree only as it was when bind ran.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class HolderTryPlayGameBinding implements ViewBinding {
  /**
   * The object passed to bind, narrowed by a cast; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout holderTryPlayReward;

  @NonNull
  public final ImageView holderTryPlayRewardNext;

  @NonNull
  public final TextView holderTryPlayRewardTv;

  @NonNull
  public final TextView holderTryPlayRewardTvTitle;

  @NonNull
  public final ImageView holderTryPlayTitleIv;

  @NonNull
  public final FrameLayout holderTryPlayTitleRoot;

  @NonNull
  public final TextView holderTryPlayTitleTv;

  /**
   * Only the grid view itself is held; this class never sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView tryPlayGameGrid;

  public HolderTryPlayGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout holderTryPlayReward, @NonNull ImageView holderTryPlayRewardNext,
      @NonNull TextView holderTryPlayRewardTv, @NonNull TextView holderTryPlayRewardTvTitle,
      @NonNull ImageView holderTryPlayTitleIv, @NonNull FrameLayout holderTryPlayTitleRoot,
      @NonNull TextView holderTryPlayTitleTv, @NonNull RecyclerView tryPlayGameGrid) {
    this.rootView = rootView;
    this.holderTryPlayReward = holderTryPlayReward;
    this.holderTryPlayRewardNext = holderTryPlayRewardNext;
    this.holderTryPlayRewardTv = holderTryPlayRewardTv;
    this.holderTryPlayRewardTvTitle = holderTryPlayRewardTvTitle;
    this.holderTryPlayTitleIv = holderTryPlayTitleIv;
    this.holderTryPlayTitleRoot = holderTryPlayTitleRoot;
    this.holderTryPlayTitleTv = holderTryPlayTitleTv;
    this.tryPlayGameGrid = tryPlayGameGrid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the eight children in a fixed order. The first null breaks out of the labeled block
   * while id still holds the failing id, so the thrown message names exactly that view. For
   * example, if holder_try_play_reward is found but holder_try_play_reward_next is not, id is
   * R.id.holder_try_play_reward_next at the break, and the remaining six lookups never run.
   */
  @NonNull
  public static HolderTryPlayGameBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break and can be read
    // by the error path.
    int id;
    missingId: {
      id = R.id.holder_try_play_reward;
      ConstraintLayout holderTryPlayReward = ViewBindings.findChildViewById(rootView, id);
      if (holderTryPlayReward == null) {
        break missingId;
      }

      id = R.id.holder_try_play_reward_next;
      ImageView holderTryPlayRewardNext = ViewBindings.findChildViewById(rootView, id);
      if (holderTryPlayRewardNext == null) {
        break missingId;
      }

      id = R.id.holder_try_play_reward_tv;
      TextView holderTryPlayRewardTv = ViewBindings.findChildViewById(rootView, id);
      if (holderTryPlayRewardTv == null) {
        break missingId;
      }

      id = R.id.holder_try_play_reward_tv_title;
      TextView holderTryPlayRewardTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (holderTryPlayRewardTvTitle == null) {
        break missingId;
      }

      id = R.id.holder_try_play_title_iv;
      ImageView holderTryPlayTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (holderTryPlayTitleIv == null) {
        break missingId;
      }

      id = R.id.holder_try_play_title_root;
      FrameLayout holderTryPlayTitleRoot = ViewBindings.findChildViewById(rootView, id);
      if (holderTryPlayTitleRoot == null) {
        break missingId;
      }

      id = R.id.holder_try_play_title_tv;
      TextView holderTryPlayTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (holderTryPlayTitleTv == null) {
        break missingId;
      }

      id = R.id.try_play_game_grid;
      RecyclerView tryPlayGameGrid = ViewBindings.findChildViewById(rootView, id);
      if (tryPlayGameGrid == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other type throws
      // ClassCastException here, and only after all eight lookups have succeeded.
      return new HolderTryPlayGameBinding((ConstraintLayout) rootView, holderTryPlayReward,
          holderTryPlayRewardNext, holderTryPlayRewardTv, holderTryPlayRewardTvTitle,
          holderTryPlayTitleIv, holderTryPlayTitleRoot, holderTryPlayTitleTv, tryPlayGameGrid);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
