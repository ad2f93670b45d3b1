/*
 * Binds the views of bt_common_widget_game_list_item: a ConstraintLayout row with an icon, name,
 * server name, info text, a middle layout, a DiscountLabelView and a FlowLayout at the bottom.
 * Only the three-argument inflate exists, so callers must give a parent, or null, and whether to
 * attach. inflate builds the tree and bind resolves each child by id, failing with the resource
 * name of the first missing view.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class BtCommonWidgetGameListItemBinding implements ViewBinding {
  /**
   * Root of the row and the value of getRoot; also stored again as rootLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from common_widget_game_list_bottom_layout, an id without the _item_ segment the other
   * ids share.
   */
  @NonNull
  public final FlowLayout bottomLayout;

  @NonNull
  public final DiscountLabelView commonWidgetGameListItemDiscount;

  /**
   * Bound from common_widget_game_list_item_icon; the field drops the common prefix the
   * neighbouring fields keep.
   */
  @NonNull
  public final CommonImageView itemIcon;

  @NonNull
  public final TextView commonWidgetGameListItemInfo;

  @NonNull
  public final LinearLayout commonWidgetGameListItemMidLayout;

  @NonNull
  public final TextView commonWidgetGameListItemName;

  @NonNull
  public final TextView commonWidgetGameListItemServerName;

  /**
   * Same object as rootView, taken from the cast root rather than by id, so it can never be the
   * missing view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Stores the references without checks; bind is the path that guarantees each one is a found
   * view.
   */
  public BtCommonWidgetGameListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout bottomLayout, @NonNull DiscountLabelView commonWidgetGameListItemDiscount,
      @NonNull CommonImageView itemIcon, @NonNull TextView commonWidgetGameListItemInfo,
      @NonNull LinearLayout commonWidgetGameListItemMidLayout, @NonNull TextView commonWidgetGameListItemName, @NonNull TextView commonWidgetGameListItemServerName,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.commonWidgetGameListItemDiscount = commonWidgetGameListItemDiscount;
    this.itemIcon = itemIcon;
    this.commonWidgetGameListItemInfo = commonWidgetGameListItemInfo;
    this.commonWidgetGameListItemMidLayout = commonWidgetGameListItemMidLayout;
    this.commonWidgetGameListItemName = commonWidgetGameListItemName;
    this.commonWidgetGameListItemServerName = commonWidgetGameListItemServerName;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no one-argument overload here, callers always pass a parent argument explicitly.
   */
  @NonNull
  public static BtCommonWidgetGameListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row itself; any attaching is done below
    // by addView.
    View root = inflater.inflate(R.layout.bt_common_widget_game_list_item, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtCommonWidgetGameListItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return and reaches the throw with id set to the failed
    // lookup.
    missingId: {
      id = R.id.common_widget_game_list_bottom_layout;
      FlowLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.common_widget_game_list_item_discount;
      DiscountLabelView commonWidgetGameListItemDiscount = ViewBindings.findChildViewById(rootView, id);
      if (commonWidgetGameListItemDiscount == null) {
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

      id = R.id.common_widget_game_list_item_server_name;
      TextView commonWidgetGameListItemServerName = ViewBindings.findChildViewById(rootView, id);
      if (commonWidgetGameListItemServerName == null) {
        break missingId;
      }

      // Cast only after all seven lookups succeed, so a root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view exception.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // rootView and rootLayout receive the same cast root, so both fields point at one view.
      return new BtCommonWidgetGameListItemBinding((ConstraintLayout) rootView, bottomLayout,
          commonWidgetGameListItemDiscount, itemIcon, commonWidgetGameListItemInfo, commonWidgetGameListItemMidLayout, commonWidgetGameListItemName, commonWidgetGameListItemServerName, rootLayout);
    }
    // Converts the failed numeric id to its resource name, for example one ending in
    // id/common_widget_game_list_item_name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
