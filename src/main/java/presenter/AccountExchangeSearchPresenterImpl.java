/*
 * Drives the account-trade search page: it fetches hot words and pages of search results through
 * ExchangeApi and hands them to the attached view. attachView sets the view and detachView clears
 * it. Each request reads the view once to build its host, and returns at once when none is
 * attached. Each answer reads the field again, so a reply that arrives after detach is dropped.
 * onSearch only stores the keyword in the shared AccountExchangeSortManager, whose sort type every
 * result request uses.
 */
package presenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import contract.AccountExchangeSearchPresenter;
import contract.AccountExchangeSearchView;
import data.GoodsViewData;
import entity.GameItem;
import g.HelpRequest;
import gf.SearchKeyItem;
import manager.AccountExchangeSortManager;
import proto.AccountExchangeRes;
import proto.GoodsItem;
import zb.ExchangeApi;
import zb.ExchangeCallback;

public class AccountExchangeSearchPresenterImpl implements AccountExchangeSearchPresenter {
    /**
     * Page name set on each search result row.
     */
    static final String PAGE_NAME = "小号交易搜索页";
    /** The search page a hot word is tapped on, for its report. */
    static final int HOT_WORD_TYPE = 500003;

    private AccountExchangeSearchView view;

    @Override
    public void attachView(AccountExchangeSearchView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void requestHotWords() {
        // Local snapshot for sending; the callbacks below check the field instead, so detaching
        // before the reply arrives silences them.
        AccountExchangeSearchView v = view;
        if (v == null) {
            return;
        }
        ExchangeCallback answer = new ExchangeCallback() {
            @Override
            public void onDone(AccountExchangeRes res) {
                if (view == null) {
                    return;
                }
                // No hot words gives an empty list, while a refusal or an unsent call gives null,
                // so the view can tell the two apart.
                if (res.getHotWordsCount() == 0) {
                    view.showHotWords(Collections.emptyList());
                    return;
                }
                // All hot words go into one SearchKeyItem, so the view gets a one-element list.
                SearchKeyItem words = new SearchKeyItem().setType(HOT_WORD_TYPE)
                        .setKeywords(new ArrayList<>(res.getHotWordsList()));
                view.showHotWords(Collections.singletonList(words));
            }

            @Override
            public void onRefused(int code, String message) {
                if (view != null) {
                    view.showHotWords(null);
                }
            }
        };
        // A call that cannot be sent is shown like a refusal, using the snapshot because no answer
        // will come.
        if (!ExchangeApi.hotWords(new HelpRequest(answer, v.getPresenterView()))) {
            v.showHotWords(null);
        }
    }

    @Override
    public void onSearch(String keyword) {
        AccountExchangeSortManager.getInstance().setSearchKey(keyword);
    }

    @Override
    public void requestSearchResult(int page, int pageSize, String keyword) {
        AccountExchangeSearchView v = view;
        if (v == null) {
            return;
        }
        ExchangeCallback answer = new ExchangeCallback() {
            @Override
            public void onDone(AccountExchangeRes res) {
                if (view == null) {
                    return;
                }
                view.hideLoading();
                List<GameItem> rows = new ArrayList<>();
                for (GoodsItem goods : res.getGoodsList()) {
                    // Rows use show type 2, the same as on the exchange page.
                    rows.add(new GoodsViewData().setGoods(goods).setPageName(PAGE_NAME).setShowType(2));
                }
                view.showSearchResult(res.getTotal(), rows);
            }

            @Override
            public void onRefused(int code, String message) {
                if (view != null) {
                    view.hideLoading();
                    view.showSearchResult(0, null);
                }
            }
        };
        // page is zero-based and is turned into an item offset, so page 2 with 20 per page asks
        // from item 40; an unsent call shows zero results like a refusal.
        if (!ExchangeApi.goodsList(page * pageSize, pageSize, AccountExchangeSortManager.getInstance().getSortType(),
                keyword, false, new HelpRequest(answer, v.getPresenterView()))) {
            v.hideLoading();
            v.showSearchResult(0, null);
        }
    }
}
