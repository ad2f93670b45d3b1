package kd;

import java.util.ArrayList;
import java.util.List;

import entity.GameItem;
import fb.UserInfoManager;
import fd.MineGamePresenter;
import fd.MineGameView;
import g.HelpRequest;
import g.NetCallback;
import id.DensityUtils;
import loader.LoadDataCallback;
import net.NetResult;
import proto.MineGameRequest;
import proto.MineGameResponse;
import proto.MySoftData;
import request.NetworkExecutor;

/**
 * One of the "mine" tab's game lists ("mineGameList"), page by page. Logged out, or with no games,
 * the list shows its one no-data row, which offers the login or the way to games.
 */
public abstract class MineGameListPresenter implements MineGamePresenter {
    public static final String CALL = "mineGameList";
    /** The lists as the server and the rows name them. */
    public static final int TAB_PLAYING = 1;
    public static final int TAB_RESERVED = 2;
    public static final int TAB_FOLLOWED = 3;

    private final int tab;
    private MineGameView view;

    protected MineGameListPresenter(int tab) {
        this.tab = tab;
    }

    @Override
    public void attachView(MineGameView view) {
        this.view = view;
    }

    /** The row that shows one game of this list. */
    protected abstract GameItem row(MySoftData game);

    @Override
    public boolean loadData(int page, int pageSize, LoadDataCallback<GameItem> callback) {
        if (view == null) {
            return false;
        }
        if (!UserInfoManager.getUserInfo().isLogined()) {
            callback.onSuccess(noData(false));
            return false;
        }
        MineGameRequest request = MineGameRequest.newBuilder().setTab(tab).setStart(page * pageSize)
                .setCount(pageSize).build();
        boolean sent = NetworkExecutor.execute(CALL, request, new HelpRequest(new NetCallback() {
            @Override
            public void onSuccess(NetResult result) {
                MineGameResponse answer = (MineGameResponse) result.data;
                if (answer.getGameCount() == 0 && page == 0) {
                    callback.onSuccess(noData(true));
                    return;
                }
                List<GameItem> rows = new ArrayList<>();
                for (MySoftData game : answer.getGameList()) {
                    rows.add(row(game));
                }
                callback.onSuccess(rows);
            }

            @Override
            public void onFailure(NetResult result) {
                if (result.code == NetResult.SESSION_EXPIRED) {
                    callback.onSuccess(noData(false));
                } else {
                    callback.onError();
                }
            }
        }, view.getCallback()));
        if (!sent) {
            callback.onNetError();
        }
        return sent;
    }

    private List<GameItem> noData(boolean login) {
        List<GameItem> rows = new ArrayList<>();
        rows.add(new DensityUtils(login, tab));
        return rows;
    }

    /** A reserved or followed game as the mine tab shows it. */
    protected GameItem gameRow(MySoftData game) {
        model.MineGameItemData row = new model.MineGameItemData();
        row.softData = game.getSoft();
        row.entrance = 1;
        row.tab = tab;
        row.state = game.getState();
        row.serverName = game.getServerName();
        row.releaseTime = game.getReleaseTime();
        return row;
    }
}
