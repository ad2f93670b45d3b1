package xb;

import entity.GameItem;

/** The goods detail's VIP rebate row (view type 106). */
public class AccountDetailVipData extends GameItem {
    public static final int VIEW_TYPE = 106;

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}
