package gamelist;

import java.util.ArrayList;

import entity.GameItem;

/** A row of games of one kind (type 1: the games the feed refreshes). */
public class GameGroup extends GameItem {
    public int type;
    public final ArrayList<GameInfo> gameList = new ArrayList<>();

    public GameGroup(int type) {
        this.type = type;
    }
}
