package reservation;

import entity.GameItem;

/** A section's sub-title in the reserved-games and prizes lists (view type 2). */
public class SubTitleData extends GameItem {
    public static final int VIEW_TYPE = 2;
    private final String title;

    public SubTitleData(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}
