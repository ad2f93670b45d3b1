package model;

import proto.WithdrawRecord;

/** A row of the withdraw records (view type 8802), with its state. */
public class WithdrawRecordItem extends MoneyRecordItem {
    private final String state;

    public WithdrawRecordItem(WithdrawRecord r) {
        super(r.getIcon(), r.getTitle(), r.getTime(), r.getMoney(), 8802);
        this.state = r.getState();
    }

    public String getState() {
        return state;
    }
}
