package qb;

/** A bill tab loaded rows: type 1 the recharge tab, 2 the consume tab. */
public class IncomeOutlayEvent {
    private final int type;

    public IncomeOutlayEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
