package xb;

import entity.GameItem;
import proto.MyRecycleGame;

/** A game card of the recycle list (view type 20001): the game and the user's accounts in it. */
public class GameRecycleItem extends GameItem {
    public static final int VIEW_TYPE = 20001;

    private MyRecycleGame myRecycleGame;

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    public MyRecycleGame getMyRecycleGame() {
        return myRecycleGame;
    }

    public GameRecycleItem setMyRecycleGame(MyRecycleGame myRecycleGame) {
        this.myRecycleGame = myRecycleGame;
        return this;
    }
}
