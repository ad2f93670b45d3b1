package contract;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import entity.GameItem;
import g.PageHost;

/** The account search page: hot words before a search, then the goods found. */
public interface AccountExchangeSearchView {
    PageHost getPresenterView();

    BaseQuickAdapter<?, ?> getAdapter();

    /** The hot-word rows; null when they could not be had. */
    void showHotWords(List<GameItem> hotWords);

    /** A page of goods found, of total in all; null when the search failed. */
    void showSearchResult(int total, List<GameItem> result);

    void showEmptyState();

    void showLoading();

    void hideLoading();
}
