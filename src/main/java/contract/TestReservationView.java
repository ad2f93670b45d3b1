package contract;

import java.util.List;

import g.PageHost;
import proto.ReservationTestItem;

/** The page of games in test and open for reservation, as its presenter sees it. */
public interface TestReservationView {
    PageHost getProvider();

    void showError();

    void showEmpty();

    /** The test modules, over the list of games open for reservation. */
    void showItems(List<ReservationTestItem> items);

    void showContent();

    void hideContent();

    void hideLoading2();
}
