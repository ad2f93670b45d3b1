package model;

import entity.GameItem;

/** The in-game wallet's tip on top of a game's red packages. */
public class RedPackageSdkTopTip extends GameItem {
    public static final int VIEW_TYPE = 2006;

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}
