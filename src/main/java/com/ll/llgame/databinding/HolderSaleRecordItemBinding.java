package com.ll.llgame.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.PriceTextView;

/**
 * Holds the root FrameLayout and sixteen child views of one sale record row. All fields are final
 * and non-null once built.
 */
public final class HolderSaleRecordItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView changePriceButton;

  @NonNull
  public final FrameLayout buttonLayout;

  @NonNull
  public final TextView redemptionButton;

  @NonNull
  public final ImageView counterOfferNext;

  @NonNull
  public final TextView counterOfferText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final CommonImageView grayIcon;

  @NonNull
  public final CommonImageView icon;

  @NonNull
  public final FrameLayout iconLayout;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView orderState;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final PriceTextView price;

  @NonNull
  public final TextView remark;

  /**
   * Arguments follow the field order. Several TextView parameters sit next to each other, so two
   * of them passed in swapped order would still compile.
   */
  public HolderSaleRecordItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView changePriceButton,
      @NonNull FrameLayout buttonLayout, @NonNull TextView redemptionButton,
      @NonNull ImageView counterOfferNext, @NonNull TextView counterOfferText,
      @NonNull View divider, @NonNull TextView gameName, @NonNull CommonImageView grayIcon,
      @NonNull CommonImageView icon, @NonNull FrameLayout iconLayout, @NonNull TextView nickName,
      @NonNull TextView orderState, @NonNull TextView orderTime, @NonNull PriceTextView price,
      @NonNull TextView remark) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.changePriceButton = changePriceButton;
    this.buttonLayout = buttonLayout;
    this.redemptionButton = redemptionButton;
    this.counterOfferNext = counterOfferNext;
    this.counterOfferText = counterOfferText;
    this.divider = divider;
    this.gameName = gameName;
    this.grayIcon = grayIcon;
    this.icon = icon;
    this.iconLayout = iconLayout;
    this.nickName = nickName;
    this.orderState = orderState;
    this.orderTime = orderTime;
    this.price = price;
    this.remark = remark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Binds an already inflated row. Every one of the sixteen ids must resolve below the root, and
   * the first one absent aborts binding.
   */
  @NonNull
  public static HolderSaleRecordItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in the order below, so when several views are missing only the first one checked
    // is reported. Each break leaves id pointing at it.
    missingId: {
      id = R.id.record_item_btn_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.record_item_btn_change_price;
      TextView changePriceButton = ViewBindings.findChildViewById(rootView, id);
      if (changePriceButton == null) {
        break missingId;
      }

      id = R.id.record_item_btn_layout;
      FrameLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.record_item_btn_redemption;
      TextView redemptionButton = ViewBindings.findChildViewById(rootView, id);
      if (redemptionButton == null) {
        break missingId;
      }

      id = R.id.record_item_counter_offer_next;
      ImageView counterOfferNext = ViewBindings.findChildViewById(rootView, id);
      if (counterOfferNext == null) {
        break missingId;
      }

      id = R.id.record_item_counter_offer_text;
      TextView counterOfferText = ViewBindings.findChildViewById(rootView, id);
      if (counterOfferText == null) {
        break missingId;
      }

      // divider is taken as a plain View, so a view of any type with this id satisfies the lookup.
      id = R.id.record_item_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.record_item_game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.record_item_gray_icon;
      CommonImageView grayIcon = ViewBindings.findChildViewById(rootView, id);
      if (grayIcon == null) {
        break missingId;
      }

      id = R.id.record_item_icon;
      CommonImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.record_item_icon_layout;
      FrameLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.record_item_nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.record_item_order_state;
      TextView orderState = ViewBindings.findChildViewById(rootView, id);
      if (orderState == null) {
        break missingId;
      }

      id = R.id.record_item_order_time;
      TextView orderTime = ViewBindings.findChildViewById(rootView, id);
      if (orderTime == null) {
        break missingId;
      }

      // price must be a PriceTextView. A view of another type with this id fails with a
      // ClassCastException on assignment, not with the missing-view error.
      id = R.id.record_item_price;
      PriceTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.record_item_tv_remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with a ClassCastException, and only after all
      // sixteen lookups have passed.
      return new HolderSaleRecordItemBinding((FrameLayout) rootView, cancelButton, changePriceButton,
          buttonLayout, redemptionButton, counterOfferNext, counterOfferText, divider, gameName,
          grayIcon, icon, iconLayout, nickName, orderState, orderTime, price, remark);
    }
    // The exception names the resource, for example package:id/record_item_price, not the bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
