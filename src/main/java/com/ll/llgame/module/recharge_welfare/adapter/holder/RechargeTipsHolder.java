/*
 * Shows a tip row by copying an item's title and content into two text views.
 */
package com.ll.llgame.module.recharge_welfare.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.jiaoyi.R;

import rechargewelfare.RechargeTipsItem;

public class RechargeTipsHolder extends BaseViewHolder<RechargeTipsItem> {
    public TextView titleView;
    public TextView contentView;

    public RechargeTipsHolder(View itemView) {
        super(itemView);
        // Views are looked up once here, so each rebind in setData only sets text.
        titleView = itemView.findViewById(R.id.tv_title);
        contentView = itemView.findViewById(R.id.tv_content);
    }

    @Override
    public void setData(RechargeTipsItem data) {
        super.setData(data);
        titleView.setText(data.getTitle());
        contentView.setText(data.getContent());
    }
}
