/*
 * Wraps one RewardData message as a prize row, held in a final field and read back through
 * getRewardData.
 */
package reservation;

import entity.GameItem;
import proto.RewardData;

/** A prize the user won (view type 3). */
public class MyRewardData extends GameItem {
    public static final int VIEW_TYPE = 3;
    /**
     * Stored as given, with no null check.
     */
    private final RewardData rewardData;

    public MyRewardData(RewardData rewardData) {
        this.rewardData = rewardData;
    }

    public RewardData getRewardData() {
        return rewardData;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}
