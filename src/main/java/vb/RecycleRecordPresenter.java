package vb;

import entity.GameItem;
import loader.LoadDataCallback;

/** The user's recycled accounts, a page at a time, and redeeming one. */
public interface RecycleRecordPresenter {
    void attachView(RecycleRecordView view);

    void detachView();

    void loadData(int page, int pageSize, LoadDataCallback<GameItem> callback);

    /** Asks what redeeming the record would take (answered with onRedeemResult). */
    void redeem(long recordId);

    /** Redeems the record, then reads it back to see that it was redeemed. */
    void queryRecycleResult(long recordId);
}
