/*
 * Supplies the rows of the my-games list from the "myRightsGames" call, a page at a time, and
 * keeps the package names of the games shown so far. operateGame checks those names to decide
 * whether a package change should refresh the list.
 */
package gamepresenter;

import com.ll.llgame.view.activity.BaseSingleRecyclerViewActivity;

import java.util.ArrayList;
import java.util.List;

import entity.GameItem;
import fb.UserInfoManager;
import g.NetCallback;
import loader.LoadDataCallback;
import loader.OnLoadDataListener;
import net.NetResult;
import proto.MyRightsGamesResponse;
import proto.MyRightsSoftData;
import proto.RechargeWelfareRequest;
import request.NetworkExecutor;
import sd.MyRightsGameData;
import sd.MyRightsTitleData;
import sd.MyRightsTopTabData;
import z2.EmptyViewBuilder;

/**
 * The user's games with rights, as the rows of the my-games list: the entrances and the title on
 * the first page, then a row per game. A game of the list installed, removed or replaced reloads
 * it.
 */
public class MyGamePresenter implements OnLoadDataListener<GameItem> {
    private final BaseSingleRecyclerViewActivity activity;
    /**
     * Package names of the games on the pages loaded since the last answer for page 0.
     */
    private final List<String> shownPackages = new ArrayList<>();

    public MyGamePresenter(BaseSingleRecyclerViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadData(int page, int pageSize, LoadDataCallback<GameItem> callback) {
        // The offset is page times pageSize: page 1 with pageSize 10 starts at item 10.
        RechargeWelfareRequest request = RechargeWelfareRequest.newBuilder()
                .setUin(UserInfoManager.getUserInfo().getUin()).setStart(page * pageSize).setCount(pageSize).build();
        boolean sent = NetworkExecutor.execute("myRightsGames", request, new NetCallback() {
            @Override
            public void onSuccess(NetResult result) {
                MyRightsGamesResponse answer = (MyRightsGamesResponse) result.data;
                List<GameItem> rows = new ArrayList<>();
                // Only the first page resets the names and adds the tab and title rows; a first
                // page with 3 games gives 5 rows, and with none the title is told false.
                if (page == 0) {
                    shownPackages.clear();
                    rows.add(new MyRightsTopTabData());
                    rows.add(new MyRightsTitleData(answer.getGamesCount() > 0));
                }
                for (MyRightsSoftData game : answer.getGamesList()) {
                    shownPackages.add(game.getSoft().getBase().getPkgName());
                    rows.add(new MyRightsGameData(game));
                }
                callback.onSuccess(rows);
            }

            // Transport failures and non-SUCCESS codes both reach here through the default
            // onFailure, and both show STATE_ERROR.
            @Override
            public void onError(NetResult result) {
                callback.onError(EmptyViewBuilder.STATE_ERROR, "");
            }
        });
        // A request that could not be sent is reported as a network error instead.
        if (!sent) {
            callback.onNetError();
        }
    }

    /**
     * op is not read: any change to a package shown on a loaded page refreshes the list, provided
     * the recycler view exists.
     */
    public void operateGame(String pkgName, int op) {
        if (shownPackages.contains(pkgName) && activity.recyclerView != null) {
            activity.recyclerView.refresh();
        }
    }
}
