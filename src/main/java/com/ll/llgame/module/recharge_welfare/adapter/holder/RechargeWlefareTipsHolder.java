/*
 * Shows one line of tip text, using the row's root view itself as the TextView.
 */
package com.ll.llgame.module.recharge_welfare.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

import rechargewelfare.RechargeWelfareTipsItem;

public class RechargeWlefareTipsHolder extends BaseViewHolder<RechargeWelfareTipsItem> {

    public RechargeWlefareTipsHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(RechargeWelfareTipsItem data) {
        // The layout's root must be a TextView, because the next line casts itemView to one.
        super.setData(data);
        ((TextView) itemView).setText(data.getText());
    }
}
