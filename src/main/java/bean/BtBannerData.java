/*
 * Carries the one banner item of the BT feed's new-user row, with its left, top and right paddings
 * and an optional tap listener. The setters return this, so a caller can chain them while building
 * the row.
 */
package bean;

import android.view.View;

import entity.GameItem;
import proto.BannerItem;

/** The BT feed's single new-user banner (view type 1009); the listener hears each tap after it launches. */
public class BtBannerData extends GameItem {
    /**
     * The feed keys this row kind by this number.
     */
    public static final int VIEW_TYPE = 1009;

    public BannerItem bannerItem;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private View.OnClickListener onItemClickListener;

    public BtBannerData(BannerItem bannerItem) {
        this.bannerItem = bannerItem;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    /**
     * Sets three sides at once, and this class has no bottom padding.
     */
    public BtBannerData setPadding(int left, int top, int right) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        return this;
    }

    /**
     * May stay null, and then nothing extra hears a tap.
     */
    public BtBannerData setOnItemClickListener(View.OnClickListener listener) {
        onItemClickListener = listener;
        return this;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public View.OnClickListener getOnItemClickListener() {
        return onItemClickListener;
    }
}
