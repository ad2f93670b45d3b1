package gf;

import entity.GameItem;

/** A suggested game name while typing (view type 5005): a tap searches for it. */
public class FuzzyNameData extends GameItem {
    public static final int VIEW_TYPE = 5005;
    private final String name;

    public FuzzyNameData(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}
