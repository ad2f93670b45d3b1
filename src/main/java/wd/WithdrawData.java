package wd;

import proto.WithdrawOptionData;

/** A preset amount of the withdraw page: its index (id), the amount in fen (money in yuan), a tag. */
public class WithdrawData {
    private final int index;
    private final long amount;
    private final String tag;

    public WithdrawData(WithdrawOptionData data) {
        this.index = data.getIndex();
        this.amount = data.getAmountFen();
        this.tag = data.getTag();
    }

    public int getIndex() {
        return index;
    }

    public int getId() {
        return index;
    }

    /** In fen. */
    public long getAmount() {
        return amount;
    }

    /** In yuan. */
    public double getMoney() {
        return amount / 100.0;
    }

    public String getTag() {
        return tag;
    }
}
