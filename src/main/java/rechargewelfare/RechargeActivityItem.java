package rechargewelfare;

import detail.GameDetailData;
import proto.GameActivityInfo;

/** An activity of the game on the recharge-offer list (view type 5). */
public class RechargeActivityItem extends GameDetailData {
    private final RechargeGameItem gameItem;

    public RechargeActivityItem(GameActivityInfo activity, RechargeGameItem gameItem) {
        super(activity);
        this.gameItem = gameItem;
    }

    public RechargeGameItem getGameItem() {
        return gameItem;
    }

    @Override
    public int getViewType() {
        return 5;
    }
}
