package sd;

import entity.GameItem;

/** The "my games" title, with the empty note when the user has none (view type 5). */
public class MyRightsTitleData extends GameItem {
    private final boolean hasGames;

    public MyRightsTitleData(boolean hasGames) {
        this.hasGames = hasGames;
    }

    public boolean hasGames() {
        return hasGames;
    }

    @Override
    public int getViewType() {
        return 5;
    }
}
