/*
 * Creates or binds an income detail view: a FrameLayout root holding a close image, a background
 * image, a divider, a game name row and a set of texts for amounts, discounts, account and time.
 * The inflate overloads inflate the income_detail_view layout, optionally add it to a parent, and
 * hand the result to bind. bind resolves all seventeen children by id in a fixed order and throws
 * a NullPointerException naming the first missing one. Otherwise it builds the binding around the
 * root cast to FrameLayout.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class IncomeDetailViewBinding implements ViewBinding {
  /**
   * The inflated or passed-in root. getRoot returns it, and it is the view that attachToParent
   * adds to the parent.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView incomeDetailAccount;

  @NonNull
  public final ImageView incomeDetailClose;

  @NonNull
  public final TextView incomeDetailCredit;

  @NonNull
  public final TextView incomeDetailDiscount;

  @NonNull
  public final TextView incomeDetailDiscountType;

  /**
   * Typed as a plain View, so any view class at this id is accepted.
   */
  @NonNull
  public final View incomeDetailDivider;

  @NonNull
  public final TextView incomeDetailFirstDiscount;

  @NonNull
  public final TextView incomeDetailGameName;

  @NonNull
  public final LinearLayout incomeDetailGameNameLayout;

  @NonNull
  public final TextView incomeDetailOriginPrice;

  @NonNull
  public final TextView incomeDetailPercentage;

  @NonNull
  public final TextView incomeDetailRealCharge;

  @NonNull
  public final TextView incomeDetailTime;

  @NonNull
  public final TextView incomeDetailTotalMoney;

  @NonNull
  public final TextView incomeDetailVoucher;

  @NonNull
  public final ImageView incomeDetailWaterBg;

  @NonNull
  public final TextView incomeDetailWelfare;

  /**
   * Stores the eighteen references as given, without checks.
   */
  public IncomeDetailViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView incomeDetailAccount, @NonNull ImageView incomeDetailClose,
      @NonNull TextView incomeDetailCredit, @NonNull TextView incomeDetailDiscount,
      @NonNull TextView incomeDetailDiscountType, @NonNull View incomeDetailDivider,
      @NonNull TextView incomeDetailFirstDiscount, @NonNull TextView incomeDetailGameName,
      @NonNull LinearLayout incomeDetailGameNameLayout, @NonNull TextView incomeDetailOriginPrice,
      @NonNull TextView incomeDetailPercentage, @NonNull TextView incomeDetailRealCharge,
      @NonNull TextView incomeDetailTime, @NonNull TextView incomeDetailTotalMoney,
      @NonNull TextView incomeDetailVoucher, @NonNull ImageView incomeDetailWaterBg,
      @NonNull TextView incomeDetailWelfare) {
    this.rootView = rootView;
    this.incomeDetailAccount = incomeDetailAccount;
    this.incomeDetailClose = incomeDetailClose;
    this.incomeDetailCredit = incomeDetailCredit;
    this.incomeDetailDiscount = incomeDetailDiscount;
    this.incomeDetailDiscountType = incomeDetailDiscountType;
    this.incomeDetailDivider = incomeDetailDivider;
    this.incomeDetailFirstDiscount = incomeDetailFirstDiscount;
    this.incomeDetailGameName = incomeDetailGameName;
    this.incomeDetailGameNameLayout = incomeDetailGameNameLayout;
    this.incomeDetailOriginPrice = incomeDetailOriginPrice;
    this.incomeDetailPercentage = incomeDetailPercentage;
    this.incomeDetailRealCharge = incomeDetailRealCharge;
    this.incomeDetailTime = incomeDetailTime;
    this.incomeDetailTotalMoney = incomeDetailTotalMoney;
    this.incomeDetailVoucher = incomeDetailVoucher;
    this.incomeDetailWaterBg = incomeDetailWaterBg;
    this.incomeDetailWelfare = incomeDetailWelfare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the layout is inflated with no parent to supply layout params, and it
   * is not attached anywhere.
   */
  @NonNull
  public static IncomeDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, so the parent, when present, only supplies layout
   * params for the root; the actual attach is the explicit addView below. When attachToParent is
   * true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static IncomeDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.income_detail_view, parent, false);
    // The view is added before bind runs, so if bind throws, the view is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind then checks every required child of the newly inflated tree.
    return bind(root);
  }

  /**
   * Each lookup stores its id in id before searching, so after a break, id is the first failing
   * one. For example, if only income_detail_water_bg is absent, the fifteen lookups before it
   * succeed, income_detail_welfare is never tried, and the message names income_detail_water_bg.
   */
  @NonNull
  public static IncomeDetailViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.income_detail_account;
      TextView incomeDetailAccount = ViewBindings.findChildViewById(rootView, id);
      if (incomeDetailAccount == null) {
        break missingId;
      }

      id = R.id.income_detail_close;
      ImageView incomeDetailClose = ViewBindings.findChildViewById(rootView, id);
      if (incomeDetailClose == null) {
        break missingId;
      }

      id = R.id.income_detail_credit;
      TextView incomeDetailCredit = ViewBindings.findChildViewById(rootView, id);
      if (incomeDetailCredit == null) {
        break missingId;
      }

      id = R.id.income_detail_discount;
      TextView incomeDetailDiscount = ViewBindings.findChildViewById(rootView, id);
      if (incomeDetailDiscount == null) {
        break missingId;
      }

      id = R.id.income_detail_discount_type;
      TextView incomeDetailDiscountType = ViewBindings.findChildViewById(rootView, id);
      if (incomeDetailDiscountType == null) {
        break missingId;
      }

      id = R.id.income_detail_divider;
      // Because the divider is looked up as a View, this check tests only presence, never type.
      View incomeDetailDivider = ViewBindings.findChildViewById(rootView, id);
      if (incomeDetailDivider == null) {
        break missingId;
      }

      id = R.id.income_detail_first_discount;
      TextView incomeDetailFirstDiscount = ViewBindings.findChildViewById(rootView, id);
      if (incomeDetailFirstDiscount == null) {
        break missingId;
      }

      id = R.id.income_detail_game_name;
      TextView incomeDetailGameName = ViewBindings.findChildViewById(rootView, id);
      if (incomeDetailGameName == null) {
        break missingId;
      }

      id = R.id.income_detail_game_name_layout;
      LinearLayout incomeDetailGameNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomeDetailGameNameLayout == null) {
        break missingId;
      }

      id = R.id.income_detail_origin_price;
      TextView incomeDetailOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (incomeDetailOriginPrice == null) {
        break missingId;
      }

      id = R.id.income_detail_percentage;
      TextView incomeDetailPercentage = ViewBindings.findChildViewById(rootView, id);
      if (incomeDetailPercentage == null) {
        break missingId;
      }

      id = R.id.income_detail_real_charge;
      TextView incomeDetailRealCharge = ViewBindings.findChildViewById(rootView, id);
      if (incomeDetailRealCharge == null) {
        break missingId;
      }

      id = R.id.income_detail_time;
      TextView incomeDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (incomeDetailTime == null) {
        break missingId;
      }

      id = R.id.income_detail_total_money;
      TextView incomeDetailTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (incomeDetailTotalMoney == null) {
        break missingId;
      }

      id = R.id.income_detail_voucher;
      TextView incomeDetailVoucher = ViewBindings.findChildViewById(rootView, id);
      if (incomeDetailVoucher == null) {
        break missingId;
      }

      id = R.id.income_detail_water_bg;
      ImageView incomeDetailWaterBg = ViewBindings.findChildViewById(rootView, id);
      if (incomeDetailWaterBg == null) {
        break missingId;
      }

      id = R.id.income_detail_welfare;
      TextView incomeDetailWelfare = ViewBindings.findChildViewById(rootView, id);
      if (incomeDetailWelfare == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all seventeen lookups succeed; any other root
      // type throws ClassCastException here.
      return new IncomeDetailViewBinding((FrameLayout) rootView, incomeDetailAccount,
          incomeDetailClose, incomeDetailCredit, incomeDetailDiscount, incomeDetailDiscountType,
          incomeDetailDivider, incomeDetailFirstDiscount, incomeDetailGameName,
          incomeDetailGameNameLayout, incomeDetailOriginPrice, incomeDetailPercentage,
          incomeDetailRealCharge, incomeDetailTime, incomeDetailTotalMoney, incomeDetailVoucher,
          incomeDetailWaterBg, incomeDetailWelfare);
    }
    // Reached only through a break. getResourceName gives the package:type/entry name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
