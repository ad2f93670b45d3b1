/*
 * Income-record tab of the income page: sends BillApi.incomeRecords and turns each income record
 * in the answer into one row.
 */
package presenter;

import java.util.ArrayList;
import java.util.List;

import entity.GameItem;
import g.NetCallback;
import model.IncomeRecordItem;
import pf.BillApi;
import proto.IncomeRecord;
import proto.PayProto;

/** The income page's income records. */
public class IncomeRecordPresenter extends IncomePagePresenter {
    @Override
    boolean send(int page, int pageSize, NetCallback callback) {
        // page and pageSize pass through unchanged; the boolean tells the base class whether the
        // call went out.
        return BillApi.incomeRecords(page, pageSize, callback);
    }

    @Override
    List<GameItem> rows(PayProto res) {
        // Rows keep the answer's order; an answer with no records gives an empty page.
        List<GameItem> rows = new ArrayList<>();
        for (IncomeRecord r : res.getIncomeRecordsList()) {
            rows.add(new IncomeRecordItem(r));
        }
        return rows;
    }
}
