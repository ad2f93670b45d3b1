package com.ll.llgame.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

/**
 * Binding with three required text views under a RelativeLayout root.
 */
public final class HolderBillRechargeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView channel;

  @NonNull
  public final TextView time;

  public HolderBillRechargeBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull TextView channel, @NonNull TextView time) {
    this.rootView = rootView;
    this.amount = amount;
    this.channel = channel;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Either returns a fully populated binding or throws NullPointerException, so callers never get
   * a partial result.
   */
  @NonNull
  public static HolderBillRechargeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      id = R.id.holder_my_bill_recharge_amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.holder_my_bill_recharge_channel;
      TextView channel = ViewBindings.findChildViewById(rootView, id);
      if (channel == null) {
        break missingId;
      }

      id = R.id.holder_my_bill_recharge_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a wrong root type surfaces as
      // ClassCastException only once all ids were found.
      return new HolderBillRechargeBinding((RelativeLayout) rootView, amount, channel, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
