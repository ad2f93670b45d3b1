package model;

import entity.GameItem;

/** The @-picker's search found no member for the keyword. */
public class AitSearchNoDataItem extends GameItem {
    public static final int TYPE = 2001;

    private String keyword = "";

    @Override
    public int getViewType() {
        return TYPE;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
