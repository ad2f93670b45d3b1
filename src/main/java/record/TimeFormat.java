package record;

import entity.GameItem;

/** A voucher record page's first row: what is left of the voucher (cents). */
public class TimeFormat extends GameItem {
    private final long remainMoney;

    public TimeFormat(long remainMoney) {
        this.remainMoney = remainMoney;
    }

    public long getRemainMoney() {
        return remainMoney;
    }

    @Override
    public int getViewType() {
        return 2;
    }
}
