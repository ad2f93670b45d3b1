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

/**
 * Binding for R.layout.common_widget_game_list_item. Unlike the other bindings here it has no
 * inflate(LayoutInflater) overload, so every caller must pass a parent, which may be null, and an
 * attach flag.
 */
public final class CommonWidgetGameListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FlowLayout bottomLayout;

  @NonNull
  public final DownloadProgressBar itemButton;

  @NonNull
  public final FrameLayout itemButtonLayout;

  @NonNull
  public final TextView itemCancelFavorite;

  @NonNull
  public final DiscountLabelView itemDiscount;

  @NonNull
  public final TextView itemH5Btn;

  @NonNull
  public final CommonImageView itemIcon;

  @NonNull
  public final TextView itemInfo;

  @NonNull
  public final LinearLayout itemMidLayout;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ReservationLabel itemReservationLabel;

  @NonNull
  public final TextView itemServerName;

  @NonNull
  public final TextView itemServerTime;

  /**
   * Refers to the same ConstraintLayout object as rootView, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView weeklyCard;

  public CommonWidgetGameListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout bottomLayout, @NonNull DownloadProgressBar itemButton,
      @NonNull FrameLayout itemButtonLayout, @NonNull TextView itemCancelFavorite,
      @NonNull DiscountLabelView itemDiscount, @NonNull TextView itemH5Btn,
      @NonNull CommonImageView itemIcon, @NonNull TextView itemInfo,
      @NonNull LinearLayout itemMidLayout, @NonNull TextView itemName,
      @NonNull ReservationLabel itemReservationLabel, @NonNull TextView itemServerName,
      @NonNull TextView itemServerTime, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView weeklyCard) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.itemButton = itemButton;
    this.itemButtonLayout = itemButtonLayout;
    this.itemCancelFavorite = itemCancelFavorite;
    this.itemDiscount = itemDiscount;
    this.itemH5Btn = itemH5Btn;
    this.itemIcon = itemIcon;
    this.itemInfo = itemInfo;
    this.itemMidLayout = itemMidLayout;
    this.itemName = itemName;
    this.itemReservationLabel = itemReservationLabel;
    this.itemServerName = itemServerName;
    this.itemServerTime = itemServerTime;
    this.rootLayout = rootLayout;
    this.weeklyCard = weeklyCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonWidgetGameListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to generate the root's layout params, since attach is
    // always false here. The addView below does the attaching, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.common_widget_game_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonWidgetGameListItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Lookups run in this fixed order. When several views are missing, the exception names the
    // earliest one, for example the bottom layout before weekly_card.
    missingId: {
      id = R.id.common_widget_game_list_bottom_layout;
      FlowLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.common_widget_game_list_item_btn;
      DownloadProgressBar itemButton = ViewBindings.findChildViewById(rootView, id);
      if (itemButton == null) {
        break missingId;
      }

      id = R.id.common_widget_game_list_item_btn_layout;
      FrameLayout itemButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemButtonLayout == null) {
        break missingId;
      }

      id = R.id.common_widget_game_list_item_cancel_favorite;
      TextView itemCancelFavorite = ViewBindings.findChildViewById(rootView, id);
      if (itemCancelFavorite == null) {
        break missingId;
      }

      id = R.id.common_widget_game_list_item_discount;
      DiscountLabelView itemDiscount = ViewBindings.findChildViewById(rootView, id);
      if (itemDiscount == null) {
        break missingId;
      }

      id = R.id.common_widget_game_list_item_h5_btn;
      TextView itemH5Btn = ViewBindings.findChildViewById(rootView, id);
      if (itemH5Btn == null) {
        break missingId;
      }

      id = R.id.common_widget_game_list_item_icon;
      CommonImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.common_widget_game_list_item_info;
      TextView itemInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemInfo == null) {
        break missingId;
      }

      id = R.id.common_widget_game_list_item_mid_layout;
      LinearLayout itemMidLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemMidLayout == null) {
        break missingId;
      }

      id = R.id.common_widget_game_list_item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.common_widget_game_list_item_reservation_label;
      ReservationLabel itemReservationLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemReservationLabel == null) {
        break missingId;
      }

      id = R.id.common_widget_game_list_item_server_name;
      TextView itemServerName = ViewBindings.findChildViewById(rootView, id);
      if (itemServerName == null) {
        break missingId;
      }

      id = R.id.common_widget_game_list_item_server_time;
      TextView itemServerTime = ViewBindings.findChildViewById(rootView, id);
      if (itemServerTime == null) {
        break missingId;
      }

      // Needs no lookup because it is the root itself. A root that is not a ConstraintLayout
      // throws ClassCastException here, before weekly_card is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.weekly_card;
      TextView weeklyCard = ViewBindings.findChildViewById(rootView, id);
      if (weeklyCard == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Six of them are TextView, so
      // swapping two still compiles but binds each field to the wrong view.
      return new CommonWidgetGameListItemBinding((ConstraintLayout) rootView, bottomLayout,
          itemButton, itemButtonLayout, itemCancelFavorite, itemDiscount, itemH5Btn, itemIcon,
          itemInfo, itemMidLayout, itemName, itemReservationLabel, itemServerName, itemServerTime,
          rootLayout, weeklyCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
