package hf;

import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import api.SearchApi;
import entity.GameItem;
import g.HelpRequest;
import g.NetCallback;
import gf.AiRecommendData;
import gf.FuzzyGameData;
import gf.FuzzyNameData;
import gf.SearchHistoryItem;
import gf.SearchKeyItem;
import gf.SearchNoDataItem;
import model.GameListHolderData;
import model.TitleData;
import net.NetResult;
import proto.SearchGameResponse;
import proto.SearchHotResponse;
import proto.SearchSuggestResponse;
import proto.SoftData;
import qb.ClearSearchHistoryEvent;
import qb.SearchRequest;

/**
 * Loads the search page from the server: its start (history, hot words, recommended games),
 * suggestions for what is typed (names, then games), and the result pages of the last search.
 * The history is the server's, per user; clearing it clears it there.
 */
public class SearchPresenterImpl implements SearchPresenter {
    /** The rows of a result page, as the result list asks for them. */
    public static final int PAGE_SIZE = 20;
    /** The view type of a game row of the results. */
    public static final int RESULT_GAME_TYPE = 20002;
    /** How many games a suggestion list shows under the names. */
    private static final int SUGGESTED_GAMES = 3;

    private SearchView view;
    private String keyword = "";
    /** The keyword of the suggestions asked for last: older answers are dropped. */
    private String suggesting = "";

    @Override
    public void attachView(SearchView view) {
        this.view = view;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void detachView() {
        EventBus.getDefault().unregister(this);
        view = null;
    }

    @Override
    public void loadHotWords() {
        if (view == null) {
            return;
        }
        boolean sent = SearchApi.requestHotWords(host(new NetCallback() {
            @Override
            public void onSuccess(NetResult result) {
                List<GameItem> rows = startRows((SearchHotResponse) result.data);
                if (rows.isEmpty()) {
                    view.showKeyWordEmpty();
                } else {
                    view.showKeyWordResult(rows);
                }
            }

            @Override
            public void onError(NetResult result) {
                view.showKeyWordResult(null);
            }
        }));
        if (!sent) {
            view.showKeyWordResult(null);
        }
    }

    private static List<GameItem> startRows(SearchHotResponse answer) {
        List<GameItem> rows = new ArrayList<>();
        if (answer.getHistoryCount() > 0) {
            rows.add(new SearchHistoryItem("搜索历史", false));
            rows.add(new SearchKeyItem(new ArrayList<>(answer.getHistoryList()), SearchKeyItem.TYPE_HISTORY));
        }
        if (answer.getHotWordCount() > 0) {
            rows.add(new SearchHistoryItem("热门搜索", true));
            rows.add(new SearchKeyItem(new ArrayList<>(answer.getHotWordList()), SearchKeyItem.TYPE_HOT));
        } else if (!rows.isEmpty()) {
            rows.add(new SearchNoDataItem("暂无热门搜索"));
        }
        if (answer.getRecommendCount() > 0) {
            rows.add(new TitleData("为你推荐"));
            rows.add(new AiRecommendData(new ArrayList<>(answer.getRecommendList())));
        }
        return rows;
    }

    @Override
    public void search(String word) {
        keyword = word == null ? "" : word.trim();
        // Suggestions still on their way are for the word typed before the search.
        suggesting = "";
    }

    @Override
    public void onItemClick(int page, String word) {
        if (view == null) {
            return;
        }
        if (word != null) {
            keyword = word.trim();
        }
        boolean sent = SearchApi.search(keyword, page * PAGE_SIZE, PAGE_SIZE, host(new NetCallback() {
            @Override
            public void onSuccess(NetResult result) {
                List<GameItem> rows = new ArrayList<>();
                for (SoftData game : ((SearchGameResponse) result.data).getGameList()) {
                    rows.add(new GameListHolderData(RESULT_GAME_TYPE, game));
                }
                view.showSearchResult(rows);
            }

            @Override
            public void onError(NetResult result) {
                view.showSearchResult(null);
            }
        }));
        if (!sent) {
            view.showSearchResult(null);
        }
    }

    /** Typing: names and games for the word, or none for an empty box. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchRequest(SearchRequest request) {
        if (view == null) {
            return;
        }
        final String word = request.getKeyword();
        suggesting = word;
        if (TextUtils.isEmpty(word)) {
            view.showFuzzyResult(null);
            return;
        }
        SearchApi.requestSuggestions(word, host(new NetCallback() {
            @Override
            public void onSuccess(NetResult result) {
                if (!word.equals(suggesting)) {
                    return;
                }
                SearchSuggestResponse answer = (SearchSuggestResponse) result.data;
                List<GameItem> rows = new ArrayList<>();
                for (int i = 0; i < answer.getGameCount() && i < SUGGESTED_GAMES; i++) {
                    rows.add(new FuzzyGameData(answer.getGame(i)));
                }
                for (String name : answer.getNameList()) {
                    rows.add(new FuzzyNameData(name));
                }
                view.showFuzzyResult(rows);
            }

            @Override
            public void onError(NetResult result) {
                if (word.equals(suggesting)) {
                    view.showFuzzyResult(null);
                }
            }
        }));
    }

    /** Clearing the history: cleared on the server, then the page's start again without it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClearSearchHistory(ClearSearchHistoryEvent event) {
        if (view == null) {
            return;
        }
        SearchApi.clearHistory(host(new NetCallback() {
            @Override
            public void onSuccess(NetResult result) {
                loadHotWords();
            }
        }));
    }

    private NetCallback host(NetCallback callback) {
        return new HelpRequest(callback, view.getPageHost());
    }
}
