/*
 * Builds the HelpRequest used by a bill tab's page request. The tab supplies a Rows function that
 * turns the PayProto answer into list rows. The shared callback hands those rows to the list, then
 * posts an IncomeOutlayEvent with the tab's event type on the EventBus, but only when the page is
 * not empty.
 */
package presenter;

import java.util.List;

import contract.BillRecordView;
import entity.GameItem;
import g.HelpRequest;
import loader.LoadDataCallback;
import org.greenrobot.eventbus.EventBus;
import pf.PayProtoCallback;
import proto.PayProto;
import qb.IncomeOutlayEvent;
import z2.EmptyViewBuilder;

/** The answer to one page of a bill tab: its rows, and the tab's event when rows arrived. */
final class BillPages {
    interface Rows {
        List<GameItem> of(PayProto res);
    }

    private BillPages() {
    }

    static HelpRequest answer(BillRecordView view, int eventType, LoadDataCallback<GameItem> callback, Rows rows) {
        return new HelpRequest(new PayProtoCallback() {
            @Override
            public void onDone(PayProto res) {
                List<GameItem> list = rows.of(res);
                callback.onSuccess(list);
                if (!list.isEmpty()) {
                    EventBus.getDefault().post(new IncomeOutlayEvent(eventType));
                }
            }

            @Override
            public void onRefused(int code, String message) {
                // A refusal passes the server's message to the error state.
                callback.onError(EmptyViewBuilder.STATE_ERROR, message);
            }
        }, view.getPageHost());
    }
}
