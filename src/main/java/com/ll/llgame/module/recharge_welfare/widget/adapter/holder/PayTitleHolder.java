/*
 * Shows the title row of the payment list; the inflated root is itself a TextView, cast once in
 * the constructor, and setData writes the item's text into it.
 */
package com.ll.llgame.module.recharge_welfare.widget.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;

import ve.PayTitleItem;

public class PayTitleHolder extends BaseViewHolder<PayTitleItem> {

  public TextView text;

  public PayTitleHolder(@NonNull View itemView) {
    super(itemView);
    text = (TextView) itemView;
  }

  @Override
  public void setData(PayTitleItem item) {
    super.setData(item);
    text.setText(item.getText());
  }
}
