package model;

import android.view.View;

import entity.GameItem;
import proto.CategoryInfo;

/** A category of the find-game page's left list (view type 2000); index is its place there. */
public class CategoryData extends GameItem {
    public static final int VIEW_TYPE = 2000;

    public CategoryInfo item;
    public int index;
    public View.OnClickListener onClickListener;

    public CategoryData(CategoryInfo item, int index, View.OnClickListener onClickListener) {
        this.item = item;
        this.index = index;
        this.onClickListener = onClickListener;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}
