package sd;

import entity.GameItem;

/** The entrances to the exchange and the discount report above the user's games (view type 4). */
public class MyRightsTopTabData extends GameItem {
    @Override
    public int getViewType() {
        return 4;
    }
}
