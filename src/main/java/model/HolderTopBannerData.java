/*
 * Keeps the carousel banners, side banner and reservation image fixed after construction, and its
 * accessors hand them to the holder.
 */
package model;

import java.util.ArrayList;
import java.util.List;

import entity.GameItem;
import proto.BannerItem;

/** The feed's top row (view type 1001): the carousel, the banner beside it and the reservation picture. */
public class HolderTopBannerData extends GameItem {
    public static final int VIEW_TYPE = 1001;

    private final List<BannerItem> banners;
    private final BannerItem rightBanner;
    private final String reservationImage;

    public HolderTopBannerData(List<BannerItem> banners, BannerItem rightBanner, String reservationImage) {
        // Copies the list so later changes to the caller's list do not alter the carousel; a null
        // list throws NullPointerException here.
        this.banners = new ArrayList<>(banners);
        this.rightBanner = rightBanner;
        this.reservationImage = reservationImage;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    public List<BannerItem> banners() {
        return banners;
    }

    public BannerItem rightBanner() {
        return rightBanner;
    }

    public String reservationImage() {
        return reservationImage;
    }
}
