package xb;

import entity.GameItem;

/** The goods detail's title over its share channels (view type 107). */
public class AccountDetailShareTitleData extends GameItem {
    public static final int VIEW_TYPE = 107;

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}
