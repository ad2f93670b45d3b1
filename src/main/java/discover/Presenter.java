package discover;

import entity.GameItem;
import loader.LoadDataCallback;

/** Loads the recommended feed for its view. */
public interface Presenter {
    void attachView(DiscoverView view);

    void detachView();

    /** The whole feed, as rows; false when it was not asked for (no network). */
    boolean loadData(LoadDataCallback<GameItem> callback);
}
