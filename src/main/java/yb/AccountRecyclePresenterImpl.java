/*
 * Loads the pages of the recycle list. A logged-out user, or one whose session the server reports
 * as expired, gets a single row inviting login. An empty first page gets a single row saying there
 * is nothing yet; otherwise each game in the answer becomes one row. attach must come before
 * loadData, which does nothing while no view is attached, and destroy drops the view.
 */
package yb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import entity.GameItem;
import fb.UserInfoManager;
import g.HelpRequest;
import loader.LoadDataCallback;
import login.LoginManager;
import net.NetResult;
import proto.AccountExchangeRes;
import proto.MyRecycleGame;
import vb.AccountRecyclePresenter;
import vb.AccountRecycleView;
import xb.GameRecycleItem;
import xb.RecycleNotLoginItem;
import zb.ExchangeApi;
import zb.ExchangeCallback;

public class AccountRecyclePresenterImpl implements AccountRecyclePresenter {
    private AccountRecycleView view;

    @Override
    public void attach(AccountRecycleView view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        view = null;
    }

    /**
     * Builds a new one-row list on each call. Its button starts login from the tapped view's
     * context.
     */
    private static List<GameItem> loginRow() {
        return Collections.singletonList(new RecycleNotLoginItem().setTip("登录后查看可回收的小号")
                .setLoginButtonText("立即登录")
                .setLoginClickListener(v -> LoginManager.getInstance().login(v.getContext(), null)));
    }

    @Override
    public void loadData(int page, int pageSize, LoadDataCallback<GameItem> callback) {
        // Read once, so the host passed to the request comes from the view that was attached when
        // the load started.
        AccountRecycleView v = view;
        if (v == null) {
            return;
        }
        if (!UserInfoManager.getUserInfo().isLogined()) {
            callback.onSuccess(loginRow());
            return;
        }
        ExchangeCallback answer = new ExchangeCallback() {
            @Override
            public void onDone(AccountExchangeRes res) {
                // Only page 0 shows the empty-state row. An empty later page hands over an empty
                // list, so no such row is added under rows already shown.
                if (page == 0 && res.getRecycleGamesCount() == 0) {
                    callback.onSuccess(Collections.singletonList(new RecycleNotLoginItem().setTip("暂无可回收的小号")));
                    return;
                }
                List<GameItem> rows = new ArrayList<>();
                for (MyRecycleGame game : res.getRecycleGamesList()) {
                    rows.add(new GameRecycleItem().setMyRecycleGame(game));
                }
                callback.onSuccess(rows);
            }

            @Override
            public void onRefused(int code, String message) {
                // An expired session is reported as success with the login row, so the list shows
                // the invitation instead of an error.
                if (code == NetResult.SESSION_EXPIRED) {
                    callback.onSuccess(loginRow());
                } else {
                    callback.onError(code, message);
                }
            }
        };
        // The offset is page times pageSize; for example, page 2 with a size of 20 asks from item
        // 40. When recycleGames returns false, onNetError is reported instead.
        if (!ExchangeApi.recycleGames(page * pageSize, pageSize, new HelpRequest(answer, v.pageHost()))) {
            callback.onNetError();
        }
    }
}
