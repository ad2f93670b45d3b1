package model;

import entity.GameItem;
import proto.RechargeTradeLog;

/** A row of the bill's recharge tab (view type 2). */
public class RechargeBill extends GameItem {
    private final RechargeTradeLog tradeLog;

    public RechargeBill(RechargeTradeLog tradeLog) {
        this.tradeLog = tradeLog;
    }

    public RechargeTradeLog getTradeLog() {
        return tradeLog;
    }

    @Override
    public int getViewType() {
        return 2;
    }
}
