package model;

import java.util.ArrayList;
import java.util.List;

import entity.GameItem;
import proto.BannerItem;

/** The feed's row of quick entrances (view type 1002); also one entrance of it, by its banner. */
public class QuickEntranceData extends GameItem {
    public static final int VIEW_TYPE = 1002;

    private final List<BannerItem> entranceList = new ArrayList<>();
    protected BannerItem banner;

    public QuickEntranceData() {
    }

    public QuickEntranceData(List<BannerItem> entrances) {
        entranceList.addAll(entrances);
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    public List<BannerItem> getEntranceList() {
        return entranceList;
    }

    public BannerItem getBanner() {
        return banner;
    }
}
