/*
 * Binds a voucher holder whose root is the app's VoucherLayout: a price view, rise and status
 * images, a time row, and title, description, amount tip, time and remaining-day texts. bind finds
 * nine children by id and stops at the first missing one with a NullPointerException naming its
 * resource. The root itself is cast, not looked up, and rootView and root then point to the same
 * VoucherLayout.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.PriceTextView;
import com.ll.llgame.view.widget.VoucherLayout;

public final class HolderVoucherBinding implements ViewBinding {
  @NonNull
  public final VoucherLayout rootView;

  @NonNull
  public final PriceTextView holderVoucherPrice;

  @NonNull
  public final ImageView ivHolderVoucherRise;

  @NonNull
  public final ImageView ivHolderVoucherStatus;

  @NonNull
  public final LinearLayout layoutHolderVoucherTime;

  /**
   * An alias of rootView kept as a separate field; both refer to the one VoucherLayout passed to
   * bind.
   */
  @NonNull
  public final VoucherLayout root;

  @NonNull
  public final TextView tvHolderVoucherAmountTips;

  @NonNull
  public final TextView tvHolderVoucherDescription;

  @NonNull
  public final TextView tvHolderVoucherRemainDay;

  @NonNull
  public final TextView tvHolderVoucherTime;

  @NonNull
  public final TextView tvHolderVoucherTitle;

  public HolderVoucherBinding(@NonNull VoucherLayout rootView,
      @NonNull PriceTextView holderVoucherPrice, @NonNull ImageView ivHolderVoucherRise,
      @NonNull ImageView ivHolderVoucherStatus, @NonNull LinearLayout layoutHolderVoucherTime,
      @NonNull VoucherLayout root, @NonNull TextView tvHolderVoucherAmountTips,
      @NonNull TextView tvHolderVoucherDescription, @NonNull TextView tvHolderVoucherRemainDay,
      @NonNull TextView tvHolderVoucherTime, @NonNull TextView tvHolderVoucherTitle) {
    this.rootView = rootView;
    this.holderVoucherPrice = holderVoucherPrice;
    this.ivHolderVoucherRise = ivHolderVoucherRise;
    this.ivHolderVoucherStatus = ivHolderVoucherStatus;
    this.layoutHolderVoucherTime = layoutHolderVoucherTime;
    this.root = root;
    this.tvHolderVoucherAmountTips = tvHolderVoucherAmountTips;
    this.tvHolderVoucherDescription = tvHolderVoucherDescription;
    this.tvHolderVoucherRemainDay = tvHolderVoucherRemainDay;
    this.tvHolderVoucherTime = tvHolderVoucherTime;
    this.tvHolderVoucherTitle = tvHolderVoucherTitle;
  }

  @Override
  @NonNull
  public VoucherLayout getRoot() {
    return rootView;
  }

  /**
   * The local id always holds the id of the lookup in progress, so a break leaves it on the first
   * child that came back null, and later lookups never run. For example, if every view is present
   * except tv_holder_voucher_time, the seven lookups before it succeed, tv_holder_voucher_title is
   * never looked up, and the message names tv_holder_voucher_time.
   */
  @NonNull
  public static HolderVoucherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.holder_voucher_price;
      PriceTextView holderVoucherPrice = ViewBindings.findChildViewById(rootView, id);
      if (holderVoucherPrice == null) {
        break missingId;
      }

      id = R.id.iv_holder_voucher_rise;
      ImageView ivHolderVoucherRise = ViewBindings.findChildViewById(rootView, id);
      if (ivHolderVoucherRise == null) {
        break missingId;
      }

      id = R.id.iv_holder_voucher_status;
      ImageView ivHolderVoucherStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivHolderVoucherStatus == null) {
        break missingId;
      }

      id = R.id.layout_holder_voucher_time;
      LinearLayout layoutHolderVoucherTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutHolderVoucherTime == null) {
        break missingId;
      }

      // The root cast comes after four lookups. A root of another class passes those four and then
      // throws ClassCastException here, before any text view is checked.
      VoucherLayout root = (VoucherLayout) rootView;

      id = R.id.tv_holder_voucher_amount_tips;
      TextView tvHolderVoucherAmountTips = ViewBindings.findChildViewById(rootView, id);
      if (tvHolderVoucherAmountTips == null) {
        break missingId;
      }

      id = R.id.tv_holder_voucher_description;
      TextView tvHolderVoucherDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvHolderVoucherDescription == null) {
        break missingId;
      }

      id = R.id.tv_holder_voucher_remain_day;
      TextView tvHolderVoucherRemainDay = ViewBindings.findChildViewById(rootView, id);
      if (tvHolderVoucherRemainDay == null) {
        break missingId;
      }

      id = R.id.tv_holder_voucher_time;
      TextView tvHolderVoucherTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHolderVoucherTime == null) {
        break missingId;
      }

      id = R.id.tv_holder_voucher_title;
      TextView tvHolderVoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHolderVoucherTitle == null) {
        break missingId;
      }

      // rootView is cast again for the constructor; it is the same object as root.
      return new HolderVoucherBinding((VoucherLayout) rootView, holderVoucherPrice,
          ivHolderVoucherRise, ivHolderVoucherStatus, layoutHolderVoucherTime, root,
          tvHolderVoucherAmountTips, tvHolderVoucherDescription, tvHolderVoucherRemainDay,
          tvHolderVoucherTime, tvHolderVoucherTitle);
    }
    // Only the break path reaches this point, because the successful path has already returned
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
