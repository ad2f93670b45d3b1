/*
 * Binds a LinearLayout holding two VoucherFundEntrance views, one at large_coupon and one at
 * monthly_card. bind looks them up in that order and throws a NullPointerException naming the
 * first absent id. Otherwise it casts the root, which the object then exposes as both rootView and
 * root.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;
import com.ll.llgame.module.voucher.view.widget.VoucherFundEntrance;

public final class HolderVoucherFundBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final VoucherFundEntrance largeCoupon;

  @NonNull
  public final VoucherFundEntrance monthlyCard;

  /**
   * The same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout root;

  public HolderVoucherFundBinding(@NonNull LinearLayout rootView,
      @NonNull VoucherFundEntrance largeCoupon, @NonNull VoucherFundEntrance monthlyCard,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.largeCoupon = largeCoupon;
    this.monthlyCard = monthlyCard;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderVoucherFundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.large_coupon;
      VoucherFundEntrance largeCoupon = ViewBindings.findChildViewById(rootView, id);
      if (largeCoupon == null) {
        break missingId;
      }

      id = R.id.monthly_card;
      VoucherFundEntrance monthlyCard = ViewBindings.findChildViewById(rootView, id);
      if (monthlyCard == null) {
        break missingId;
      }

      // The root is not looked up, so it can never trigger the missing-id error. A root that is
      // not a LinearLayout throws ClassCastException here, once both entrances have been found.
      LinearLayout root = (LinearLayout) rootView;

      return new HolderVoucherFundBinding((LinearLayout) rootView, largeCoupon, monthlyCard, root);
    }
    // id is still on the failing lookup, so a missing monthly_card yields a message ending in its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
