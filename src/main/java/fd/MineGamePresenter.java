package fd;

import entity.GameItem;
import loader.LoadDataCallback;

/** Loads a "mine" game list page by page. */
public interface MineGamePresenter {
    void attachView(MineGameView view);

    boolean loadData(int page, int pageSize, LoadDataCallback<GameItem> callback);

    /** The next page of a list that the first load started. */
    default boolean loadMoreData(int page, int pageSize, LoadDataCallback<GameItem> callback) {
        return loadData(page, pageSize, callback);
    }
}
