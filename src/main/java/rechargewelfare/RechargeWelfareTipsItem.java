package rechargewelfare;

import entity.GameItem;

/** The closing note of the recharge-offer list (view type 7). */
public class RechargeWelfareTipsItem extends GameItem {
    private final String text;

    public RechargeWelfareTipsItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public int getViewType() {
        return 7;
    }
}
