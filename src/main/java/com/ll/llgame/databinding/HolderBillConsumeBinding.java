/*
 * Wraps a bill consumption row: a RelativeLayout root with amount, name and time text views plus a
 * nested RecyclerView. bind resolves the four children in a fixed order and halts at the first
 * absent one to throw with its resource name. Otherwise it hands them and the root to the
 * constructor. The root is stored twice, as rootView and as root.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class HolderBillConsumeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView holderMyBillConsumeAmount;

  @NonNull
  public final TextView holderMyBillConsumeName;

  /**
   * Same object as rootView; bind assigns it from the root cast, not from a child lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView holderMyBillConsumeTime;

  @NonNull
  public final RecyclerView rvMyBillConsumer;

  public HolderBillConsumeBinding(@NonNull RelativeLayout rootView, @NonNull TextView holderMyBillConsumeAmount,
      @NonNull TextView holderMyBillConsumeName, @NonNull RelativeLayout root, @NonNull TextView holderMyBillConsumeTime,
      @NonNull RecyclerView rvMyBillConsumer) {
    this.rootView = rootView;
    this.holderMyBillConsumeAmount = holderMyBillConsumeAmount;
    this.holderMyBillConsumeName = holderMyBillConsumeName;
    this.root = root;
    this.holderMyBillConsumeTime = holderMyBillConsumeTime;
    this.rvMyBillConsumer = rvMyBillConsumer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderBillConsumeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      id = R.id.holder_my_bill_consume_amount;
      TextView holderMyBillConsumeAmount = ViewBindings.findChildViewById(rootView, id);
      if (holderMyBillConsumeAmount == null) {
        break missingId;
      }

      id = R.id.holder_my_bill_consume_name;
      TextView holderMyBillConsumeName = ViewBindings.findChildViewById(rootView, id);
      if (holderMyBillConsumeName == null) {
        break missingId;
      }

      // The cast here runs after amount and name are found. A root of another type throws
      // ClassCastException at this point, before time and the RecyclerView are checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.holder_my_bill_consume_time;
      TextView holderMyBillConsumeTime = ViewBindings.findChildViewById(rootView, id);
      if (holderMyBillConsumeTime == null) {
        break missingId;
      }

      // The RecyclerView is only located here; bind sets no adapter or layout manager on it.
      id = R.id.rv_my_bill_consumer;
      RecyclerView rvMyBillConsumer = ViewBindings.findChildViewById(rootView, id);
      if (rvMyBillConsumer == null) {
        break missingId;
      }

      return new HolderBillConsumeBinding((RelativeLayout) rootView, holderMyBillConsumeAmount, holderMyBillConsumeName, root, holderMyBillConsumeTime,
          rvMyBillConsumer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
