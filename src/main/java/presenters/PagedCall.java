package presenters;

import java.util.List;

import entity.GameItem;
import g.HelpRequest;
import g.NetCallback;
import g.PageHost;
import loader.LoadDataCallback;
import net.NetResult;
import z2.EmptyViewBuilder;

/** Hands a page's answer to the list: its rows, or the failure (no net when not sent). */
abstract class PagedCall implements NetCallback {
    private final LoadDataCallback<GameItem> callback;

    PagedCall(LoadDataCallback<GameItem> callback) {
        this.callback = callback;
    }

    /** The rows of the answer. */
    abstract List<GameItem> rows(Object answer);

    @Override
    public void onSuccess(NetResult result) {
        callback.onSuccess(rows(result.data));
    }

    @Override
    public void onError(NetResult result) {
        callback.onError(EmptyViewBuilder.STATE_ERROR, "");
    }

    /** Sends through the host's page: nothing comes back once it is gone. */
    void send(PageHost host, Sender sender) {
        if (!sender.send(new HelpRequest(this, host))) {
            callback.onNetError();
        }
    }

    interface Sender {
        boolean send(NetCallback callback);
    }
}
