package model;

import entity.GameItem;

/** The find-game page's left list's top cap (view type 2001), which rounds the first category. */
public class CategoryTopData extends GameItem {
    public static final int VIEW_TYPE = 2001;

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}
