/*
 * Loads the user's sale listings and the counter offers on one listing, and takes a listing down
 * or changes its price. Both listing updates share one path that toasts the given success text and
 * reloads the list. requestSaleRecords can also open the counter-offer list when the first listing
 * of page 0 is the one asked for. All requests carry the view's callback as host, so attachView
 * must come first.
 */
package yb;

import java.util.ArrayList;
import java.util.List;

import entity.GameItem;
import g.HelpRequest;
import loader.LoadDataCallback;
import proto.AccountExchangeRes;
import proto.CounterOffer;
import proto.SaleItem;
import util.ToastUtils;
import vb.SaleRecordPresenter;
import vb.SaleRecordView;
import xb.CounterOfferData;
import xb.SaleRecordData;
import zb.ExchangeApi;
import zb.ExchangeCallback;

public class SaleRecordPresenterImpl implements SaleRecordPresenter {
    /** The listing is locked: ordered and awaiting payment, or sold. */
    static final int LOCKED = 1013;

    private SaleRecordView view;

    @Override
    public void attachView(SaleRecordView view) {
        this.view = view;
    }

    @Override
    public void requestSaleRecords(long counterOfferId, int page, int pageSize, LoadDataCallback<GameItem> callback) {
        ExchangeCallback answer = new ExchangeCallback() {
            @Override
            public void onDone(AccountExchangeRes res) {
                List<GameItem> rows = new ArrayList<>();
                for (SaleItem item : res.getSaleItemsList()) {
                    rows.add(new SaleRecordData().setSaleItem(item));
                }
                callback.onSuccess(rows);
                // Rows go to the loader first. The counter-offer list then opens only on page 0,
                // with a nonzero id that matches the first listing's id.
                if (page == 0 && counterOfferId != 0 && res.getSaleItemsCount() > 0
                        && res.getSaleItems(0).getId() == counterOfferId) {
                    view.showCounterOfferList(counterOfferId);
                }
            }

            @Override
            public void onRefused(int code, String message) {
                callback.onError(code, message);
            }
        };
        // counterOfferId goes with the request. The offset is page times page size, so page 1 of
        // 10 starts at 10.
        if (!ExchangeApi.saleList(counterOfferId, page * pageSize, pageSize, new HelpRequest(answer, view.getCallback()))) {
            callback.onNetError();
        }
    }

    @Override
    public void requestCancelSale(SaleItem saleItem) {
        update(saleItem, "已下架");
    }

    @Override
    public void requestChangePrice(SaleItem saleItem) {
        update(saleItem, "改价成功");
    }

    /**
     * done is the toast shown on success, after which the list reloads.
     */
    private void update(SaleItem saleItem, String done) {
        ExchangeCallback answer = new ExchangeCallback() {
            @Override
            public void onDone(AccountExchangeRes res) {
                ToastUtils.show(done);
                view.refreshList();
            }

            @Override
            public void onRefused(int code, String message) {
                // A LOCKED refusal, or one with no message, shows no toast, and the view gets the
                // code either way. An unsent request only toasts.
                if (code != LOCKED && !message.isEmpty()) {
                    ToastUtils.show(message);
                }
                view.onError(code);
            }
        };
        if (!ExchangeApi.updateSale(saleItem, new HelpRequest(answer, view.getCallback()))) {
            ToastUtils.show("网络不可用，请检查网络");
        }
    }

    @Override
    public void requestCounterOffers(long offerId, int page, int pageSize, LoadDataCallback<GameItem> callback) {
        ExchangeCallback answer = new ExchangeCallback() {
            @Override
            public void onDone(AccountExchangeRes res) {
                // The first sale item of the answer is handed to the view. The top views show only
                // while the total is above 0, and a refusal hides them.
                if (res.getSaleItemsCount() > 0) {
                    view.setSaleItem2(res.getSaleItems(0));
                }
                if (res.getTotal() > 0) {
                    view.showTopViews();
                } else {
                    view.hideTopViews();
                }
                List<GameItem> rows = new ArrayList<>();
                for (CounterOffer offer : res.getCounterOffersList()) {
                    rows.add(new CounterOfferData().setOffer(offer));
                }
                callback.onSuccess(rows);
            }

            @Override
            public void onRefused(int code, String message) {
                view.hideTopViews();
                callback.onError(code, message);
            }
        };
        if (!ExchangeApi.counterOffers(offerId, page * pageSize, pageSize, new HelpRequest(answer, view.getCallback()))) {
            callback.onNetError();
        }
    }
}
