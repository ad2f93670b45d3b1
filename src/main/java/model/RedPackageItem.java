package model;

import entity.GameItem;

/**
 * One held red package under its kind: when it was got and when it expires (ms), whether that is
 * within a day, and its place (the first row under the group shows a shadow, the last a rounded
 * bottom). The in-game (SDK) style is smaller.
 */
public class RedPackageItem extends GameItem {
    public static final int VIEW_TYPE = 2003;
    static final long NEAR_EXPIRY = 24 * 60 * 60 * 1000L;

    private final Long gainTime;
    private final Long invalidTime;
    private final boolean nearExpiry;
    private final boolean subStyle;
    private final boolean last;
    private final boolean showShadow;

    public RedPackageItem(long gainTime, long invalidTime, long now, boolean subStyle, boolean first, boolean last) {
        this.gainTime = gainTime;
        this.invalidTime = invalidTime;
        this.nearExpiry = invalidTime - now < NEAR_EXPIRY;
        this.subStyle = subStyle;
        this.showShadow = first;
        this.last = last;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    public Long getGainTime() {
        return gainTime;
    }

    public Long getInvalidTime() {
        return invalidTime;
    }

    public boolean getNearExpiry() {
        return nearExpiry;
    }

    public boolean isSubStyle() {
        return subStyle;
    }

    public boolean isLast() {
        return last;
    }

    public boolean getShowShadow() {
        return showShadow;
    }
}
