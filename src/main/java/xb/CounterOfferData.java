/*
 * Wraps one CounterOffer message as a list row whose view type is 0, set through a chained setter.
 */
package xb;

import entity.GameItem;
import proto.CounterOffer;

/** A counter-offer row of a listing's counter-offer sheet. */
public class CounterOfferData extends GameItem {
    public static final int VIEW_TYPE = 0;

    /**
     * Null until setOffer is called; getOffer hands back the same message it was given.
     */
    private CounterOffer offer;

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    public CounterOffer getOffer() {
        return offer;
    }

    public CounterOfferData setOffer(CounterOffer offer) {
        this.offer = offer;
        return this;
    }
}
