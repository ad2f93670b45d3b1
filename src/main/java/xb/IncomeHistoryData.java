package xb;

import entity.GameItem;
import proto.IncomeHistoryItem;

/** An income history row (view type 1): one entry of the user's trading income and spending. */
public class IncomeHistoryData extends GameItem {
    public static final int VIEW_TYPE = 1;

    private IncomeHistoryItem item;

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    public IncomeHistoryItem getItem() {
        return item;
    }

    public IncomeHistoryData setHistoryLog(IncomeHistoryItem item) {
        this.item = item;
        return this;
    }
}
