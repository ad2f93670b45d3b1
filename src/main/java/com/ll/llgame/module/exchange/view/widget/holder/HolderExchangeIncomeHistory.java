/*
 * Shows one row of income history: title, date and a signed amount change. A type value decides
 * which string and text colour are used. Nothing is bound when the item is null, so a recycled
 * view keeps its earlier content.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.jiaoyi.R;

import proto.IncomeHistoryItem;

import rf.TimeFormatter;
import rf.MoneyFormat;

import xb.IncomeHistoryData;

public class HolderExchangeIncomeHistory extends BaseViewHolder<IncomeHistoryData> {

  public TextView timeView;
  public TextView titleView;
  public TextView changeView;

  public HolderExchangeIncomeHistory(View itemView) {
    super(itemView);

    timeView = itemView.findViewById(R.id.exchange_income_history_item_time);
    titleView = itemView.findViewById(R.id.exchange_income_history_item_title);
    changeView = itemView.findViewById(R.id.exchange_income_history_item_change_amount);
  }

  @Override
  public void setData(IncomeHistoryData data) {
    super.setData(data);

    if (data.getItem() != null) {
      IncomeHistoryItem item = data.getItem();
      titleView.setText(item.getTitle());
      // The timestamp is in seconds and is scaled to milliseconds for the date formatter.
      timeView.setText(TimeFormatter.formatDate(item.getTimestamp() * 1000L));

      // Any type of 1 or more takes the increase string and colour; 0 and negative values fall to
      // the decrease branch. The amount itself is formatted the same way in both branches, and
      // only the surrounding string differs.
      if (item.getType() >= 1) { //收入
        changeView.setTextColor(Color.parseColor("#15B2A1"));
        changeView.setText(mContext.getString(R.string.exchange_income_history_increase,
            MoneyFormat.format(item.getAmount(), 2)));
      } else {
        changeView.setTextColor(Color.parseColor("#FA4C46"));
        changeView.setText(mContext.getString(R.string.exchange_income_history_decrease,
            MoneyFormat.format(item.getAmount(), 2)));
      }
    }
  }
}
