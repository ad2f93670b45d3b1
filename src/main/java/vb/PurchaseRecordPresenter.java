package vb;

import entity.GameItem;
import loader.LoadDataCallback;

/** The user's orders, a page at a time, and cancelling an unpaid one. */
public interface PurchaseRecordPresenter {
    void attachView(PurchaseRecordView view);

    /** A page of order rows (PurchaseRecordItemData). */
    void requestList(int page, int pageSize, LoadDataCallback<GameItem> callback);

    void cancelOrder(String orderNumber);
}
