package event;

import proto.BannerItem;

/** Posted when the launch data brings the new-user gift banner: the banner and whether it is the guide. */
public class NewUserGiftEvent {
    private final BannerItem banner;
    private final boolean guide;

    public NewUserGiftEvent(BannerItem banner, boolean guide) {
        this.banner = banner;
        this.guide = guide;
    }

    public BannerItem getBanner() {
        return banner;
    }

    public boolean isGuide() {
        return guide;
    }
}
