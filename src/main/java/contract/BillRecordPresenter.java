package contract;

import entity.GameItem;
import loader.LoadDataCallback;

/** Loads one page of a bill tab. */
public interface BillRecordPresenter {
    void loadData(int page, int pageSize, LoadDataCallback<GameItem> callback);
}
