package detail;

import entity.GameItem;
import proto.GameActivityNotice;

/** A row of a game's activities and notices (view type 7). */
public class GameDetailData extends GameItem {
    private final GameActivityNotice data;

    public GameDetailData(GameActivityNotice data) {
        this.data = data;
    }

    public GameActivityNotice getData() {
        return data;
    }

    public GameActivityNotice getActivityInfo() {
        return data;
    }

    @Override
    public int getViewType() {
        return 7;
    }
}
