/*
 * An immutable list row with an icon resource id, a text and the game, all set once by the
 * constructor.
 */
package rechargewelfare;

import entity.GameItem;

/** The entrance to the game's discount report (view type 2). */
public class RechargeDiscountItem extends GameItem {
    private final int iconRes;
    private final String desc;
    private final RechargeGameItem gameItem;

    public RechargeDiscountItem(int iconRes, String desc, RechargeGameItem gameItem) {
        this.iconRes = iconRes;
        this.desc = desc;
        this.gameItem = gameItem;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getDesc() {
        return desc;
    }

    public RechargeGameItem getGameItem() {
        return gameItem;
    }

    /**
     * The fixed 2 sets this row apart from the list's other row kinds, such as 3 and 6.
     */
    @Override
    public int getViewType() {
        return 2;
    }
}
