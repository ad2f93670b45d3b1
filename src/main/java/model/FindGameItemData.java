package model;

import entity.GameItem;
import proto.SoftData;

/** A game of the find-game page's list (view type 2001); rank 1 to 3 get a badge. */
public class FindGameItemData extends GameItem {
    public static final int VIEW_TYPE = 2001;

    public SoftData softData;
    public int rank;

    public FindGameItemData(SoftData softData, int rank) {
        this.softData = softData;
        this.rank = rank;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}
