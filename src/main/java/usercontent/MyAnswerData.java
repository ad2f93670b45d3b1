/*
 * Carries one answer item, fixed at construction, as a row of the user's content list.
 */
package usercontent;

import entity.GameItem;
import proto.UserContentItem;

/** A row of the user's answers (view type 5). */
public class MyAnswerData extends GameItem {
    private final UserContentItem itemData;

    public MyAnswerData(UserContentItem itemData) {
        this.itemData = itemData;
    }

    public UserContentItem getItemData() {
        return itemData;
    }

    @Override
    public int getViewType() {
        // Differs from the reviews' 2, tips' 3 and posts' 9, so the list can tell these rows
        // apart.
        return 5;
    }
}
