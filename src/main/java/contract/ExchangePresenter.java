package contract;

import loader.LoadDataCallback;

/** Loads the goods on sale, in the shared order and keyword, and the official picks. */
public interface ExchangePresenter {
    void attachView(ExchangeView view);

    void detachView();

    /** A page of goods rows (GoodsViewData) from start. */
    void requestGoodsList(int start, int count, LoadDataCallback callback);

    void requestOfficialRecommend();
}
