package model;

import entity.GameItem;
import proto.SoftData;

/**
 * A game of the "mine" tab's reserved or followed list (view type 100). entrance 1 is the mine
 * tab; tab is the list (1 playing, 2 reserved, 3 followed); state 0 means the game is out.
 */
public class MineGameItemData extends GameItem {
    public static final int VIEW_TYPE = 100;

    public SoftData softData;
    public int entrance;
    public int tab;
    public int state;
    public String serverName = "";
    public long releaseTime;

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}
