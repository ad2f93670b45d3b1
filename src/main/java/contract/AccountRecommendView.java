package contract;

import g.PageHost;

/** The official picks page: told whether the list has goods. */
public interface AccountRecommendView {
    PageHost getUiHost();

    void showContent();

    void showEmptyState();
}
