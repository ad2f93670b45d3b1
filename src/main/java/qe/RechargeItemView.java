package qe;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** The recharge row, as its presenter sees it. */
public interface RechargeItemView {
    BaseQuickAdapter getAdapter();

    void clearInput();
}
