/*
 * Holds typed references to the four text views of a voucher layout whose root is a FrameLayout,
 * so callers can read and set them without repeated lookups. The static bind method searches below
 * a given root for each required id in turn, then casts the root and passes everything to the
 * constructor. A successful bind sets every field. A missing child stops bind with a
 * NullPointerException naming the first absent id, so a partly filled binding is never returned.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class ViewGameRecycleVoucherBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView voucherCount;

  @NonNull
  public final TextView voucherMinOrder;

  @NonNull
  public final TextView voucherState;

  @NonNull
  public final TextView voucherValue;

  public ViewGameRecycleVoucherBinding(@NonNull FrameLayout rootView,
      @NonNull TextView voucherCount, @NonNull TextView voucherMinOrder,
      @NonNull TextView voucherState, @NonNull TextView voucherValue) {
    this.rootView = rootView;
    this.voucherCount = voucherCount;
    this.voucherMinOrder = voucherMinOrder;
    this.voucherState = voucherState;
    this.voucherValue = voucherValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameRecycleVoucherBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // The ids are checked in a fixed order, and that order decides which id is reported when
    // several are absent. For example, if voucher_min_order and voucher_value are both missing,
    // the error names voucher_min_order, because the block breaks at the first failed check.
    missingId: {
      id = R.id.voucher_count;
      TextView voucherCount = ViewBindings.findChildViewById(rootView, id);
      if (voucherCount == null) {
        break missingId;
      }

      id = R.id.voucher_min_order;
      TextView voucherMinOrder = ViewBindings.findChildViewById(rootView, id);
      if (voucherMinOrder == null) {
        break missingId;
      }

      id = R.id.voucher_state;
      TextView voucherState = ViewBindings.findChildViewById(rootView, id);
      if (voucherState == null) {
        break missingId;
      }

      id = R.id.voucher_value;
      TextView voucherValue = ViewBindings.findChildViewById(rootView, id);
      if (voucherValue == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a missing child is reported
      // before a root of the wrong type would raise ClassCastException.
      return new ViewGameRecycleVoucherBinding((FrameLayout) rootView, voucherCount,
          voucherMinOrder, voucherState, voucherValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
