package event;

/** Posted when a suggested or recent search word is tapped: the search runs for it. */
public class SearchKeyEvent {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
