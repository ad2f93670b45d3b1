package constant;

/** The main screen's pages, by the tab type TabManager knows them by. */
public final class PageType {
    /** The trading tab. */
    public static final int HOME_EXCHANGE_FRAGMENT = 3;

    private PageType() {
    }
}
