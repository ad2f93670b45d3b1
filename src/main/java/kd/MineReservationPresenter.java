/*
 * Fills the reserved list: pages load with TAB_RESERVED, and each game becomes the shared gameRow
 * row for that tab.
 */
package kd;

import entity.GameItem;
import proto.MySoftData;

/** The games the user reserved. */
public class MineReservationPresenter extends MineGameListPresenter {

    public MineReservationPresenter() {
        super(TAB_RESERVED);
    }

    @Override
    protected GameItem row(MySoftData game) {
        return gameRow(game);
    }
}
