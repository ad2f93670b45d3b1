/*
 * An immutable row whose title and text are set once by the constructor.
 */
package rechargewelfare;

import entity.GameItem;

/** A recharge instruction: a title and its text (view type 6). */
public class RechargeTipsItem extends GameItem {
    private final String title;
    private final String content;

    public RechargeTipsItem(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /**
     * Type 6 keeps these rows apart from the section titles, which return 3.
     */
    @Override
    public int getViewType() {
        return 6;
    }
}
