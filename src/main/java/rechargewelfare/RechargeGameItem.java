package rechargewelfare;

import proto.GameBase;
import proto.SoftData;

/** The game a recharge-offer row is about. */
public class RechargeGameItem {
    private final SoftData softData;

    public RechargeGameItem(SoftData softData) {
        this.softData = softData;
    }

    public GameBase getAppInfo() {
        return softData.getBase();
    }
}
