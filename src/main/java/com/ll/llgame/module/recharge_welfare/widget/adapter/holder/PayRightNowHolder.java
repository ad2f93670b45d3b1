/*
 * Shows the "pay right now" row; the inflated root view is itself a TextView, cast once in the
 * constructor, and setData writes the item's text into it.
 */
package com.ll.llgame.module.recharge_welfare.widget.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;

import ve.PayRightNowItem;

public class PayRightNowHolder extends BaseViewHolder<PayRightNowItem> {

  public TextView text;

  public PayRightNowHolder(@NonNull View itemView) {
    super(itemView);
    text = (TextView) itemView;
  }

  @Override
  public void setData(PayRightNowItem item) {
    super.setData(item);
    text.setText(item.getText());
  }
}
