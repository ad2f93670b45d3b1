/*
 * Gives typed access to one recycle record row rooted in a ConstraintLayout: an account info
 * LinearLayout, a game icon, and text views for account name, game name, redeem button, state,
 * time and value. bind looks up all eight children under the root in a fixed order, then builds
 * the binding with the cast root; getRoot returns it. Any absent child ends bind with a
 * NullPointerException that names the first missing id.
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
import com.ll.jiaoyi.R;

public final class HolderRecycleRecordItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout recordAccountInfo;

  @NonNull
  public final TextView recycleRecordAccountName;

  @NonNull
  public final TextView recycleRecordGameName;

  @NonNull
  public final CommonImageView recycleRecordIcon;

  @NonNull
  public final TextView recycleRecordRedeemButton;

  @NonNull
  public final TextView recycleRecordState;

  @NonNull
  public final TextView recycleRecordTime;

  @NonNull
  public final TextView recycleRecordValue;

  /**
   * Assigns the eight views as passed; nothing here confirms they are non-null or share the root.
   */
  public HolderRecycleRecordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout recordAccountInfo, @NonNull TextView recycleRecordAccountName,
      @NonNull TextView recycleRecordGameName, @NonNull CommonImageView recycleRecordIcon,
      @NonNull TextView recycleRecordRedeemButton, @NonNull TextView recycleRecordState,
      @NonNull TextView recycleRecordTime, @NonNull TextView recycleRecordValue) {
    this.rootView = rootView;
    this.recordAccountInfo = recordAccountInfo;
    this.recycleRecordAccountName = recycleRecordAccountName;
    this.recycleRecordGameName = recycleRecordGameName;
    this.recycleRecordIcon = recycleRecordIcon;
    this.recycleRecordRedeemButton = recycleRecordRedeemButton;
    this.recycleRecordState = recycleRecordState;
    this.recycleRecordTime = recycleRecordTime;
    this.recycleRecordValue = recycleRecordValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Every call searches the tree again and returns a new object; two calls on the same root yield
   * bindings that refer to the same views.
   */
  @NonNull
  public static HolderRecycleRecordItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and reports the id that was not found.
    int id;
    missingId: {
      // recordAccountInfo is requested as a LinearLayout; a view with that id of another type
      // fails the assignment with ClassCastException instead of being treated as missing.
      id = R.id.record_account_info;
      LinearLayout recordAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (recordAccountInfo == null) {
        break missingId;
      }

      id = R.id.recycle_record_account_name;
      TextView recycleRecordAccountName = ViewBindings.findChildViewById(rootView, id);
      if (recycleRecordAccountName == null) {
        break missingId;
      }

      id = R.id.recycle_record_game_name;
      TextView recycleRecordGameName = ViewBindings.findChildViewById(rootView, id);
      if (recycleRecordGameName == null) {
        break missingId;
      }

      id = R.id.recycle_record_icon;
      CommonImageView recycleRecordIcon = ViewBindings.findChildViewById(rootView, id);
      if (recycleRecordIcon == null) {
        break missingId;
      }

      id = R.id.recycle_record_redeem_button;
      TextView recycleRecordRedeemButton = ViewBindings.findChildViewById(rootView, id);
      if (recycleRecordRedeemButton == null) {
        break missingId;
      }

      id = R.id.recycle_record_state;
      TextView recycleRecordState = ViewBindings.findChildViewById(rootView, id);
      if (recycleRecordState == null) {
        break missingId;
      }

      id = R.id.recycle_record_time;
      TextView recycleRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (recycleRecordTime == null) {
        break missingId;
      }

      id = R.id.recycle_record_value;
      TextView recycleRecordValue = ViewBindings.findChildViewById(rootView, id);
      if (recycleRecordValue == null) {
        break missingId;
      }

      // Runs only when all eight lookups found a view; a root that is not a ConstraintLayout fails
      // the cast with ClassCastException.
      return new HolderRecycleRecordItemBinding((ConstraintLayout) rootView, recordAccountInfo,
          recycleRecordAccountName, recycleRecordGameName, recycleRecordIcon,
          recycleRecordRedeemButton, recycleRecordState, recycleRecordTime, recycleRecordValue);
    }
    // id is the value set in the failing step: with the first five children found but
    // recycle_record_state absent, the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
