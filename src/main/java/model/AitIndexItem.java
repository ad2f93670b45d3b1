package model;

import entity.GameItem;

/** The letter heading the members filed under it in the @-picker. */
public class AitIndexItem extends GameItem {
    public static final int TYPE = 2001;

    private final String title;

    public AitIndexItem(String title) {
        this.title = title;
    }

    @Override
    public int getViewType() {
        return TYPE;
    }

    public String getTitle() {
        return title;
    }
}
