/*
 * Feeds the account-trade page. requestGoodsList pages the main goods list and
 * requestOfficialRecommend fills the official-picks strip, both through ExchangeApi.goodsList.
 * Sort type and search key come from the shared AccountExchangeSortManager, which the search
 * page's onSearch also writes, so the list follows the last search. Goods become GoodsViewData
 * rows with this page's name and show type 2. Answers check the view field again before touching
 * it, while the list's callback is answered whether or not a view is still attached.
 */
package presenter;

import java.util.ArrayList;
import java.util.List;

import contract.ExchangePresenter;
import contract.ExchangeView;
import data.GoodsViewData;
import entity.GameItem;
import g.HelpRequest;
import g.NetCallback;
import loader.LoadDataCallback;
import manager.AccountExchangeSortManager;
import net.NetResult;
import proto.AccountExchangeProto;
import proto.GoodsItem;
import zb.ExchangeApi;

public class ExchangePresenterImpl implements ExchangePresenter {
    /** How many official picks the strip shows. */
    static final int OFFICIAL_COUNT = 6;
    /**
     * Page name set on each goods row.
     */
    static final String PAGE_NAME = "账号交易页";

    private ExchangeView view;

    @Override
    public void attachView(ExchangeView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void requestGoodsList(int start, int count, LoadDataCallback callback) {
        ExchangeView v = view;
        // With no view or no callback nothing is sent and the callback gets no answer.
        if (v == null || callback == null) {
            return;
        }
        AccountExchangeSortManager sort = AccountExchangeSortManager.getInstance();
        // The view shows the stored search key before the request goes out.
        v.setSearchKey(sort.getSearchKey());
        NetCallback answer = new NetCallback() {
            @Override
            public void onSuccess(NetResult result) {
                AccountExchangeProto proto = (AccountExchangeProto) result.data;
                // Loading is hidden on any answer, before the code is checked.
                if (view != null) {
                    view.hideLoading();
                }
                // A delivered answer with a nonzero code fails the page.
                if (proto.getCode() != 0) {
                    callback.onError();
                    return;
                }
                List<GameItem> rows = new ArrayList<>();
                for (GoodsItem goods : proto.getRes().getGoodsList()) {
                    rows.add(new GoodsViewData().setGoods(goods).setPageName(PAGE_NAME).setShowType(2));
                }
                callback.onSuccess(rows);
            }

            @Override
            public void onFailure(NetResult result) {
                if (view != null) {
                    view.hideLoading();
                }
                callback.onError();
            }
        };
        // start is already an item offset and is passed through unchanged, unlike the search
        // page's page index.
        if (!ExchangeApi.goodsList(start, count, sort.getSortType(), sort.getSearchKey(), false,
                new HelpRequest(answer, v.getPageHost()))) {
            v.hideLoading();
            callback.onNetError();
        }
    }

    @Override
    public void requestOfficialRecommend() {
        ExchangeView v = view;
        if (v == null) {
            return;
        }
        NetCallback answer = new NetCallback() {
            @Override
            public void onSuccess(NetResult result) {
                AccountExchangeProto proto = (AccountExchangeProto) result.data;
                if (view == null) {
                    return;
                }
                // The strip shows only when the code is 0 and there is at least one goods;
                // otherwise it is hidden.
                if (proto.getCode() == 0 && proto.getRes().getGoodsCount() > 0) {
                    view.showOfficialRecommend(new ArrayList<>(proto.getRes().getGoodsList()));
                } else {
                    view.hideOfficialRecommend();
                }
            }

            @Override
            public void onFailure(NetResult result) {
                if (view != null) {
                    view.hideOfficialRecommend();
                }
            }
        };
        // The strip asks for the first OFFICIAL_COUNT goods sorted by value, with an empty
        // keyword.
        if (!ExchangeApi.goodsList(0, OFFICIAL_COUNT, AccountExchangeSortManager.SORT_BY_VALUE, "", true,
                new HelpRequest(answer, v.getPageHost()))) {
            v.hideOfficialRecommend();
        }
    }
}
