/*
 * Lists the accounts the user can sell, through ExchangeApi.saleAccounts. load turns each answer
 * into rows grouped by game: in the paged list, each game becomes an AccountGroupItem with one
 * child holding its accounts; for a single id, the children are returned directly. The guide is
 * asked for only when a load yields rows and the stored flag is still false.
 */
package presenter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import contract.SaleAccountPresenter;
import contract.SaleAccountView;
import entity.GameItem;
import g.HelpRequest;
import g.PageHost;
import ji.LoginStore;
import loader.LoadDataCallback;
import model.AccountGroupItem;
import model.AccountItem;
import model.AccountSaleChildData;
import proto.AccountExchangeRes;
import proto.AccountGame;
import zb.ExchangeApi;
import zb.ExchangeCallback;

/**
 * The accounts the user can sell (saleAccounts), grouped by game: in the list, a game row that
 * expands to its accounts; for one game, its accounts inline. The first time accounts show, the
 * screen shows its guide.
 */
public class SaleAccountPresenterImpl implements SaleAccountPresenter {
    static final String KEY_GUIDE_SHOWN = "KEY_OF_HAS_SHOW_GUIDE_SALE_ACCOUNT";

    private SaleAccountView view;

    @Override
    public void attachView(SaleAccountView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    /**
     * Captures the view attached now. The host is alive only while that same view is still
     * attached and its page host is alive. Example: load on view A, then detach, or attach B; view
     * is then null or B, so the check fails.
     */
    private PageHost host() {
        SaleAccountView attached = view;
        return () -> attached != null && view == attached && attached.getPageHost().isAlive();
    }

    /**
     * LinkedHashMap keeps the order in which games first appear. Accounts for ids 5, 7, 5 give {5:
     * [first, third], 7: [second]}. A list is created only when an account is added, so none is
     * empty.
     */
    private static Map<Long, List<AccountItem>> byGame(List<AccountGame> games) {
        Map<Long, List<AccountItem>> found = new LinkedHashMap<>();
        for (AccountGame game : games) {
            found.computeIfAbsent(game.getSoftData().getId(), id -> new ArrayList<>()).add(new AccountItem(game));
        }
        return found;
    }

    private void load(long appId, int start, int count, boolean grouped, LoadDataCallback<GameItem> callback) {
        ExchangeCallback answer = new ExchangeCallback() {
            @Override
            public void onDone(AccountExchangeRes res) {
                List<GameItem> rows = new ArrayList<>();
                for (List<AccountItem> accounts : byGame(res.getAccountGamesList()).values()) {
                    // get(0) is safe because every group holds at least one account; its game's
                    // soft data heads the child.
                    AccountSaleChildData child = new AccountSaleChildData(accounts.get(0).softData(), accounts);
                    rows.add(grouped ? new AccountGroupItem<AccountSaleChildData>(child.mSoftData, child.count,
                            child.price, child.totalPrice).addSubItem(child) : child);
                }
                // The guide flag is read here only, with false when it is unset.
                if (!rows.isEmpty() && !LoginStore.getBoolean(KEY_GUIDE_SHOWN, false)) {
                    view.initGuide();
                }
                callback.onSuccess(rows);
            }

            @Override
            public void onRefused(int code, String message) {
                // The server's code and message pass through unchanged.
                callback.onError(code, message);
            }
        };
        if (!ExchangeApi.saleAccounts(appId, start, count, new HelpRequest(answer, host()))) {
            callback.onNetError();
        }
    }

    @Override
    public void loadList(int page, int pageSize, LoadDataCallback<GameItem> callback) {
        // Starts at page times pageSize, with app id 0: page 2 of 20 starts at 40.
        load(0, page * pageSize, pageSize, true, callback);
    }

    @Override
    public void loadAccountData(long accountId, LoadDataCallback<GameItem> callback) {
        // One unpaged fetch of up to 100 accounts from 0, for the given id, shown without group
        // rows.
        load(accountId, 0, 100, false, callback);
    }
}
