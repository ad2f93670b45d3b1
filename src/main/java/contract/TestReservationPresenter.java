package contract;

import entity.GameItem;
import loader.LoadDataCallback;

/** Loads the test page: its modules, then the pages of games open for reservation. */
public interface TestReservationPresenter {
    void attachView(TestReservationView view);

    /** The test modules. */
    void start();

    /** The page (0 first) of games open for reservation. */
    void loadData(int page, int pageSize, LoadDataCallback<GameItem> callback);

    void detachView();
}
