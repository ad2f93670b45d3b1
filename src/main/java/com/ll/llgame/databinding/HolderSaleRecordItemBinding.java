/*
 * Holds typed references to a FrameLayout root and sixteen child views of one inflated layout, so
 * callers reach them without repeated id searches. bind is the entry point: it resolves each child
 * id in a fixed order, stops at the first one absent under the root and throws naming that id.
 * Otherwise it casts the root and passes everything to the constructor. The object itself only
 * holds these references, and getRoot returns the root it was given.
 */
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

public final class HolderSaleRecordItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView recordItemBtnCancel;

  @NonNull
  public final TextView recordItemBtnChangePrice;

  @NonNull
  public final FrameLayout recordItemBtnLayout;

  /**
   * Comes from the id record_item_btn_redemption, so searching the layout for an id matching the
   * field name will not find it.
   */
  @NonNull
  public final TextView redemptionButton;

  @NonNull
  public final ImageView recordItemCounterOfferNext;

  @NonNull
  public final TextView recordItemCounterOfferText;

  /**
   * Typed as plain View, so whatever view class carries record_item_divider satisfies the lookup.
   */
  @NonNull
  public final View recordItemDivider;

  @NonNull
  public final TextView recordItemGameName;

  @NonNull
  public final CommonImageView recordItemGrayIcon;

  @NonNull
  public final CommonImageView recordItemIcon;

  /**
   * Comes from record_item_icon_layout; its name does not follow the recordItem prefix the other
   * fields share.
   */
  @NonNull
  public final FrameLayout iconLayout;

  @NonNull
  public final TextView recordItemNickName;

  @NonNull
  public final TextView recordItemOrderState;

  @NonNull
  public final TextView recordItemOrderTime;

  @NonNull
  public final PriceTextView recordItemPrice;

  @NonNull
  public final TextView recordItemTvRemark;

  /**
   * Many parameters share the TextView type, so swapping two arguments still compiles and silently
   * binds the wrong views; bind passes them in field order.
   */
  public HolderSaleRecordItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView recordItemBtnCancel, @NonNull TextView recordItemBtnChangePrice,
      @NonNull FrameLayout recordItemBtnLayout, @NonNull TextView redemptionButton,
      @NonNull ImageView recordItemCounterOfferNext, @NonNull TextView recordItemCounterOfferText,
      @NonNull View recordItemDivider, @NonNull TextView recordItemGameName, @NonNull CommonImageView recordItemGrayIcon,
      @NonNull CommonImageView recordItemIcon, @NonNull FrameLayout iconLayout, @NonNull TextView recordItemNickName,
      @NonNull TextView recordItemOrderState, @NonNull TextView recordItemOrderTime, @NonNull PriceTextView recordItemPrice,
      @NonNull TextView recordItemTvRemark) {
    this.rootView = rootView;
    this.recordItemBtnCancel = recordItemBtnCancel;
    this.recordItemBtnChangePrice = recordItemBtnChangePrice;
    this.recordItemBtnLayout = recordItemBtnLayout;
    this.redemptionButton = redemptionButton;
    this.recordItemCounterOfferNext = recordItemCounterOfferNext;
    this.recordItemCounterOfferText = recordItemCounterOfferText;
    this.recordItemDivider = recordItemDivider;
    this.recordItemGameName = recordItemGameName;
    this.recordItemGrayIcon = recordItemGrayIcon;
    this.recordItemIcon = recordItemIcon;
    this.iconLayout = iconLayout;
    this.recordItemNickName = recordItemNickName;
    this.recordItemOrderState = recordItemOrderState;
    this.recordItemOrderTime = recordItemOrderTime;
    this.recordItemPrice = recordItemPrice;
    this.recordItemTvRemark = recordItemTvRemark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Checks sixteen ids and reports only the first missing one. If record_item_divider and
   * record_item_price are both absent, the message names record_item_divider, the seventh lookup,
   * and the price lookup never runs.
   */
  @NonNull
  public static HolderSaleRecordItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each success path returns inside this labeled block, so the statements after it run only
    // after a break.
    missingId: {
      id = R.id.record_item_btn_cancel;
      TextView recordItemBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (recordItemBtnCancel == null) {
        break missingId;
      }

      id = R.id.record_item_btn_change_price;
      TextView recordItemBtnChangePrice = ViewBindings.findChildViewById(rootView, id);
      if (recordItemBtnChangePrice == null) {
        break missingId;
      }

      id = R.id.record_item_btn_layout;
      FrameLayout recordItemBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordItemBtnLayout == null) {
        break missingId;
      }

      id = R.id.record_item_btn_redemption;
      TextView redemptionButton = ViewBindings.findChildViewById(rootView, id);
      if (redemptionButton == null) {
        break missingId;
      }

      id = R.id.record_item_counter_offer_next;
      ImageView recordItemCounterOfferNext = ViewBindings.findChildViewById(rootView, id);
      if (recordItemCounterOfferNext == null) {
        break missingId;
      }

      id = R.id.record_item_counter_offer_text;
      TextView recordItemCounterOfferText = ViewBindings.findChildViewById(rootView, id);
      if (recordItemCounterOfferText == null) {
        break missingId;
      }

      id = R.id.record_item_divider;
      // No narrowing cast applies to this result, so unlike its neighbours this lookup fails only
      // when the id is absent, never because of the view's class.
      View recordItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (recordItemDivider == null) {
        break missingId;
      }

      id = R.id.record_item_game_name;
      TextView recordItemGameName = ViewBindings.findChildViewById(rootView, id);
      if (recordItemGameName == null) {
        break missingId;
      }

      id = R.id.record_item_gray_icon;
      CommonImageView recordItemGrayIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordItemGrayIcon == null) {
        break missingId;
      }

      id = R.id.record_item_icon;
      CommonImageView recordItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordItemIcon == null) {
        break missingId;
      }

      id = R.id.record_item_icon_layout;
      FrameLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.record_item_nick_name;
      TextView recordItemNickName = ViewBindings.findChildViewById(rootView, id);
      if (recordItemNickName == null) {
        break missingId;
      }

      id = R.id.record_item_order_state;
      TextView recordItemOrderState = ViewBindings.findChildViewById(rootView, id);
      if (recordItemOrderState == null) {
        break missingId;
      }

      id = R.id.record_item_order_time;
      TextView recordItemOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (recordItemOrderTime == null) {
        break missingId;
      }

      id = R.id.record_item_price;
      // findChildViewById is generic, so the class check happens at this assignment: a plain
      // TextView under record_item_price would throw ClassCastException instead of breaking out.
      PriceTextView recordItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (recordItemPrice == null) {
        break missingId;
      }

      id = R.id.record_item_tv_remark;
      TextView recordItemTvRemark = ViewBindings.findChildViewById(rootView, id);
      if (recordItemTvRemark == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a FrameLayout
      // throws ClassCastException rather than the missing-view exception.
      return new HolderSaleRecordItemBinding((FrameLayout) rootView, recordItemBtnCancel, recordItemBtnChangePrice,
          recordItemBtnLayout, redemptionButton, recordItemCounterOfferNext, recordItemCounterOfferText, recordItemDivider, recordItemGameName,
          recordItemGrayIcon, recordItemIcon, iconLayout, recordItemNickName, recordItemOrderState, recordItemOrderTime, recordItemPrice, recordItemTvRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name from getResourceName, which itself throws
    // Resources.NotFoundException if the id is unknown to these resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
