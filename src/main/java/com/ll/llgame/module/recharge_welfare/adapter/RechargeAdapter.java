/*
 * Maps the recharge welfare list's integer view types to their view holders, each built from its
 * own layout inflated through getItemView.
 */
package com.ll.llgame.module.recharge_welfare.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.recharge_welfare.adapter.holder.RechargeActivityHolder;
import com.ll.llgame.module.recharge_welfare.adapter.holder.RechargeDiscountReportHolder;
import com.ll.llgame.module.recharge_welfare.adapter.holder.RechargeTipsHolder;
import com.ll.llgame.module.recharge_welfare.adapter.holder.RechargeTitleHolder;
import com.ll.llgame.module.recharge_welfare.adapter.holder.RechargeVoucherHolder;
import com.ll.llgame.module.recharge_welfare.adapter.holder.RechargeWlefareTipsHolder;
import com.ll.llgame.module.recharge_welfare.adapter.holder.recharge.RechargeHolder;

public class RechargeAdapter extends BaseQuickAdapter {
    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Types 1 to 7 each select one holder and layout; for example type 3 inflates
        // holder_recharge_title into a RechargeTitleHolder. Any other view type falls through and
        // returns null, so list items must report only these seven types.
        switch (viewType) {
            case 1:
                return new RechargeHolder(getItemView(R.layout.holder_recharge, parent));
            case 2:
                return new RechargeDiscountReportHolder(getItemView(R.layout.holder_recharge_discount_report, parent));
            case 3:
                return new RechargeTitleHolder(getItemView(R.layout.holder_recharge_title, parent));
            case 4:
                return new RechargeVoucherHolder(getItemView(R.layout.holder_voucher, parent));
            case 5:
                return new RechargeActivityHolder(getItemView(R.layout.holder_activity_and_notice, parent));
            case 6:
                return new RechargeTipsHolder(getItemView(R.layout.holder_recharge_desc, parent));
            case 7:
                return new RechargeWlefareTipsHolder(getItemView(R.layout.holder_recharge_wlefare_tips, parent));
        }

        return null;
    }
}
