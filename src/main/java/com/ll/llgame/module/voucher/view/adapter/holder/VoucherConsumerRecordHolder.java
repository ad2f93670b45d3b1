/*
 * Binds one consumption record row from data.getRecord(): the spent amount shown as a negative
 * formatted value, the record time, and its title.
 */
package com.ll.llgame.module.voucher.view.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.jiaoyi.R;

import util.MineGameItemData;

import record.AppConfig;

import rf.TimeFormatter;

/**
 * 消费记录
 */

public class VoucherConsumerRecordHolder extends BaseViewHolder<AppConfig> {

  // 消费的金额
  public TextView consumerMoneyText;
  public TextView timeText;
  public TextView titleText;

  public VoucherConsumerRecordHolder(View view) {
    super(view);
    consumerMoneyText = view.findViewById(R.id.tv_consumer_money);
    timeText = view.findViewById(R.id.tv_time);
    titleText = view.findViewById(R.id.tv_title);
  }

  @Override
  public void setData(AppConfig data) {
    super.setData(data);

    consumerMoneyText.setText(String.format("-%s",
        MineGameItemData
            .formatMoney(data.getRecord().getMoney())));
    // Record time is in seconds, so it is scaled to milliseconds before formatting as date and
    // time.
    timeText.setText(TimeFormatter.formatDateTime(data.getRecord().getTime() * 1000L));
    titleText.setText(data.getRecord().getTitle());
  }
}
