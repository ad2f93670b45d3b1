package contract;

/** Hot words and keyword search over the goods on sale, in the shared order. */
public interface AccountExchangeSearchPresenter {
    void attachView(AccountExchangeSearchView view);

    void detachView();

    void requestHotWords();

    /** The user searches keyword: it becomes the lists' keyword until the search page closes. */
    void onSearch(String keyword);

    void requestSearchResult(int page, int pageSize, String keyword);
}
