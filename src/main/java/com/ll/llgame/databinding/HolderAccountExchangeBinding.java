/*
 * Binds the views of an account exchange section whose root is a ConstraintLayout, including a
 * RecyclerView and nested ConstraintLayout and FrameLayout containers. bind looks up eight
 * children by id in a fixed order. It throws a NullPointerException naming the first one missing,
 * and otherwise builds an object exposing them through public final fields. getRoot returns the
 * section root.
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

public final class HolderAccountExchangeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only the view reference is stored. No adapter or layout manager is set here, so the caller
   * must attach them before the grid shows anything.
   */
  @NonNull
  public final RecyclerView accountExchangeGameGrid;

  @NonNull
  public final TextView holderAccountExchangeCount;

  /**
   * A ConstraintLayout found by id inside the root, so it is a separate object from rootView even
   * though both have the same type.
   */
  @NonNull
  public final ConstraintLayout holderAccountExchangeCountRoot;

  @NonNull
  public final TextView holderAccountExchangeCountTitle;

  @NonNull
  public final ImageView holderAccountExchangeRewardNext;

  @NonNull
  public final ImageView holderAccountExchangeTitleIv;

  /**
   * A FrameLayout looked up by id like the others; the title image and text fields are separate
   * lookups and are not taken from this container.
   */
  @NonNull
  public final FrameLayout holderAccountExchangeTitleRoot;

  @NonNull
  public final TextView holderAccountExchangeTitleTv;

  /**
   * Parameter order matches bind's lookup order. The three TextView and two ImageView parameters
   * can be swapped without a compile error, which would store views in the wrong fields.
   */
  public HolderAccountExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView accountExchangeGameGrid,
      @NonNull TextView holderAccountExchangeCount,
      @NonNull ConstraintLayout holderAccountExchangeCountRoot,
      @NonNull TextView holderAccountExchangeCountTitle,
      @NonNull ImageView holderAccountExchangeRewardNext,
      @NonNull ImageView holderAccountExchangeTitleIv,
      @NonNull FrameLayout holderAccountExchangeTitleRoot,
      @NonNull TextView holderAccountExchangeTitleTv) {
    this.rootView = rootView;
    this.accountExchangeGameGrid = accountExchangeGameGrid;
    this.holderAccountExchangeCount = holderAccountExchangeCount;
    this.holderAccountExchangeCountRoot = holderAccountExchangeCountRoot;
    this.holderAccountExchangeCountTitle = holderAccountExchangeCountTitle;
    this.holderAccountExchangeRewardNext = holderAccountExchangeRewardNext;
    this.holderAccountExchangeTitleIv = holderAccountExchangeTitleIv;
    this.holderAccountExchangeTitleRoot = holderAccountExchangeTitleRoot;
    this.holderAccountExchangeTitleTv = holderAccountExchangeTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderAccountExchangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups start with the grid; if it is missing, the other seven are not tried and the
      // message names this id.
      id = R.id.account_exchange_game_grid;
      RecyclerView accountExchangeGameGrid = ViewBindings.findChildViewById(rootView, id);
      if (accountExchangeGameGrid == null) {
        break missingId;
      }

      id = R.id.holder_account_exchange_count;
      TextView holderAccountExchangeCount = ViewBindings.findChildViewById(rootView, id);
      if (holderAccountExchangeCount == null) {
        break missingId;
      }

      id = R.id.holder_account_exchange_count_root;
      ConstraintLayout holderAccountExchangeCountRoot = ViewBindings.findChildViewById(rootView, id);
      if (holderAccountExchangeCountRoot == null) {
        break missingId;
      }

      id = R.id.holder_account_exchange_count_title;
      TextView holderAccountExchangeCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (holderAccountExchangeCountTitle == null) {
        break missingId;
      }

      id = R.id.holder_account_exchange_reward_next;
      ImageView holderAccountExchangeRewardNext = ViewBindings.findChildViewById(rootView, id);
      if (holderAccountExchangeRewardNext == null) {
        break missingId;
      }

      // The title image and title text are checked as two separate ids, so a layout must provide
      // both even if one is hidden.
      id = R.id.holder_account_exchange_title_iv;
      ImageView holderAccountExchangeTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (holderAccountExchangeTitleIv == null) {
        break missingId;
      }

      id = R.id.holder_account_exchange_title_root;
      FrameLayout holderAccountExchangeTitleRoot = ViewBindings.findChildViewById(rootView, id);
      if (holderAccountExchangeTitleRoot == null) {
        break missingId;
      }

      id = R.id.holder_account_exchange_title_tv;
      TextView holderAccountExchangeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (holderAccountExchangeTitleTv == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new HolderAccountExchangeBinding((ConstraintLayout) rootView, accountExchangeGameGrid,
          holderAccountExchangeCount, holderAccountExchangeCountRoot,
          holderAccountExchangeCountTitle, holderAccountExchangeRewardNext,
          holderAccountExchangeTitleIv, holderAccountExchangeTitleRoot, holderAccountExchangeTitleTv);
    }
    // Reached only through a break; id still holds the resource id that returned null, and it is
    // turned into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
