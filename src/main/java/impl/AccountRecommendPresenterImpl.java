/*
 * Loads one page of the account exchange's recommended goods and turns each goods item into a list
 * row. loadData asks ExchangeApi.goodsList with the sort type held by AccountExchangeSortManager
 * and the keyword. The ExchangeCallback then switches the view between content and empty state and
 * hands the rows or the error to the loader's callback. attachView has to run before loadData.
 */
package impl;

import java.util.ArrayList;
import java.util.List;

import contract.AccountRecommendPresenter;
import contract.AccountRecommendView;
import data.GoodsViewData;
import entity.GameItem;
import g.HelpRequest;
import loader.LoadDataCallback;
import manager.AccountExchangeSortManager;
import proto.AccountExchangeRes;
import proto.GoodsItem;
import zb.ExchangeApi;
import zb.ExchangeCallback;

public class AccountRecommendPresenterImpl implements AccountRecommendPresenter {
    static final String PAGE_NAME = "官方精选";

    private AccountRecommendView view;

    @Override
    public void attachView(AccountRecommendView view) {
        this.view = view;
    }

    @Override
    public void loadData(int page, int pageSize, String keyword, LoadDataCallback<GameItem> callback) {
        // The answer updates the view that was attached when loadData was called, even if another
        // view is attached later.
        AccountRecommendView v = view;
        ExchangeCallback answer = new ExchangeCallback() {
            @Override
            public void onDone(AccountExchangeRes res) {
                List<GameItem> rows = new ArrayList<>();
                for (GoodsItem goods : res.getGoodsList()) {
                    rows.add(new GoodsViewData().setGoods(goods).setPageName(PAGE_NAME).setShowType(2));
                }
                // The state is chosen by the server's total, not by this page's row count. The
                // rows are handed on either way, so an empty later page still leaves content shown
                // while the total is above zero.
                if (res.getTotal() > 0) {
                    v.showContent();
                } else {
                    v.showEmptyState();
                }
                callback.onSuccess(rows);
            }

            @Override
            public void onRefused(int code, String message) {
                v.showEmptyState();
                callback.onError(code, message);
            }
        };
        // The offset is page times pageSize, so page 2 of 20 asks from item 40. A false return is
        // treated as a network failure.
        if (!ExchangeApi.goodsList(page * pageSize, pageSize, AccountExchangeSortManager.getInstance().getSortType(),
                keyword, true, new HelpRequest(answer, v.getUiHost()))) {
            v.showEmptyState();
            callback.onNetError();
        }
    }
}
