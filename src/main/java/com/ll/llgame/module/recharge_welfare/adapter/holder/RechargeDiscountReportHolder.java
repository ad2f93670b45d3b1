/*
 * Shows a discount row with an icon and a description. A tap opens the game's detail page and then
 * reports event 1702 with the game's name and package.
 */
package com.ll.llgame.module.recharge_welfare.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.jiaoyi.R;

import router.ActivityRouter;

import rechargewelfare.RechargeDiscountItem;

import analytics.Analytics;

public class RechargeDiscountReportHolder extends BaseViewHolder<RechargeDiscountItem> {
    public ImageView iconView;
    public TextView descView;

    public RechargeDiscountReportHolder(View itemView) {
        super(itemView);
        iconView = itemView.findViewById(R.id.iv_icon);
        descView = itemView.findViewById(R.id.tv_desc);

        // The handler reads mData when tapped, not when built, so it uses whichever item was bound
        // last to this recycled row; setData must have run before any tap.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityRouter.openAppDetail(mData.getGameItem().getAppInfo().getAppName(),
                        mData.getGameItem().getAppInfo().getPkgName());
                Analytics.getInstance()
                        .createEvent()
                        .addParam("appName", mData.getGameItem().getAppInfo().getAppName())
                        .addParam("pkgName", mData.getGameItem().getAppInfo().getPkgName())
                        .report(1702);
            }
        });
    }

    @Override
    public void setData(RechargeDiscountItem data) {
        super.setData(data);
        // getIconRes supplies a drawable resource id, which is set directly on the image view.
        iconView.setImageResource(data.getIconRes());
        descView.setText(data.getDesc());
    }
}
