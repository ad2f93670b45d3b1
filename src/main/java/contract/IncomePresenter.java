package contract;

import entity.GameItem;
import loader.LoadDataCallback;

/** Loads one page of an income record tab (income or withdrawals). */
public interface IncomePresenter {
    void start(IncomeView view);

    void loadData(int page, int pageSize, LoadDataCallback<GameItem> callback);

    void stop();
}
