/*
 * Followed-games list: a MineGameListPresenter on the followed tab whose rows come from gameRow.
 */
package presenter;

import entity.GameItem;
import kd.MineGameListPresenter;
import proto.MySoftData;

/** The games the user follows. */
public class MineFavoritePresenter extends MineGameListPresenter {

    public MineFavoritePresenter() {
        // TAB_FOLLOWED picks which of the base presenter's lists this one serves.
        super(TAB_FOLLOWED);
    }

    @Override
    protected GameItem row(MySoftData game) {
        return gameRow(game);
    }
}
