package hf;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import entity.GameItem;
import g.PageHost;

/** The search page as its presenter sees it. */
public interface SearchView {
    PageHost getPageHost();

    BaseQuickAdapter<?, ?> getKeyWordAdapter();

    /** No hot words, history or recommendations. */
    void showKeyWordEmpty();

    /** Suggestions while typing; null or empty hides them. */
    void showFuzzyResult(List<GameItem> fuzzyList);

    /** The page's start rows; null when they could not be had. */
    void showKeyWordResult(List<GameItem> keyWordList);

    /** A page of results; null when it could not be had. */
    void showSearchResult(List<GameItem> searchResultList);
}
