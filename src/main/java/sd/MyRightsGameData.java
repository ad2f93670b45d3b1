package sd;

import entity.GameItem;
import proto.MyRightsSoftData;

/** A game of the user's with what its accounts recharged and their price protection (view type 6). */
public class MyRightsGameData extends GameItem {
    private final MyRightsSoftData mySoftData;

    public MyRightsGameData(MyRightsSoftData mySoftData) {
        this.mySoftData = mySoftData;
    }

    public MyRightsSoftData getMySoftData() {
        return mySoftData;
    }

    @Override
    public int getViewType() {
        return 6;
    }
}
