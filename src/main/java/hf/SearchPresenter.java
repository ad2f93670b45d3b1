package hf;

/** Loads what the search page shows. */
public interface SearchPresenter {
    void attachView(SearchView view);

    void detachView();

    /** The page's start: history, hot words and recommended games. */
    void loadHotWords();

    /** A new search for the word: the result pages that follow are for it. */
    void search(String word);

    /** The result page (0 first) for the keyword (the last search's when null). */
    void onItemClick(int page, String keyword);
}
