package bean;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import entity.GameItem;
import proto.BannerItem;

/**
 * A paged banner's data (BannerViewHolder, view type 1001 of the BT feed; CommonBanner): its
 * banners, paddings, an optional background and width-to-height ratio (0: the layout's height),
 * the listener that hears each tap after the banner's action is launched, and the click's event id.
 */
public class BannerData extends GameItem {
    public static final int VIEW_TYPE = 1001;

    public final List<BannerItem> items = new ArrayList<>();
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    private Drawable background;
    private double aspectRatio;
    private View.OnClickListener onItemClickListener;
    private int clickEventId;

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    public BannerData setBannerList(List<BannerItem> banners) {
        items.clear();
        if (banners != null) {
            items.addAll(banners);
        }
        return this;
    }

    public BannerData setLeftPadding(int padding) {
        paddingLeft = padding;
        return this;
    }

    public BannerData setRightPadding(int padding) {
        paddingRight = padding;
        return this;
    }

    public BannerData setClickEventId(int eventId) {
        clickEventId = eventId;
        return this;
    }

    public int getItemCount() {
        return items.size();
    }

    public Drawable getBackground() {
        return background;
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

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public double getAspectRatio() {
        return aspectRatio;
    }

    public View.OnClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public int getClickEventId() {
        return clickEventId;
    }
}
