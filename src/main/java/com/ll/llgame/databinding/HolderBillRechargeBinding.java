/*
 * Binds a recharge bill row whose RelativeLayout root holds amount, channel and time text views.
 * bind looks them up in that order and throws for the first one not found, naming its resource.
 * With all three present, it casts the root and builds the binding through the constructor, which
 * just stores the references.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class HolderBillRechargeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView holderMyBillRechargeAmount;

  @NonNull
  public final TextView holderMyBillRechargeChannel;

  @NonNull
  public final TextView holderMyBillRechargeTime;

  public HolderBillRechargeBinding(@NonNull RelativeLayout rootView, @NonNull TextView holderMyBillRechargeAmount,
      @NonNull TextView holderMyBillRechargeChannel, @NonNull TextView holderMyBillRechargeTime) {
    this.rootView = rootView;
    this.holderMyBillRechargeAmount = holderMyBillRechargeAmount;
    this.holderMyBillRechargeChannel = holderMyBillRechargeChannel;
    this.holderMyBillRechargeTime = holderMyBillRechargeTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Example: if channel and time are both absent, the break after the channel lookup fires. id
   * still equals holder_my_bill_recharge_channel, and the exception names only that id.
   */
  @NonNull
  public static HolderBillRechargeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      id = R.id.holder_my_bill_recharge_amount;
      TextView holderMyBillRechargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (holderMyBillRechargeAmount == null) {
        break missingId;
      }

      id = R.id.holder_my_bill_recharge_channel;
      TextView holderMyBillRechargeChannel = ViewBindings.findChildViewById(rootView, id);
      if (holderMyBillRechargeChannel == null) {
        break missingId;
      }

      id = R.id.holder_my_bill_recharge_time;
      TextView holderMyBillRechargeTime = ViewBindings.findChildViewById(rootView, id);
      if (holderMyBillRechargeTime == null) {
        break missingId;
      }

      // The root cast happens only once all three children exist, so a root of the wrong type
      // surfaces as ClassCastException rather than a missing-view error.
      return new HolderBillRechargeBinding((RelativeLayout) rootView, holderMyBillRechargeAmount, holderMyBillRechargeChannel, holderMyBillRechargeTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
