/*
 * Wraps one reservation game for the feed's list.
 */
package model;

import entity.GameItem;
import proto.ReservationGame;

/** A reservable game of the feed (view type 1008). */
public class ReservationData extends GameItem {
    public static final int VIEW_TYPE = 1008;

    /**
     * Public and not final, so holders read it and callers may replace it directly.
     */
    public ReservationGame reservationData;

    public ReservationData(ReservationGame reservationData) {
        this.reservationData = reservationData;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}
