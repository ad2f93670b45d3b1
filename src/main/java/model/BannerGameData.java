package model;

import proto.SoftData;

/** A game shown with its big picture: its name, icon, first category and new-server line. */
public class BannerGameData {
    public final SoftData softData;

    public BannerGameData(SoftData softData) {
        this.softData = softData;
    }

    public String name() {
        return softData.getBase().getAppName();
    }

    public String iconUrl() {
        return softData.getBase().getIconCount() > 0 ? softData.getBase().getIcon(0).getUrl() : "";
    }

    public String category() {
        return softData.getCategorysCount() > 0 ? softData.getCategorys(0).getName() : "";
    }

    /** The days to the game's next server, as the line shows them; empty when none is announced. */
    public String newServerDays() {
        long open = softData.getOpenServiceInfo().getOpenTimestamp();
        if (open <= System.currentTimeMillis()) {
            return "";
        }
        long days = (open - System.currentTimeMillis()) / 86_400_000L;
        return days == 0 ? "今日" : days + "天后";
    }

    public String newServerText() {
        return softData.getOpenServiceInfo().getTitle();
    }

    public String bannerUrl() {
        return softData.getBase().getThumbnail().getUrl();
    }
}
