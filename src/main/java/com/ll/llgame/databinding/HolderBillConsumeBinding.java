package com.ll.llgame.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

/**
 * Binding whose rootView and root fields point at the same RelativeLayout, alongside three texts
 * and a list.
 */
public final class HolderBillConsumeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView name;

  /**
   * Same object as rootView, so both names reach the item's top view.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView time;

  @NonNull
  public final RecyclerView recordList;

  public HolderBillConsumeBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull TextView name, @NonNull RelativeLayout root, @NonNull TextView time,
      @NonNull RecyclerView recordList) {
    this.rootView = rootView;
    this.amount = amount;
    this.name = name;
    this.root = root;
    this.time = time;
    this.recordList = recordList;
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
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.holder_my_bill_consume_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Taken from the root itself, so no id is checked and this step never breaks out of the
      // block.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.holder_my_bill_consume_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The list is required just like the texts. If it is absent, bind throws rather than leaving
      // recordList null.
      id = R.id.rv_my_bill_consumer;
      RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      return new HolderBillConsumeBinding((RelativeLayout) rootView, amount, name, root, time,
          recordList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
