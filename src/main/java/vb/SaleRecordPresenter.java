package vb;

import entity.GameItem;
import loader.LoadDataCallback;
import proto.SaleItem;

/** The user's listings: taking one off sale, changing its price, and its counter-offers. */
public interface SaleRecordPresenter {
    void attachView(SaleRecordView view);

    /** A page of listing rows (SaleRecordData); counterOfferId (a goods id, 0 none) comes first and opens its sheet. */
    void requestSaleRecords(long counterOfferId, int page, int pageSize, LoadDataCallback<GameItem> callback);

    void requestCancelSale(SaleItem saleItem);

    void requestChangePrice(SaleItem saleItem);

    /** A page of the counter-offers (CounterOfferData) made on the goods offerId. */
    void requestCounterOffers(long offerId, int page, int pageSize, LoadDataCallback<GameItem> callback);
}
