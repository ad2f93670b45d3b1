package fd;

import entity.GameItem;
import loader.LoadDataCallback;

/** Loads the BT channel's feed. */
public interface DiscoverBtPresenter {
    void attach(DiscoverBtView view);

    boolean loadData(LoadDataCallback<GameItem> callback);

    void release();
}
