/*
 * Holds a feed's closing-line text and its top margin; the fixed view type lets the adapter pick
 * this row's holder.
 */
package model;

import entity.GameItem;

/** The line at a feed's end (view type 1007). */
public class BottomTipsData extends GameItem {
    public static final int VIEW_TYPE = 1007;

    public int topMargin;
    public String tipsText;

    public BottomTipsData(String tipsText, int topMargin) {
        this.tipsText = tipsText;
        this.topMargin = topMargin;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}
