package gf;

import entity.GameItem;
import java.util.ArrayList;
import java.util.List;

/** A row of keyword chips (view type 5003); type tells the search page (500001-500004) for the report of a tap. */
public class SearchKeyItem extends GameItem {
    public static final int VIEW_TYPE = 5003;
    /** type: the game search's hot words. */
    public static final int TYPE_HOT = 500001;
    /** type: the game search's history. */
    public static final int TYPE_HISTORY = 500002;

    private int type;
    private List<String> keywords = new ArrayList<>();

    public SearchKeyItem() {
    }

    public SearchKeyItem(List<String> keywords, int type) {
        this.keywords = keywords;
        this.type = type;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    public int getType() {
        return type;
    }

    public SearchKeyItem setType(int type) {
        this.type = type;
        return this;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public SearchKeyItem setKeywords(List<String> keywords) {
        this.keywords = keywords;
        return this;
    }
}
