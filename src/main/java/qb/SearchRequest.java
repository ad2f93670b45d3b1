package qb;

/** Posted while the user types in the search box: the presenter suggests names and games for it. */
public class SearchRequest {
    private String keyword = "";

    public String getKeyword() {
        return keyword;
    }

    public SearchRequest setKeyword(String keyword) {
        this.keyword = keyword == null ? "" : keyword;
        return this;
    }
}
