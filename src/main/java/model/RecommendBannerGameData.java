package model;

import android.view.View;

import proto.SoftData;

/** The game a recommended module features, and what a tap on it opens. */
public class RecommendBannerGameData extends BannerGameData {
    private final View.OnClickListener clickListener;

    public RecommendBannerGameData(SoftData softData, View.OnClickListener clickListener) {
        super(softData);
        this.clickListener = clickListener;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
