/*
 * Binds a date row in the account detail list, showing the release time and taking its spacing
 * from the data item. The holder's item view is itself the TextView, so the width, bottom margin
 * and padding are all set on that one view each time it is bound.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.jiaoyi.R;

import util.DensityUtil;

import rf.TimeFormatter;

import xb.AccountDetailDateData;

public class HolderAccountDetailDate extends BaseViewHolder<AccountDetailDateData> {

  public TextView dateView;

  public HolderAccountDetailDate(View itemView) {
    super(itemView);

    dateView = (TextView) itemView;
  }

  @Override
  public void setData(AccountDetailDateData data) {
    super.setData(data);

    // The release time is multiplied by 1000 before formatting, so it is read as seconds. For
    // example, 1,600,000,000 becomes 1,600,000,000,000 ms.
    dateView.setText(mContext.getString(R.string.account_detail_release_date, TimeFormatter
        .formatDate(data.getReleaseTime() * 1000L)));

    int marginBottom = data.getMarginBottom();
    // Fresh layout params are built on every bind so that the bottom margin from the data replaces
    // whatever a recycled view carried before.
    RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    lp.bottomMargin = marginBottom;
    dateView.setLayoutParams(lp);

    // Left and top padding are fixed at 15dp and 20dp and right padding is zero; only the bottom
    // padding comes from the data.
    int paddingLeft = DensityUtil.dpToPx(mContext, 15);
    int paddingTop = DensityUtil.dpToPx(mContext, 20);
    int paddingRight = 0;
    int paddingBottom = data.getPaddingBottom();
    dateView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
  }
}
