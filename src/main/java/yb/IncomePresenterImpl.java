/*
 * Fetches the seller's income on each load call. It hands the view either an IncomeInfo built from
 * the answer's total and explanation, or a load error.
 */
package yb;

import g.HelpRequest;
import g.NetCallback;
import net.NetResult;
import proto.AccountExchangeProto;
import vb.IncomePresenter;
import vb.MineIncomeView;
import xb.IncomeInfo;
import zb.ExchangeApi;

public class IncomePresenterImpl implements IncomePresenter {
    private MineIncomeView view;

    @Override
    public void attach(MineIncomeView view) {
        this.view = view;
    }

    @Override
    public void load() {
        MineIncomeView v = view;
        if (v == null) {
            return;
        }
        NetCallback callback = new NetCallback() {
            @Override
            public void onSuccess(NetResult result) {
                AccountExchangeProto answer = (AccountExchangeProto) result.data;
                // Checks the field rather than the captured local, so a view destroyed while the
                // request was pending gets nothing.
                if (view == null) {
                    return;
                }
                // A code of 0 counts as success. Any other code is shown as an error, just like a
                // failed request.
                if (answer.getCode() == 0) {
                    view.onIncomeLoaded(new IncomeInfo(answer.getRes().getTotalIncome(), answer.getRes().getExplanation()));
                } else {
                    view.onLoadError();
                }
            }

            @Override
            public void onFailure(NetResult result) {
                if (view != null) {
                    view.onLoadError();
                }
            }
        };
        // The view itself is the request's host. If income returns false, the error is reported at
        // once on the view that started the load.
        if (!ExchangeApi.income(new HelpRequest(callback, v))) {
            v.onLoadError();
        }
    }

    @Override
    public void destroy() {
        view = null;
    }
}
