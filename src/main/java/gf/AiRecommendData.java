/*
 * Carries the recommended games of one grid row; getViewType returns 5008 for every instance.
 */
package gf;

import java.util.List;

import entity.GameItem;
import proto.SoftData;

/** Games recommended for the user, in a grid (view type 5008). */
public class AiRecommendData extends GameItem {
    public static final int VIEW_TYPE = 5008;
    /**
     * The list passed in is stored as is, so later changes to it show through getSoftDataList.
     */
    private final List<SoftData> softDataList;

    public AiRecommendData(List<SoftData> softDataList) {
        this.softDataList = softDataList;
    }

    public List<SoftData> getSoftDataList() {
        return softDataList;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}
