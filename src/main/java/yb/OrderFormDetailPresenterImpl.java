/*
 * Both entry points end in load, which asks for the order by its number. On an answer, load shows
 * the number, the bottom bar and the goods rows built by GoodsDetailRows; on a refusal, it hides
 * the bar. A null order or a blank number fails at once, without a request.
 */
package yb;

import android.view.View;

import entity.GameItem;
import g.HelpRequest;
import g.PageHost;
import loader.LoadDataCallback;
import proto.AccountExchangeRes;
import proto.BuyItem;
import vb.OrderFormDetailPresenter;
import vb.OrderFormDetailView;
import xb.GoodsDetailRows;
import zb.ExchangeApi;
import zb.ExchangeCallback;

/**
 * The order detail reads the order from the server each time (an order the screen was given may
 * have been paid, cancelled or have expired since), shows its number and the goods' rows, and
 * tells the screen of the order only when it changed.
 */
public class OrderFormDetailPresenterImpl implements OrderFormDetailPresenter {
    private OrderFormDetailView view;
    /**
     * The last order passed to updateBuyItem. Together with the order the screen was given, it
     * keeps an unchanged order from being passed again.
     */
    private BuyItem told;

    @Override
    public void attachView(OrderFormDetailView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    /**
     * Captures the view attached now. The host reports alive only while that same view is still
     * attached and its own page host is alive, so a detach or a reattach makes an earlier
     * request's host report dead.
     */
    private PageHost host() {
        OrderFormDetailView attached = view;
        return () -> attached != null && view == attached && attached.getPageHost().isAlive();
    }

    @Override
    public void loadDataByBuyItem(BuyItem buyItem, LoadDataCallback<GameItem> callback) {
        if (buyItem == null) {
            callback.onError();
            return;
        }
        // Requests the order's own number again, and keeps the given order to compare against the
        // answer.
        load(buyItem.getOrderNumber(), buyItem, callback);
    }

    @Override
    public void loadDataByOrderNum(String orderNum, LoadDataCallback<GameItem> callback) {
        if (orderNum == null || orderNum.isEmpty()) {
            callback.onError();
            return;
        }
        load(orderNum, null, callback);
    }

    private void load(String orderNum, BuyItem shown, LoadDataCallback<GameItem> callback) {
        ExchangeCallback answer = new ExchangeCallback() {
            @Override
            public void onDone(AccountExchangeRes res) {
                BuyItem order = res.getBuyItem();
                view.showOrderNum(order.getOrderNumber());
                // equals compares the whole message, so any changed field counts as a change. An
                // answer equal to the given order is not passed on; a differing one is passed once
                // and then remembered in told.
                if (!order.equals(shown) && !order.equals(told)) {
                    told = order;
                    view.updateBuyItem(order);
                }
                // The bottom bar shows only after a successful answer and is hidden on a refusal.
                view.setBottomLayoutVisibility(View.VISIBLE);
                callback.onSuccess(GoodsDetailRows.of(order.getItem()));
            }

            @Override
            public void onRefused(int code, String message) {
                view.setBottomLayoutVisibility(View.GONE);
                callback.onError(code, message);
            }
        };
        // When orderDetail returns false, the callback gets onNetError and the bottom bar is left
        // as it was.
        if (!ExchangeApi.orderDetail(orderNum, new HelpRequest(answer, host()))) {
            callback.onNetError();
        }
    }
}
