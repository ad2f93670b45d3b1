/*
 * Collects the views of a voucher block rooted in a LinearLayout: a title, a valid-time text, a
 * RecyclerView for the content and a support-game LinearLayout. bind finds these four children in
 * a fixed order and builds the binding from them and the cast root; getRoot returns the root. The
 * first absent child stops bind with a NullPointerException naming its id.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class HolderRecycleCommonVoucherBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout recycleSupportGame;

  @NonNull
  public final TextView recycleValidTime;

  @NonNull
  public final RecyclerView recycleVoucherContent;

  @NonNull
  public final TextView recycleVoucherTitle;

  /**
   * Takes the views as given; only bind checks that they exist under the root.
   */
  public HolderRecycleCommonVoucherBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout recycleSupportGame, @NonNull TextView recycleValidTime,
      @NonNull RecyclerView recycleVoucherContent, @NonNull TextView recycleVoucherTitle) {
    this.rootView = rootView;
    this.recycleSupportGame = recycleSupportGame;
    this.recycleValidTime = recycleValidTime;
    this.recycleVoucherContent = recycleVoucherContent;
    this.recycleVoucherTitle = recycleVoucherTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRecycleCommonVoucherBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and reports the id that was not found.
    int id;
    missingId: {
      id = R.id.recycle_support_game;
      LinearLayout recycleSupportGame = ViewBindings.findChildViewById(rootView, id);
      if (recycleSupportGame == null) {
        break missingId;
      }

      id = R.id.recycle_valid_time;
      TextView recycleValidTime = ViewBindings.findChildViewById(rootView, id);
      if (recycleValidTime == null) {
        break missingId;
      }

      // The content list is looked up as a RecyclerView, but no adapter or layout manager is set
      // here, so the holder must supply them.
      id = R.id.recycle_voucher_content;
      RecyclerView recycleVoucherContent = ViewBindings.findChildViewById(rootView, id);
      if (recycleVoucherContent == null) {
        break missingId;
      }

      id = R.id.recycle_voucher_title;
      TextView recycleVoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (recycleVoucherTitle == null) {
        break missingId;
      }

      return new HolderRecycleCommonVoucherBinding((LinearLayout) rootView, recycleSupportGame,
          recycleValidTime, recycleVoucherContent, recycleVoucherTitle);
    }
    // With the support-game layout and the valid-time text present but no content list, id equals
    // R.id.recycle_voucher_content when this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
