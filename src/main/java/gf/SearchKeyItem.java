package gf;

import java.util.List;

import entity.GameItem;

/** A group of search words shown as chips (view type 5003); a tap searches for the word. */
public class SearchKeyItem extends GameItem {
    public static final int VIEW_TYPE = 5003;
    /** type: the hot words. */
    public static final int TYPE_HOT = 500001;
    /** type: the user's history. */
    public static final int TYPE_HISTORY = 500002;
    private final List<String> keywords;
    private final int type;

    public SearchKeyItem(List<String> keywords, int type) {
        this.keywords = keywords;
        this.type = type;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public int getType() {
        return type;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}
