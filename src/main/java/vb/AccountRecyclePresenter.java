package vb;

import entity.GameItem;
import loader.LoadDataCallback;

/** Loads the user's games and accounts for recycling; a logged-out user gets a login row. */
public interface AccountRecyclePresenter {
    void attach(AccountRecycleView view);

    void destroy();

    /** A page of game cards (GameRecycleItem), or the one row saying why there are none (RecycleNotLoginItem). */
    void loadData(int page, int pageSize, LoadDataCallback<GameItem> callback);
}
