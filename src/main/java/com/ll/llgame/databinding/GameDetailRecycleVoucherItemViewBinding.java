/*
 * Binds a FrameLayout that holds two TextViews, voucher_min_order and voucher_value. The class
 * offers only bind, so the view must already have been inflated elsewhere from a layout with these
 * ids.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class GameDetailRecycleVoucherItemViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView voucherMinOrder;

  @NonNull
  public final TextView voucherValue;

  public GameDetailRecycleVoucherItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView voucherMinOrder, @NonNull TextView voucherValue) {
    this.rootView = rootView;
    this.voucherMinOrder = voucherMinOrder;
    this.voucherValue = voucherValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDetailRecycleVoucherItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break reports the first missing view. If both are
    // absent, voucher_min_order is named.
    missingId: {
      id = R.id.voucher_min_order;
      TextView voucherMinOrder = ViewBindings.findChildViewById(rootView, id);
      if (voucherMinOrder == null) {
        break missingId;
      }

      id = R.id.voucher_value;
      TextView voucherValue = ViewBindings.findChildViewById(rootView, id);
      if (voucherValue == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout here, so the bound view's root must be a FrameLayout or
      // the cast throws ClassCastException.
      return new GameDetailRecycleVoucherItemViewBinding((FrameLayout) rootView, voucherMinOrder,
          voucherValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
