/*
 * Binds a title and a content paragraph for payment tips. Only the content goes through
 * StringFormatter.formatText; the title is shown as it is given.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.jiaoyi.R;

import util.StringFormatter;

import xb.PaymentTipsData;

public class HolderPaymentTips extends BaseViewHolder<PaymentTipsData> {

  public TextView titleView;
  public TextView contentView;

  public HolderPaymentTips(View itemView) {
    super(itemView);

    titleView = itemView.findViewById(R.id.account_pay_tip_title);
    contentView = itemView.findViewById(R.id.account_pay_tip_content);
  }

  @Override
  public void setData(PaymentTipsData data) {
    super.setData(data);

    titleView.setText(data.getTitle());
    contentView.setText(StringFormatter.formatText(data.getContent()));
  }
}
