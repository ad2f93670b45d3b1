/*
 * Wraps an already inflated game list item, whose root must be a ConstraintLayout, so callers can
 * reach ten named parts through final fields. bind looks up nine children by id in a fixed order,
 * stops at the first one that is absent and throws an exception that names it. The tenth part,
 * reservationFatherLayout, is not looked up; it is the root itself. The constructor only stores
 * what bind hands it, so the fields are exactly the views found in that call.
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
import com.ll.llgame.module.common.view.widget.DiscountLabelView;

public final class HolderMineGameItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DiscountLabelView mineGameListItemDiscount;

  @NonNull
  public final CommonImageView mineGameListItemIcon;

  @NonNull
  public final TextView mineGameListItemInfo;

  @NonNull
  public final LinearLayout mineGameListItemMidLayout;

  @NonNull
  public final TextView mineGameListItemName;

  @NonNull
  public final TextView mineGameListItemServerName;

  @NonNull
  public final FlowLayout mineGameListLabelLayout;

  @NonNull
  public final TextView mineGameListReservationState;

  /**
   * Holds the same object as rootView when built by bind, which assigns it from the root rather
   * than from a child lookup; changes made through either field affect the one view.
   */
  @NonNull
  public final ConstraintLayout reservationFatherLayout;

  @NonNull
  public final TextView tvMineGameReservationBt;

  /**
   * Stores the given references as they are; only bind ensures that reservationFatherLayout and
   * rootView are the same view and that none is null.
   */
  public HolderMineGameItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull DiscountLabelView mineGameListItemDiscount,
      @NonNull CommonImageView mineGameListItemIcon, @NonNull TextView mineGameListItemInfo,
      @NonNull LinearLayout mineGameListItemMidLayout, @NonNull TextView mineGameListItemName,
      @NonNull TextView mineGameListItemServerName, @NonNull FlowLayout mineGameListLabelLayout,
      @NonNull TextView mineGameListReservationState,
      @NonNull ConstraintLayout reservationFatherLayout,
      @NonNull TextView tvMineGameReservationBt) {
    this.rootView = rootView;
    this.mineGameListItemDiscount = mineGameListItemDiscount;
    this.mineGameListItemIcon = mineGameListItemIcon;
    this.mineGameListItemInfo = mineGameListItemInfo;
    this.mineGameListItemMidLayout = mineGameListItemMidLayout;
    this.mineGameListItemName = mineGameListItemName;
    this.mineGameListItemServerName = mineGameListItemServerName;
    this.mineGameListLabelLayout = mineGameListLabelLayout;
    this.mineGameListReservationState = mineGameListReservationState;
    this.reservationFatherLayout = reservationFatherLayout;
    this.tvMineGameReservationBt = tvMineGameReservationBt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMineGameItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // A null from any lookup breaks out of this block with id still naming that view, so the throw
    // below reports the first missing child in the order written here.
    missingId: {
      id = R.id.mine_game_list_item_discount;
      DiscountLabelView mineGameListItemDiscount = ViewBindings.findChildViewById(rootView, id);
      if (mineGameListItemDiscount == null) {
        break missingId;
      }

      id = R.id.mine_game_list_item_icon;
      CommonImageView mineGameListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (mineGameListItemIcon == null) {
        break missingId;
      }

      id = R.id.mine_game_list_item_info;
      TextView mineGameListItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (mineGameListItemInfo == null) {
        break missingId;
      }

      id = R.id.mine_game_list_item_mid_layout;
      LinearLayout mineGameListItemMidLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineGameListItemMidLayout == null) {
        break missingId;
      }

      id = R.id.mine_game_list_item_name;
      TextView mineGameListItemName = ViewBindings.findChildViewById(rootView, id);
      if (mineGameListItemName == null) {
        break missingId;
      }

      id = R.id.mine_game_list_item_server_name;
      TextView mineGameListItemServerName = ViewBindings.findChildViewById(rootView, id);
      if (mineGameListItemServerName == null) {
        break missingId;
      }

      id = R.id.mine_game_list_label_layout;
      FlowLayout mineGameListLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineGameListLabelLayout == null) {
        break missingId;
      }

      id = R.id.mine_game_list_reservation_state;
      TextView mineGameListReservationState = ViewBindings.findChildViewById(rootView, id);
      if (mineGameListReservationState == null) {
        break missingId;
      }

      // Not looked up, because findChildViewById checks only views below the root and this field
      // is the root itself. This cast runs before the last lookup, so a root of the wrong type
      // fails with ClassCastException even if tv_mine_game_reservation_bt is also missing.
      ConstraintLayout reservationFatherLayout = (ConstraintLayout) rootView;

      id = R.id.tv_mine_game_reservation_bt;
      TextView tvMineGameReservationBt = ViewBindings.findChildViewById(rootView, id);
      if (tvMineGameReservationBt == null) {
        break missingId;
      }

      return new HolderMineGameItemBinding((ConstraintLayout) rootView, mineGameListItemDiscount,
          mineGameListItemIcon, mineGameListItemInfo, mineGameListItemMidLayout,
          mineGameListItemName, mineGameListItemServerName, mineGameListLabelLayout,
          mineGameListReservationState, reservationFatherLayout, tvMineGameReservationBt);
    }
    // Example: if mine_game_list_item_info is absent, the first two lookups succeed and the third
    // breaks out with id set to R.id.mine_game_list_item_info, so the message ends with that
    // resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
