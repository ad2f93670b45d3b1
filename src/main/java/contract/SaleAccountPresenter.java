package contract;

import entity.GameItem;
import loader.LoadDataCallback;

/** The user's game accounts that can be sold, by game. */
public interface SaleAccountPresenter {
    void attachView(SaleAccountView view);

    void detachView();

    /** A page of games (AccountGroupItem, each with its AccountSaleChildData). */
    void loadList(int page, int pageSize, LoadDataCallback<GameItem> callback);

    /** The accounts of one game (its id), as one AccountSaleChildData row. */
    void loadAccountData(long accountId, LoadDataCallback<GameItem> callback);
}
