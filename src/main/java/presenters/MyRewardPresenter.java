/*
 * Pages through the user's reservation prizes with ReservationGameApi.requestRewards, one
 * MyRewardData row per prize.
 */
package presenters;

import java.util.ArrayList;
import java.util.List;

import api.ReservationGameApi;
import contract.ReservationListView;
import entity.GameItem;
import loader.LoadDataCallback;
import proto.MyRewardResponse;
import proto.RewardData;
import reservation.MyRewardData;
import reservation.SubTitleData;

/** The prizes the user won by reserving games, a page at a time; the first says how many. */
public class MyRewardPresenter extends BaseListPresenter {
    public MyRewardPresenter(ReservationListView view) {
        super(view);
    }

    @Override
    public void loadData(int page, int pageSize, LoadDataCallback<GameItem> callback) {
        new PagedCall(callback) {
            @Override
            List<GameItem> rows(Object answer) {
                MyRewardResponse rewards = (MyRewardResponse) answer;
                List<GameItem> rows = new ArrayList<>();
                // The count header goes only on page 0, and only if the total is above 0. With a
                // total of 3, it shows 3 and comes before the prize rows.
                if (page == 0 && rewards.getTotal() > 0) {
                    rows.add(new SubTitleData("共获得" + rewards.getTotal() + "个奖品"));
                }
                for (RewardData reward : rewards.getRewardList()) {
                    rows.add(new MyRewardData(reward));
                }
                return rows;
            }
        }.send(view.getProvider(), cb -> ReservationGameApi.requestRewards(page * pageSize, pageSize, cb));
    }
}
