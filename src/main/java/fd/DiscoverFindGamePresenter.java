package fd;

import entity.GameItem;
import loader.LoadDataCallback;

/** Loads the find-game page's categories and a category's games. */
public interface DiscoverFindGamePresenter {
    void attach(DiscoverFindGameView view);

    boolean loadCategories(LoadDataCallback<GameItem> callback);

    boolean loadList(int type, long categoryId, int page, int pageSize, LoadDataCallback<GameItem> callback);

    void release();
}
