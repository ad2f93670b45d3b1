/*
 * Carries a title and a body text. GoodsDetailRows fills them with the goods title and detail, and
 * adds the row only when the detail is non-empty.
 */
package xb;

import entity.GameItem;

/** A titled text row of the goods detail (view type 102): the seller's description. */
public class AccountIntroductionData extends GameItem {
    public static final int VIEW_TYPE = 102;

    /**
     * Both texts start as "", so a row whose setters were not called shows empty text instead of
     * null.
     */
    private String title = "";
    private String content = "";

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    public String getTitle() {
        return title;
    }

    public AccountIntroductionData setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getContent() {
        return content;
    }

    public AccountIntroductionData setContent(String content) {
        this.content = content;
        return this;
    }
}
