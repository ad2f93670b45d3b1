package vb;

import g.PageHost;
import proto.BuyItem;

/** The order detail screen. */
public interface OrderFormDetailView {
    PageHost getPageHost();

    void setBottomLayoutVisibility(int visibility);

    void showOrderNum(String orderNum);

    /** The order as the server has it now, when it differs from the one shown. */
    void updateBuyItem(BuyItem buyItem);
}
