/*
 * Wraps one SaleItem listing as a list row with view type 302, set through a chained setter.
 */
package xb;

import entity.GameItem;
import proto.SaleItem;

/** A sale record row (view type 302): the listing. */
public class SaleRecordData extends GameItem {
    public static final int VIEW_TYPE = 302;

    /**
     * Null until setSaleItem is called; the getter returns the same message it was given.
     */
    private SaleItem saleItem;

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    public SaleItem getSaleItem() {
        return saleItem;
    }

    public SaleRecordData setSaleItem(SaleItem saleItem) {
        this.saleItem = saleItem;
        return this;
    }
}
