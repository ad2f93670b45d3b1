/*
 * Wraps one BuyItem order as a list row with view type 301, set through a chained setter.
 */
package xb;

import entity.GameItem;
import proto.BuyItem;

/** A purchase record row (view type 301): the order. */
public class PurchaseRecordItemData extends GameItem {
    public static final int VIEW_TYPE = 301;

    /**
     * Null until setBuyItem is called; the getter returns the same message it was given.
     */
    private BuyItem buyItem;

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    public BuyItem getBuyItem() {
        return buyItem;
    }

    public PurchaseRecordItemData setBuyItem(BuyItem buyItem) {
        this.buyItem = buyItem;
        return this;
    }
}
