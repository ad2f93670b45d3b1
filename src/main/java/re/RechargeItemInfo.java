package re;

import entity.GameItem;
import proto.RechargeInfo;
import proto.SoftData;

/** The recharge row of the recharge-offer list: the game and its discount (view type 1). */
public class RechargeItemInfo extends GameItem {
    private final SoftData softData;
    private final RechargeInfo rechargeInfo;

    public RechargeItemInfo(SoftData softData, RechargeInfo rechargeInfo) {
        this.softData = softData;
        this.rechargeInfo = rechargeInfo;
    }

    public SoftData getSoftData() {
        return softData;
    }

    public RechargeInfo getRechargeInfo() {
        return rechargeInfo;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
