/*
 * Loads the user's purchase orders page by page and cancels an order. requestList turns each
 * BuyItem of the answer into a record row. cancelOrder asks the server to cancel and then has the
 * view reload its list. Both requests carry the view's page view, so attachView must come first.
 */
package yb;

import java.util.ArrayList;
import java.util.List;

import entity.GameItem;
import g.HelpRequest;
import loader.LoadDataCallback;
import proto.AccountExchangeRes;
import proto.BuyItem;
import util.ToastUtils;
import vb.PurchaseRecordPresenter;
import vb.PurchaseRecordView;
import xb.PurchaseRecordItemData;
import zb.ExchangeApi;
import zb.ExchangeCallback;

public class PurchaseRecordPresenterImpl implements PurchaseRecordPresenter {
    private PurchaseRecordView view;

    @Override
    public void attachView(PurchaseRecordView view) {
        this.view = view;
    }

    @Override
    public void requestList(int page, int pageSize, LoadDataCallback<GameItem> callback) {
        ExchangeCallback answer = new ExchangeCallback() {
            @Override
            public void onDone(AccountExchangeRes res) {
                List<GameItem> rows = new ArrayList<>();
                for (BuyItem item : res.getBuyItemsList()) {
                    rows.add(new PurchaseRecordItemData().setBuyItem(item));
                }
                callback.onSuccess(rows);
            }

            @Override
            public void onRefused(int code, String message) {
                callback.onError(code, message);
            }
        };
        // The offset is page times page size, so page 2 of 20 starts at record 40. A request that
        // is not sent reports a network error to the loader.
        if (!ExchangeApi.purchaseList(page * pageSize, pageSize, new HelpRequest(answer, view.getPageView()))) {
            callback.onNetError();
        }
    }

    /** Cancelled or not, the list shows the order as the server has it now. */
    @Override
    public void cancelOrder(String orderNumber) {
        ExchangeCallback answer = new ExchangeCallback() {
            @Override
            public void onDone(AccountExchangeRes res) {
                view.refreshList();
            }

            @Override
            public void onRefused(int code, String message) {
                // A refusal toasts its message, or a fixed text when the message is empty. A
                // request that could not be sent only toasts and leaves the list as it is.
                ToastUtils.show(message.isEmpty() ? "取消订单失败，请稍后再试" : message);
                view.refreshList();
            }
        };
        if (!ExchangeApi.cancelOrder(orderNumber, new HelpRequest(answer, view.getPageView()))) {
            ToastUtils.show("网络不可用，请检查网络");
        }
    }
}
