/*
 * Consume tab of the bill screen: sends BillApi.consumeBills for one page and maps each consume
 * log in the answer to a ConsumeBill row.
 */
package presenter;

import java.util.ArrayList;
import java.util.List;

import contract.BillRecordPresenter;
import contract.BillRecordView;
import entity.GameItem;
import loader.LoadDataCallback;
import model.ConsumeBill;
import pf.BillApi;
import proto.ConsumeTradeLog;

/** The bill's consume tab. */
public class OutlayRecordPresenter implements BillRecordPresenter {
    private final BillRecordView view;

    public OutlayRecordPresenter(BillRecordView view) {
        this.view = view;
    }

    @Override
    public void loadData(int page, int pageSize, LoadDataCallback<GameItem> callback) {
        // BillPages.answer wraps the view, the tab's number, the callback and this mapper into the
        // call's callback; the mapper keeps the answer's order.
        if (!BillApi.consumeBills(page, pageSize, BillPages.answer(view, 2, callback, res -> {
            List<GameItem> rows = new ArrayList<>();
            for (ConsumeTradeLog log : res.getConsumeLogsList()) {
                rows.add(new ConsumeBill(log));
            }
            return rows;
        }))) {
            // consumeBills returns false when the call was not sent, and the list is told through
            // onNetError.
            callback.onNetError();
        }
    }
}
