package usercontent;

import entity.GameItem;

/** The line above the user's game reviews (view type 3). */
public class CommentTipsData extends GameItem {
    private final String tips;

    public CommentTipsData(String tips) {
        this.tips = tips;
    }

    public String getTips() {
        return tips;
    }

    @Override
    public int getViewType() {
        return 3;
    }
}
