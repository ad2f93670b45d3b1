/*
 * Fills the playing list: the base class loads its pages with TAB_PLAYING, and each game becomes a
 * MinePlayingItem row.
 */
package kd;

import entity.GameItem;
import model.MinePlayingItem;
import proto.MySoftData;

/** The games the user plays. */
public class MinePlayingPresenter extends MineGameListPresenter {

    public MinePlayingPresenter() {
        super(TAB_PLAYING);
    }

    @Override
    protected GameItem row(MySoftData game) {
        return new MinePlayingItem(game);
    }
}
