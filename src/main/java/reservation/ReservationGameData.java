/*
 * Carries one ReservationSoftData message as a row whose getViewType always returns 17, the type a
 * list uses to pick its layout.
 */
package reservation;

import entity.GameItem;
import proto.ReservationSoftData;

/** A game open for reservation on the test page (view type 17). */
public class ReservationGameData extends GameItem {
    public static final int VIEW_TYPE = 17;
    private final ReservationSoftData reservationSoftData;

    public ReservationGameData(ReservationSoftData reservationSoftData) {
        this.reservationSoftData = reservationSoftData;
    }

    public ReservationSoftData getReservationSoftData() {
        return reservationSoftData;
    }

    /**
     * The same value for every instance of this class.
     */
    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}
