package gf;

import entity.GameItem;

/** The title over a group of search words (view type 5002); the history's has a clear button. */
public class SearchHistoryItem extends GameItem {
    public static final int VIEW_TYPE = 5002;
    private final String title;
    private final boolean hideDelete;

    public SearchHistoryItem(String title, boolean hideDelete) {
        this.title = title;
        this.hideDelete = hideDelete;
    }

    public String inflateTitle() {
        return title;
    }

    public boolean isHideDelete() {
        return hideDelete;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}
