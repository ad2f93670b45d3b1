/*
 * Recharge tab of the bill screen: sends BillApi.rechargeBills for one page and maps each recharge
 * log in the answer to a RechargeBill row.
 */
package presenter;

import java.util.ArrayList;
import java.util.List;

import contract.BillRecordPresenter;
import contract.BillRecordView;
import entity.GameItem;
import loader.LoadDataCallback;
import model.RechargeBill;
import pf.BillApi;
import proto.RechargeTradeLog;

/** The bill's recharge tab. */
public class RechargeRecordPresenter implements BillRecordPresenter {
    private final BillRecordView view;

    public RechargeRecordPresenter(BillRecordView view) {
        this.view = view;
    }

    @Override
    public void loadData(int page, int pageSize, LoadDataCallback<GameItem> callback) {
        // Built the same way as the consume tab, but with this tab's number and recharge logs;
        // rows keep the answer's order.
        if (!BillApi.rechargeBills(page, pageSize, BillPages.answer(view, 1, callback, res -> {
            List<GameItem> rows = new ArrayList<>();
            for (RechargeTradeLog log : res.getRechargeLogsList()) {
                rows.add(new RechargeBill(log));
            }
            return rows;
        }))) {
            // rechargeBills returns false when the call was not sent, and the list is told through
            // onNetError.
            callback.onNetError();
        }
    }
}
