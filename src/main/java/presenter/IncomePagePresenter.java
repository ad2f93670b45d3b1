/*
 * Loads one page of an income list for the attached view. loadData asks the subclass to send its
 * call through send, and the subclass's rows turns the answer into list rows; start and stop set
 * and clear the view.
 */
package presenter;

import java.util.List;

import contract.IncomePresenter;
import contract.IncomeView;
import entity.GameItem;
import g.HelpRequest;
import g.NetCallback;
import loader.LoadDataCallback;
import pf.PayProtoCallback;
import proto.PayProto;
import z2.EmptyViewBuilder;

/** An income page tab: sends its call for a page and turns the answer into rows. */
abstract class IncomePagePresenter implements IncomePresenter {
    private IncomeView view;

    abstract boolean send(int page, int pageSize, NetCallback callback);

    abstract List<GameItem> rows(PayProto res);

    @Override
    public void start(IncomeView view) {
        this.view = view;
    }

    @Override
    public void loadData(int page, int pageSize, LoadDataCallback<GameItem> callback) {
        // The short-circuit means that with no view, send is never called and
        // view.getPageContext() is never read on null; the callback then gets onNetError, the same
        // as when send reports that the call went out unsent.
        if (view == null || !send(page, pageSize, new HelpRequest(new PayProtoCallback() {
            @Override
            public void onDone(PayProto res) {
                callback.onSuccess(rows(res));
            }

            @Override
            public void onRefused(int code, String message) {
                // The server's refusal code is dropped: the list always sees STATE_ERROR together
                // with the server's message.
                callback.onError(EmptyViewBuilder.STATE_ERROR, message);
            }
        }, view.getPageContext()))) {
            callback.onNetError();
        }
    }

    @Override
    public void stop() {
        view = null;
    }
}
