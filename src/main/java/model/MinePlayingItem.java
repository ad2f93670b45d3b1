package model;

import entity.GameItem;
import proto.MySoftData;

/** A game the user plays, on the "mine" tab (view type 102). */
public class MinePlayingItem extends GameItem {
    public static final int VIEW_TYPE = 102;

    public MySoftData mySoftData;

    public MinePlayingItem(MySoftData mySoftData) {
        this.mySoftData = mySoftData;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}
