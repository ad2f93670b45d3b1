/*
 * Shows a section header with a title and an optional subtitle.
 */
package com.ll.llgame.module.recharge_welfare.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.jiaoyi.R;

import rechargewelfare.RechargeTitleItem;

public class RechargeTitleHolder extends BaseViewHolder<RechargeTitleItem> {
    public TextView titleView;
    public TextView subtitleView;


    public RechargeTitleHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.tv_title);
        subtitleView = itemView.findViewById(R.id.tv_subtitle);
    }

    @Override
    public void setData(RechargeTitleItem data) {
        super.setData(data);
        titleView.setText(data.getTitle());
        // TextUtils.isEmpty treats null and an empty string alike, and either hides the subtitle
        // with GONE so it takes no space; the else branch shows it again on recycled rows where it
        // had been hidden.
        if (TextUtils.isEmpty(data.getSubtitle())) {
            subtitleView.setVisibility(View.GONE);
        } else {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(data.getSubtitle());
        }
    }
}
