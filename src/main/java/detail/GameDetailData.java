package detail;

import entity.GameItem;
import proto.GameActivityInfo;

/** A row of a game's activities and notices (view type 7). */
public class GameDetailData extends GameItem {
    private final GameActivityInfo data;

    public GameDetailData(GameActivityInfo data) {
        this.data = data;
    }

    public GameActivityInfo getData() {
        return data;
    }

    public GameActivityInfo getActivityInfo() {
        return data;
    }

    @Override
    public int getViewType() {
        return 7;
    }
}
