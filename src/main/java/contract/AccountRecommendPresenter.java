package contract;

import entity.GameItem;
import loader.LoadDataCallback;

/** Loads the platform's picks among the goods on sale, in the shared order. */
public interface AccountRecommendPresenter {
    void attachView(AccountRecommendView view);

    /** A page of goods rows matching keyword (empty: all). */
    void loadData(int page, int pageSize, String keyword, LoadDataCallback<GameItem> callback);
}
