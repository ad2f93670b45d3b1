package model;

import entity.GameItem;
import proto.ConsumeTradeLog;

/** A row of the bill's consume tab (view type 1). */
public class ConsumeBill extends GameItem {
    private final ConsumeTradeLog tradeLog;

    public ConsumeBill(ConsumeTradeLog tradeLog) {
        this.tradeLog = tradeLog;
    }

    public ConsumeTradeLog getTradeLog() {
        return tradeLog;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
