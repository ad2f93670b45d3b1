package contract;

import entity.GameItem;
import loader.LoadDataCallback;

/** Loads the pages of a reserved-games or prizes list. */
public interface ReservationListPresenter {
    void attachView(ReservationListView view);

    /** The page (0 first) of pageSize rows. */
    void loadData(int page, int pageSize, LoadDataCallback<GameItem> callback);

    void detachView();
}
