/*
 * Binds the header above the recommended-accounts list. The title is a fixed string, the count is
 * filled into a format string, and the "more" view gets whatever click listener the data item
 * supplies.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.jiaoyi.R;

import xb.RecommendTitleData;

public class HolderAccountDetailRecommendTitle extends BaseViewHolder<RecommendTitleData> {

  public TextView moreView;
  public TextView titleView;
  public TextView countView;

  public HolderAccountDetailRecommendTitle(View itemView) {
    super(itemView);

    titleView = itemView.findViewById(R.id.holder_account_detail_recommend_title);
    countView = itemView.findViewById(R.id.holder_account_detail_recommend_count);
    moreView = itemView.findViewById(R.id.holder_account_detail_recommend_more);
  }

  @Override
  public void setData(RecommendTitleData data) {
    super.setData(data);

    titleView.setText(mContext.getString(R.string.account_detail_recommend_title));
    countView.setText(mContext.getString(R.string.account_detail_recommend_count, data.getCount()));
    // The listener is owned by the data item, so what "more" does is decided by whoever builds the
    // item, not by this holder.
    moreView.setOnClickListener(data.getMoreClickListener());
  }
}
