/*
 * An immutable row whose title and subtitle are set once by the constructor.
 */
package rechargewelfare;

import entity.GameItem;

/** A section title of the recharge-offer list (view type 3). */
public class RechargeTitleItem extends GameItem {
    private final String title;
    private final String subtitle;

    public RechargeTitleItem(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Type 3 sets section titles apart from the tips rows, which return 6.
     */
    @Override
    public int getViewType() {
        return 3;
    }
}
