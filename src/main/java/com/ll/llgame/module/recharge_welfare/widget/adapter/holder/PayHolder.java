/*
 * Binds one payment option row: the constructor caches the icon and name views and registers a
 * child click on the pay-type layout, and setData fills both views from a PayItem.
 */
package com.ll.llgame.module.recharge_welfare.widget.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.jiaoyi.R;

import ve.PayItem;

public class PayHolder extends BaseViewHolder<PayItem> {

  public ImageView icon;
  public TextView name;

  public PayHolder(@NonNull View itemView) {
    super(itemView);
    addOnClickListener(R.id.layout_pay_type);

    icon = itemView.findViewById(R.id.iv_pay_icon);
    name = itemView.findViewById(R.id.tv_pay_name);
  }

  @Override
  public void setData(PayItem item) {
    super.setData(item);
    icon.setImageDrawable(item.getIcon());
    name.setText(item.getName());
  }
}
