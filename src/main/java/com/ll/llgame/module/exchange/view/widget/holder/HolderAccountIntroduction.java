/*
 * Shows an introduction block with a title and optional body text. When the body is null or empty
 * its view is hidden entirely rather than left blank, so no empty gap remains.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.jiaoyi.R;

import xb.AccountIntroductionData;

public class HolderAccountIntroduction extends BaseViewHolder<AccountIntroductionData> {

  public TextView titleView;
  public TextView contentView;

  public HolderAccountIntroduction(View itemView) {
    super(itemView);

    titleView = itemView.findViewById(R.id.account_detail_introduction_title);
    contentView = itemView.findViewById(R.id.account_detail_introduction_content);
  }

  @Override
  public void setData(AccountIntroductionData data) {
    super.setData(data);

    titleView.setText(data.getTitle());
    // Both branches set the visibility explicitly, because a recycled view may still have the
    // state left by the previous item.
    if (data.getContent() != null && !data.getContent().equals("")) {
      contentView.setVisibility(View.VISIBLE);
      contentView.setText(data.getContent());
    } else {
      contentView.setVisibility(View.GONE);
    }
  }
}
