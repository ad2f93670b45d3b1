package reservation;

import entity.GameItem;

/** The row saying the user has reserved no game yet (view type 4). */
public class NoReservationItem extends GameItem {
    public static final int VIEW_TYPE = 4;

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}
