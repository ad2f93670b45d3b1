/*
 * Loads one account's recycle detail by calling ExchangeApi.recycleDetail with a HelpRequest tied
 * to the view's pages. A completed answer goes to the view, a refusal passes its code and message
 * to the callback, and a request that was never sent reports a net error.
 */
package recycle;

import contract.RecyclePresenter;
import contract.RecycleView;
import entity.GameItem;
import g.HelpRequest;
import loader.LoadDataCallback;
import proto.AccountExchangeRes;
import zb.ExchangeApi;
import zb.ExchangeCallback;

public class RecyclePresenterImpl implements RecyclePresenter {
    /**
     * This is set only by attachView, which must be called before requestAccountDetail reads it.
     */
    private RecycleView view;

    @Override
    public void attachView(RecycleView view) {
        this.view = view;
    }

    @Override
    public void requestAccountDetail(long appId, String gameUin, LoadDataCallback<GameItem> callback) {
        ExchangeCallback answer = new ExchangeCallback() {
            @Override
            public void onDone(AccountExchangeRes res) {
                view.onDataLoaded(res.getRecycleDetail());
            }

            @Override
            public void onRefused(int code, String message) {
                callback.onError(code, message);
            }
        };
        if (!ExchangeApi.recycleDetail(appId, gameUin, new HelpRequest(answer, view.getPages()))) {
            callback.onNetError();
        }
    }
}
