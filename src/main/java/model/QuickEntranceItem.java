package model;

import proto.BannerItem;

/** One quick entrance: the banner it shows and launches. */
public class QuickEntranceItem extends QuickEntranceData {

    public QuickEntranceItem setData(BannerItem banner) {
        this.banner = banner;
        return this;
    }
}
