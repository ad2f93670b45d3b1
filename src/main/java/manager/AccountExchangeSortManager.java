package manager;

import org.greenrobot.eventbus.EventBus;

import event.RefreshExchangeListEvent;

/**
 * The order and keyword of the accounts-for-sale lists, shared by the exchange tab, the official
 * picks and the search: 2 latest, 3 price ascending, 4 price descending, 6 value (recharge per
 * yuan) first. A change posts RefreshExchangeListEvent, on which the lists reload.
 */
public final class AccountExchangeSortManager {
    public static final int SORT_BY_VALUE = 6;

    private static final AccountExchangeSortManager INSTANCE = new AccountExchangeSortManager();

    private int sortType = SORT_BY_VALUE;
    private String searchKey = "";

    private AccountExchangeSortManager() {
    }

    public static AccountExchangeSortManager getInstance() {
        return INSTANCE;
    }

    public int getSortType() {
        return sortType;
    }

    public int currentSortType() {
        return sortType;
    }

    /** A new order reloads the lists; the same order again does nothing. */
    public void setSortType(int sortType) {
        if (this.sortType != sortType) {
            this.sortType = sortType;
            refresh();
        }
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey == null ? "" : searchKey;
    }

    /** Asks the lists to reload with the current order and keyword. */
    public void refresh() {
        EventBus.getDefault().post(new RefreshExchangeListEvent());
    }

    /** Back to the value order and no keyword, as a fresh exchange tab starts. */
    public void reset() {
        sortType = SORT_BY_VALUE;
        searchKey = "";
    }
}
