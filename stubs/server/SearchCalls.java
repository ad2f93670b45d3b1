// Stand-in for the app's server (not rebuilt here): searching games.
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import proto.SearchGameRequest;
import proto.SearchGameResponse;
import proto.SearchHistoryClearRequest;
import proto.SearchHistoryClearResponse;
import proto.SearchHotRequest;
import proto.SearchHotResponse;
import proto.SearchSuggestRequest;
import proto.SearchSuggestResponse;
import proto.SoftData;

/**
 * searchHot (the hot words of the seed, the caller's history, games recommended from it),
 * searchSuggest (names and games that contain what is typed), searchGame (a page of the games
 * found by name or package; the first page records the word in the caller's history) and
 * searchHistoryClear. History is kept per signed-in user; a caller without a session has none.
 */
final class SearchCalls {
    static final int HISTORY_SIZE = 10;
    static final int RECOMMENDED = 4;
    static final int SUGGESTED = 8;

    private final ServerState state;
    private final List<String> hotWords = new ArrayList<>();
    /** The words each user searched, the latest first. */
    final Map<Long, List<String>> histories = new HashMap<>();

    private SearchCalls(ServerState state, JSONObject seed) {
        this.state = state;
        JSONArray words = seed == null ? null : seed.optJSONArray("hotWords");
        for (int i = 0; words != null && i < words.length(); i++) {
            hotWords.add(words.optString(i));
        }
    }

    static SearchCalls register(HandlerRegistry registry, ServerState state, JSONObject seed) {
        SearchCalls calls = new SearchCalls(state, seed);
        registry.registerWithSession("searchHot", SearchHotRequest.parser(), (req, s) -> calls.hot(s));
        registry.register("searchSuggest", SearchSuggestRequest.parser(), calls::suggest);
        registry.registerWithSession("searchGame", SearchGameRequest.parser(), calls::search);
        registry.registerWithSession("searchHistoryClear", SearchHistoryClearRequest.parser(),
                (req, s) -> calls.clear(s));
        return calls;
    }

    private List<String> history(String session) {
        AccountCalls.User user = state.accounts.bySession(session);
        return user == null ? null : histories.computeIfAbsent(user.uin, uin -> new ArrayList<>());
    }

    private AppServer.Reply hot(String session) {
        synchronized (state) {
            SearchHotResponse.Builder answer = SearchHotResponse.newBuilder().addAllHotWord(hotWords);
            List<String> history = history(session);
            if (history != null) {
                answer.addAllHistory(history);
            }
            answer.addAllRecommend(recommend(history));
            return ok(answer.build());
        }
    }

    /**
     * Games of the categories of the games the user found, not found already; without a history,
     * the most discounted games.
     */
    private List<SoftData> recommend(List<String> history) {
        Set<Long> categories = new LinkedHashSet<>();
        Set<Long> seen = new LinkedHashSet<>();
        for (String word : history == null ? List.<String>of() : history) {
            for (SoftData g : matching(word)) {
                seen.add(g.getId());
                g.getCategorysList().forEach(c -> categories.add(c.getId()));
            }
        }
        List<SoftData> picked = new ArrayList<>();
        for (SoftData g : state.games) {
            if (!seen.contains(g.getId()) && g.getCategorysList().stream().anyMatch(c -> categories.contains(c.getId()))) {
                picked.add(g);
            }
        }
        if (picked.isEmpty()) {
            picked.addAll(state.games);
            picked.sort((a, b) -> Float.compare(rate(a), rate(b)));
        }
        return picked.subList(0, Math.min(RECOMMENDED, picked.size()));
    }

    private static float rate(SoftData g) {
        return g.hasDiscount() ? g.getDiscount().getRate() : 1f;
    }

    private List<SoftData> matching(String keyword) {
        String word = keyword.trim().toLowerCase(Locale.ROOT);
        List<SoftData> found = new ArrayList<>();
        if (word.isEmpty()) {
            return found;
        }
        for (SoftData g : state.games) {
            if (g.getBase().getAppName().toLowerCase(Locale.ROOT).contains(word)
                    || g.getBase().getPkgName().toLowerCase(Locale.ROOT).contains(word)) {
                found.add(g);
            }
        }
        return found;
    }

    private AppServer.Reply suggest(SearchSuggestRequest req) {
        synchronized (state) {
            List<SoftData> found = matching(req.getKeyword());
            SearchSuggestResponse.Builder answer = SearchSuggestResponse.newBuilder();
            for (SoftData g : found.subList(0, Math.min(SUGGESTED, found.size()))) {
                answer.addName(g.getBase().getAppName()).addGame(g);
            }
            return ok(answer.build());
        }
    }

    private AppServer.Reply search(SearchGameRequest req, String session) {
        synchronized (state) {
            String word = req.getKeyword().trim();
            List<SoftData> found = matching(word);
            List<String> history = history(session);
            if (history != null && req.getStart() == 0 && !word.isEmpty()) {
                history.remove(word);
                history.add(0, word);
                while (history.size() > HISTORY_SIZE) {
                    history.remove(history.size() - 1);
                }
            }
            int from = Math.min(Math.max(req.getStart(), 0), found.size());
            int count = req.getCount() > 0 ? req.getCount() : GameCalls.DEFAULT_PAGE;
            return ok(SearchGameResponse.newBuilder().addAllGame(found.subList(from, Math.min(from + count, found.size())))
                    .setTotal(found.size()).build());
        }
    }

    private AppServer.Reply clear(String session) {
        synchronized (state) {
            List<String> history = history(session);
            if (history == null) {
                return new AppServer.Reply(AppServer.Reply.SESSION_EXPIRED, SearchHistoryClearResponse.getDefaultInstance());
            }
            history.clear();
            return ok(SearchHistoryClearResponse.getDefaultInstance());
        }
    }

    private static AppServer.Reply ok(com.google.protobuf.Message answer) {
        return new AppServer.Reply(AppServer.Reply.OK, answer);
    }
}
