/*
 * Withdraw-record tab of the income page: sends BillApi.withdrawRecords and turns each withdraw
 * record in the answer into one row.
 */
package presenter;

import java.util.ArrayList;
import java.util.List;

import entity.GameItem;
import g.NetCallback;
import model.WithdrawRecordItem;
import pf.BillApi;
import proto.PayProto;
import proto.WithdrawRecord;

/** The income page's withdraw records. */
public class WithdrawRecordPresenter extends IncomePagePresenter {
    @Override
    boolean send(int page, int pageSize, NetCallback callback) {
        // page and pageSize pass through unchanged; the boolean tells the base class whether the
        // call went out.
        return BillApi.withdrawRecords(page, pageSize, callback);
    }

    @Override
    List<GameItem> rows(PayProto res) {
        // Rows keep the answer's order; an answer with no records gives an empty page.
        List<GameItem> rows = new ArrayList<>();
        for (WithdrawRecord r : res.getWithdrawRecordsList()) {
            rows.add(new WithdrawRecordItem(r));
        }
        return rows;
    }
}
