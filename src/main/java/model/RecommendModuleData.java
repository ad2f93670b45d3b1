package model;

import java.util.ArrayList;
import java.util.List;

import entity.GameItem;

/** A recommended module of a feed (view type 1004): its title, featured game and game rows. */
public class RecommendModuleData extends GameItem {
    public static final int VIEW_TYPE = 1004;

    private final RecommendModuleTitleData titleData;
    private final List<BannerGameData> banners = new ArrayList<>();
    private final List<RecommendGameData> games = new ArrayList<>();
    private final int style;

    public RecommendModuleData(RecommendModuleTitleData titleData, int style) {
        this.titleData = titleData;
        this.style = style;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    public RecommendModuleTitleData getTitleData() {
        return titleData;
    }

    public List<BannerGameData> getBanners() {
        return banners;
    }

    public List<RecommendGameData> getGames() {
        return games;
    }

    /** 0 a row of icons; 1 (BT channel) full list rows. */
    public int getStyle() {
        return style;
    }
}
