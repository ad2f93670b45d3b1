package api;

import g.NetCallback;
import proto.SearchGameRequest;
import proto.SearchHistoryClearRequest;
import proto.SearchHotRequest;
import proto.SearchSuggestRequest;
import request.NetworkExecutor;

/** Searching games: the page's start, suggestions while typing, paged results, the history. */
public final class SearchApi {
    public static final String HOT_CALL = "searchHot";
    public static final String SUGGEST_CALL = "searchSuggest";
    public static final String SEARCH_CALL = "searchGame";
    public static final String CLEAR_HISTORY_CALL = "searchHistoryClear";

    private SearchApi() {
    }

    /** Hot words, the user's history and recommended games (proto.SearchHotResponse). */
    public static boolean requestHotWords(NetCallback callback) {
        return NetworkExecutor.execute(HOT_CALL, SearchHotRequest.getDefaultInstance(), callback);
    }

    /** Names and games that match what is typed so far (proto.SearchSuggestResponse). */
    public static boolean requestSuggestions(String keyword, NetCallback callback) {
        return NetworkExecutor.execute(SUGGEST_CALL, SearchSuggestRequest.newBuilder().setKeyword(keyword).build(),
                callback);
    }

    /** A page of the games found (proto.SearchGameResponse); the first page records the word. */
    public static boolean search(String keyword, int start, int count, NetCallback callback) {
        return NetworkExecutor.execute(SEARCH_CALL,
                SearchGameRequest.newBuilder().setKeyword(keyword).setStart(start).setCount(count).build(), callback);
    }

    public static boolean clearHistory(NetCallback callback) {
        return NetworkExecutor.execute(CLEAR_HISTORY_CALL, SearchHistoryClearRequest.getDefaultInstance(), callback);
    }
}
