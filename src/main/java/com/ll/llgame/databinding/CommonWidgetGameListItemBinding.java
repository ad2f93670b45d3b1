/*
 * Holds typed references to every view of one game list row so callers avoid repeated ID lookups.
 * inflate builds the view tree from R.layout.common_widget_game_list_item and hands its root to
 * bind. bind looks up each required child by ID in a fixed order and either builds the binding or
 * throws, naming the first ID it could not find. Every field is set once in the constructor and
 * never reassigned, and rootView and rootLayout refer to the same ConstraintLayout. getRoot hands
 * that root back to whoever shows the row.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.FlowLayout;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.common.view.widget.DiscountLabelView;
import com.ll.llgame.module.common.view.widget.ReservationLabel;
import com.ll.llgame.view.widget.download.DownloadProgressBar;

public final class CommonWidgetGameListItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to ConstraintLayout, so a root of
   * any other type fails with ClassCastException instead of the missing-ID message.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FlowLayout bottomLayout;

  @NonNull
  public final DownloadProgressBar commonWidgetGameListItemBtn;

  @NonNull
  public final FrameLayout itemButtonLayout;

  @NonNull
  public final TextView commonWidgetGameListItemCancelFavorite;

  @NonNull
  public final DiscountLabelView commonWidgetGameListItemDiscount;

  @NonNull
  public final TextView commonWidgetGameListItemH5Btn;

  @NonNull
  public final CommonImageView itemIcon;

  @NonNull
  public final TextView commonWidgetGameListItemInfo;

  @NonNull
  public final LinearLayout commonWidgetGameListItemMidLayout;

  @NonNull
  public final TextView commonWidgetGameListItemName;

  @NonNull
  public final ReservationLabel commonWidgetGameListItemReservationLabel;

  @NonNull
  public final TextView commonWidgetGameListItemServerName;

  @NonNull
  public final TextView commonWidgetGameListItemServerTime;

  /**
   * Holds the same object as rootView. bind fills it by casting the root rather than by an ID
   * lookup, so it can never be the view named in a missing-ID message.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView weeklyCard;

  /**
   * Takes views that are already resolved and checks nothing itself. bind null-checks every one
   * before calling this, so a direct caller must pass the matching views on its own.
   */
  public CommonWidgetGameListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout bottomLayout, @NonNull DownloadProgressBar commonWidgetGameListItemBtn,
      @NonNull FrameLayout itemButtonLayout, @NonNull TextView commonWidgetGameListItemCancelFavorite,
      @NonNull DiscountLabelView commonWidgetGameListItemDiscount, @NonNull TextView commonWidgetGameListItemH5Btn,
      @NonNull CommonImageView itemIcon, @NonNull TextView commonWidgetGameListItemInfo,
      @NonNull LinearLayout commonWidgetGameListItemMidLayout, @NonNull TextView commonWidgetGameListItemName,
      @NonNull ReservationLabel commonWidgetGameListItemReservationLabel, @NonNull TextView commonWidgetGameListItemServerName,
      @NonNull TextView commonWidgetGameListItemServerTime, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView weeklyCard) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.commonWidgetGameListItemBtn = commonWidgetGameListItemBtn;
    this.itemButtonLayout = itemButtonLayout;
    this.commonWidgetGameListItemCancelFavorite = commonWidgetGameListItemCancelFavorite;
    this.commonWidgetGameListItemDiscount = commonWidgetGameListItemDiscount;
    this.commonWidgetGameListItemH5Btn = commonWidgetGameListItemH5Btn;
    this.itemIcon = itemIcon;
    this.commonWidgetGameListItemInfo = commonWidgetGameListItemInfo;
    this.commonWidgetGameListItemMidLayout = commonWidgetGameListItemMidLayout;
    this.commonWidgetGameListItemName = commonWidgetGameListItemName;
    this.commonWidgetGameListItemReservationLabel = commonWidgetGameListItemReservationLabel;
    this.commonWidgetGameListItemServerName = commonWidgetGameListItemServerName;
    this.commonWidgetGameListItemServerTime = commonWidgetGameListItemServerTime;
    this.rootLayout = rootLayout;
    this.weeklyCard = weeklyCard;
  }

  /**
   * Declares the ConstraintLayout type instead of plain View, so callers can use root-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is always inflated with attachToRoot false and then added by hand. Passing parent
   * still lets the inflater build the root's layout params from it, and bind always receives the
   * layout's own root rather than the parent. If attachToParent is true, parent must be non-null,
   * or addView throws NullPointerException.
   */
  @NonNull
  public static CommonWidgetGameListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_widget_game_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, so when several views are absent only the first is reported. For
   * example, if both the H5 button and the name view are missing, the message names the H5 button
   * ID because its check comes earlier.
   */
  @NonNull
  public static CommonWidgetGameListItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Each break leaves id holding the ID that was not found. The block ends in a return, so the
    // code after it runs only after a break.
    missingId: {
      id = R.id.common_widget_game_list_bottom_layout;
      FlowLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.common_widget_game_list_item_btn;
      DownloadProgressBar commonWidgetGameListItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (commonWidgetGameListItemBtn == null) {
        break missingId;
      }

      id = R.id.common_widget_game_list_item_btn_layout;
      FrameLayout itemButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemButtonLayout == null) {
        break missingId;
      }

      id = R.id.common_widget_game_list_item_cancel_favorite;
      TextView commonWidgetGameListItemCancelFavorite = ViewBindings.findChildViewById(rootView, id);
      if (commonWidgetGameListItemCancelFavorite == null) {
        break missingId;
      }

      id = R.id.common_widget_game_list_item_discount;
      DiscountLabelView commonWidgetGameListItemDiscount = ViewBindings.findChildViewById(rootView, id);
      if (commonWidgetGameListItemDiscount == null) {
        break missingId;
      }

      id = R.id.common_widget_game_list_item_h5_btn;
      TextView commonWidgetGameListItemH5Btn = ViewBindings.findChildViewById(rootView, id);
      if (commonWidgetGameListItemH5Btn == null) {
        break missingId;
      }

      id = R.id.common_widget_game_list_item_icon;
      CommonImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.common_widget_game_list_item_info;
      TextView commonWidgetGameListItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (commonWidgetGameListItemInfo == null) {
        break missingId;
      }

      id = R.id.common_widget_game_list_item_mid_layout;
      LinearLayout commonWidgetGameListItemMidLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonWidgetGameListItemMidLayout == null) {
        break missingId;
      }

      id = R.id.common_widget_game_list_item_name;
      TextView commonWidgetGameListItemName = ViewBindings.findChildViewById(rootView, id);
      if (commonWidgetGameListItemName == null) {
        break missingId;
      }

      id = R.id.common_widget_game_list_item_reservation_label;
      ReservationLabel commonWidgetGameListItemReservationLabel = ViewBindings.findChildViewById(rootView, id);
      if (commonWidgetGameListItemReservationLabel == null) {
        break missingId;
      }

      id = R.id.common_widget_game_list_item_server_name;
      TextView commonWidgetGameListItemServerName = ViewBindings.findChildViewById(rootView, id);
      if (commonWidgetGameListItemServerName == null) {
        break missingId;
      }

      id = R.id.common_widget_game_list_item_server_time;
      TextView commonWidgetGameListItemServerTime = ViewBindings.findChildViewById(rootView, id);
      if (commonWidgetGameListItemServerTime == null) {
        break missingId;
      }

      // This cast runs before the weekly card lookup. A root that is not a ConstraintLayout
      // therefore throws ClassCastException here, even if weekly_card is also missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.weekly_card;
      TextView weeklyCard = ViewBindings.findChildViewById(rootView, id);
      if (weeklyCard == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what lets every constructor
      // parameter be declared @NonNull.
      return new CommonWidgetGameListItemBinding((ConstraintLayout) rootView, bottomLayout,
          commonWidgetGameListItemBtn, itemButtonLayout, commonWidgetGameListItemCancelFavorite, commonWidgetGameListItemDiscount, commonWidgetGameListItemH5Btn, itemIcon,
          commonWidgetGameListItemInfo, commonWidgetGameListItemMidLayout, commonWidgetGameListItemName, commonWidgetGameListItemReservationLabel, commonWidgetGameListItemServerName, commonWidgetGameListItemServerTime,
          rootLayout, weeklyCard);
    }
    // getResourceName turns the numeric ID into its package-qualified name, in the form
    // package:type/entry, so the exception says which view is absent instead of giving a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
