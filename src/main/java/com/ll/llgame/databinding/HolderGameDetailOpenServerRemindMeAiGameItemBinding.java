/*
 * Binds a ConstraintLayout game-item row with a DiscountLabelView, a CommonImageView icon, three
 * TextViews and a LinearLayout. bind is the only factory: it looks up six children by id in a
 * fixed order, then reuses the root as containerLayout and builds the binding. The first absent
 * child stops the lookup and is reported by resource name in a NullPointerException, so a returned
 * binding has every field set.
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
import com.ll.llgame.module.common.view.widget.DiscountLabelView;

public final class HolderGameDetailOpenServerRemindMeAiGameItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DiscountLabelView openServerRemindMeGameItemDiscount;

  @NonNull
  public final CommonImageView icon;

  @NonNull
  public final TextView openServerRemindMeGameListItemInfo;

  @NonNull
  public final LinearLayout openServerRemindMeGameListItemMidLayout;

  @NonNull
  public final TextView openServerRemindMeGameListItemName;

  @NonNull
  public final TextView openServerRemindMeGameListItemServerName;

  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Assigns fields only, so code that constructs the binding directly bypasses the id checks done
   * in bind.
   */
  public HolderGameDetailOpenServerRemindMeAiGameItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull DiscountLabelView openServerRemindMeGameItemDiscount, @NonNull CommonImageView icon,
      @NonNull TextView openServerRemindMeGameListItemInfo, @NonNull LinearLayout openServerRemindMeGameListItemMidLayout, @NonNull TextView openServerRemindMeGameListItemName,
      @NonNull TextView openServerRemindMeGameListItemServerName, @NonNull ConstraintLayout containerLayout) {
    this.rootView = rootView;
    this.openServerRemindMeGameItemDiscount = openServerRemindMeGameItemDiscount;
    this.icon = icon;
    this.openServerRemindMeGameListItemInfo = openServerRemindMeGameListItemInfo;
    this.openServerRemindMeGameListItemMidLayout = openServerRemindMeGameListItemMidLayout;
    this.openServerRemindMeGameListItemName = openServerRemindMeGameListItemName;
    this.openServerRemindMeGameListItemServerName = openServerRemindMeGameListItemServerName;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameDetailOpenServerRemindMeAiGameItemBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookup order decides which id is reported. With both the discount label and the icon
      // missing, the message names the discount id, since the block exits at the first null.
      id = R.id.open_server_remind_me_game_item_discount;
      DiscountLabelView openServerRemindMeGameItemDiscount = ViewBindings.findChildViewById(rootView, id);
      if (openServerRemindMeGameItemDiscount == null) {
        break missingId;
      }

      id = R.id.open_server_remind_me_game_list_item_icon;
      // The lookup result is assigned to the declared field type. A view with this id but of
      // another class therefore causes a ClassCastException instead of the missing-view error.
      CommonImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.open_server_remind_me_game_list_item_info;
      TextView openServerRemindMeGameListItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (openServerRemindMeGameListItemInfo == null) {
        break missingId;
      }

      id = R.id.open_server_remind_me_game_list_item_mid_layout;
      LinearLayout openServerRemindMeGameListItemMidLayout = ViewBindings.findChildViewById(rootView, id);
      if (openServerRemindMeGameListItemMidLayout == null) {
        break missingId;
      }

      id = R.id.open_server_remind_me_game_list_item_name;
      TextView openServerRemindMeGameListItemName = ViewBindings.findChildViewById(rootView, id);
      if (openServerRemindMeGameListItemName == null) {
        break missingId;
      }

      id = R.id.open_server_remind_me_game_list_item_server_name;
      TextView openServerRemindMeGameListItemServerName = ViewBindings.findChildViewById(rootView, id);
      if (openServerRemindMeGameListItemServerName == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a wrong root type surfaces as a
      // ClassCastException here rather than as a missing-view error. containerLayout and rootView
      // end up as the same object.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      return new HolderGameDetailOpenServerRemindMeAiGameItemBinding((ConstraintLayout) rootView,
          openServerRemindMeGameItemDiscount, icon, openServerRemindMeGameListItemInfo, openServerRemindMeGameListItemMidLayout, openServerRemindMeGameListItemName, openServerRemindMeGameListItemServerName, containerLayout);
    }
    // Reached only through a break, with id left at the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
