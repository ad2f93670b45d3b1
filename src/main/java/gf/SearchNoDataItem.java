package gf;

import entity.GameItem;

/** A row saying a search found nothing (view type 5009). */
public class SearchNoDataItem extends GameItem {
    public static final int VIEW_TYPE = 5009;
    private final String text;

    public SearchNoDataItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}
