/*
 * Single-line row that shows a remaining amount: setData formats getRemainMoney with
 * MineGameItemData.formatMoney and appends 元 into tv_money.
 */
package com.ll.llgame.module.voucher.view.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.jiaoyi.R;

import util.MineGameItemData;

import record.TimeFormat;

/**
 * 代金券剩余面值 holder
 */

public class VoucherRemainMoneyHolder extends BaseViewHolder<TimeFormat> {

  public TextView moneyText;

  public VoucherRemainMoneyHolder(View view) {
    super(view);
    moneyText = view.findViewById(R.id.tv_money);
  }

  @Override
  public void setData(TimeFormat data) {
    super.setData(data);

    moneyText.setText(String.format("%s元", MineGameItemData.formatMoney(data.getRemainMoney())));
  }
}
