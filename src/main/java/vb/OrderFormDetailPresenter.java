package vb;

import entity.GameItem;
import loader.LoadDataCallback;
import proto.BuyItem;

/** Loads an order's rows, from the order the screen was given or by its number. */
public interface OrderFormDetailPresenter {
    void attachView(OrderFormDetailView view);

    void detachView();

    void loadDataByBuyItem(BuyItem buyItem, LoadDataCallback<GameItem> callback);

    void loadDataByOrderNum(String orderNum, LoadDataCallback<GameItem> callback);
}
