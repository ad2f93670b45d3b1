/*
 * Holds the categories one feed row shows, in a list the row owns apart from the caller's.
 */
package model;

import java.util.ArrayList;
import java.util.List;

import entity.GameItem;
import proto.CategoryInfo;

/** The feed's row of recommended categories (view type 1006). */
public class RecommendCategoryData extends GameItem {
    public static final int VIEW_TYPE = 1006;

    private final List<CategoryInfo> categories;

    public RecommendCategoryData(List<CategoryInfo> categories) {
        // Copied, so the caller's later edits don't reach the row; a null list throws
        // NullPointerException.
        this.categories = new ArrayList<>(categories);
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    public List<CategoryInfo> getCategories() {
        return categories;
    }
}
