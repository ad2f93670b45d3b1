/*
 * Reuses the game detail activity-and-notice row in the recharge list, making a tap open the
 * activity's web page and report an analytics event.
 */
package com.ll.llgame.module.recharge_welfare.adapter.holder;

import android.view.View;

import com.ll.llgame.module.game_detail.adapter.holder.GameDetailActivityAndNoticeHolder;

import router.ActivityRouter;

import detail.GameDetailData;

import rechargewelfare.RechargeActivityItem;

import analytics.Analytics;

public class RechargeActivityHolder extends GameDetailActivityAndNoticeHolder {
    public RechargeActivityHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bound data is read at tap time in two ways: as GameDetailData for the
                // activity URL, and cast to RechargeActivityItem for the app name and package sent
                // with event 1760.
                GameDetailData gameDetailData = mData;
                String url = gameDetailData.getActivityInfo().getUrl();
                // The web page opens before the event is reported.
                ActivityRouter.openWebPage(mContext, "活动详情", url);

                RechargeActivityItem activityItem = (RechargeActivityItem) mData;
                Analytics.getInstance().createEvent()
                        .addParam("appName", activityItem.getGameItem().getAppInfo().getAppName())
                        .addParam("pkgName", activityItem.getGameItem().getAppInfo().getPkgName())
                        .report(1760);
            }
        });
    }
}
