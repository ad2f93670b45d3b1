package gamelist;

import java.util.ArrayList;

import entity.GameItem;
import model.RecommendModuleTitleData;

/**
 * A group of games under a title (type 1: the games the feed refreshes), shown as a grid of four
 * columns with the row's margins.
 */
public class GameGroup extends GameItem {
    /** The discover feed's "猜你喜欢" row. */
    public static final int VIEW_TYPE = 1005;

    public int type;
    public final ArrayList<GameInfo> gameList = new ArrayList<>();
    private RecommendModuleTitleData titleData;
    private int topMargin;
    private int bottomMargin;

    public GameGroup(int type) {
        this.type = type;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    public ArrayList<GameInfo> getGameList() {
        return gameList;
    }

    public RecommendModuleTitleData getTitleData() {
        return titleData;
    }

    public GameGroup setTitleData(RecommendModuleTitleData titleData) {
        this.titleData = titleData;
        return this;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    public GameGroup setMargins(int top, int bottom) {
        topMargin = top;
        bottomMargin = bottom;
        return this;
    }
}
