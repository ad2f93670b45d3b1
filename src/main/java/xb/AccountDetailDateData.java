package xb;

import entity.GameItem;

/** The listing date row of the goods detail (view type 104): Unix seconds, and its bottom margin and padding in px. */
public class AccountDetailDateData extends GameItem {
    public static final int VIEW_TYPE = 104;

    private long releaseTime;
    private int marginBottom;
    private int paddingBottom;

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    public long getReleaseTime() {
        return releaseTime;
    }

    public AccountDetailDateData setReleaseTime(long releaseTime) {
        this.releaseTime = releaseTime;
        return this;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public AccountDetailDateData setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
        return this;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public AccountDetailDateData setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
        return this;
    }
}
