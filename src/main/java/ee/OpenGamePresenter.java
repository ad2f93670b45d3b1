/*
 * Paging and cancelling both send through NetworkExecutor wrapped in a HelpRequest with the
 * provider's activity, so attach must come before either, or provider is null. Loaded reminders
 * become NotificationItem rows for the loader's callback. A successful cancel resets RemindManager
 * from the response, marks the row and redraws the list. A request that execute reports as not
 * sent takes a separate path from one the server answers with a failure.
 */
package ee;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import be.PageProvider;
import ce.RemindManager;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.activity.BaseSingleRecyclerViewActivity;
import de.NotificationItem;
import entity.GameItem;
import f.NotificationInfo;
import f.NotificationRequest;
import f.NotificationResponse;
import g.HelpRequest;
import g.NetCallback;
import loader.LoadDataCallback;
import loader.OnLoadDataListener;
import net.NetResult;
import proto.OpenServerRequest;
import proto.OpenServerResponse;
import request.NetworkExecutor;
import util.ToastUtils;

/**
 * The user's reminders of servers of one type ("myServerReminds"), page by page, and their
 * cancelling ("cancelSubscribeServer"): a cancelled row stays, shown as cancelled.
 */
public class OpenGamePresenter implements OnLoadDataListener<GameItem> {
    private final int serverType;
    private PageProvider provider;

    public OpenGamePresenter(int serverType) {
        this.serverType = serverType;
    }

    public void attach(PageProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onLoadData(int page, int pageSize, final LoadDataCallback<GameItem> callback) {
        // Rows are addressed by offset: page 0 starts at row 0, and page 2 of size 20 asks for 20
        // rows from row 40.
        NotificationRequest request = NotificationRequest.newBuilder().setServerType(serverType)
                .setStart(page * pageSize).setCount(pageSize).build();
        boolean sent = NetworkExecutor.execute("myServerReminds", request, new HelpRequest(new NetCallback() {
            @Override
            public void onSuccess(NetResult result) {
                List<GameItem> rows = new ArrayList<>();
                for (NotificationInfo info : ((NotificationResponse) result.data).getInfoList()) {
                    rows.add(new NotificationItem(info));
                }
                callback.onSuccess(rows);
            }

            @Override
            public void onFailure(NetResult result) {
                // The server answered with a failure; this is told apart from onNetError below.
                callback.onError();
            }
        }, provider.getBaseActivity()));
        // A false result from execute is reported as a network error rather than a server error.
        if (!sent) {
            callback.onNetError();
        }
    }

    public void cancelRemind(final NotificationItem item) {
        final BaseActivity activity = provider.getBaseActivity();
        OpenServerRequest request = OpenServerRequest.newBuilder().setGameId(item.getInfo().getGame().getId())
                .setServerId(item.getInfo().getServerId()).build();
        boolean sent = NetworkExecutor.execute("cancelSubscribeServer", request, new HelpRequest(new NetCallback() {
            @Override
            public void onSuccess(NetResult result) {
                // The manager is reset with the ids the response lists as still subscribed.
                RemindManager.getInstance().reset(((OpenServerResponse) result.data).getSubscribedIdList());
                // Status 0 is how the row shows as cancelled; the item stays in the list.
                item.setStatus(0);
                if (activity instanceof BaseSingleRecyclerViewActivity) {
                    RecyclerView list = ((BaseSingleRecyclerViewActivity) activity).recyclerView.getView();
                    // The whole list is redrawn, since the item's position is not known here;
                    // other activities get no redraw.
                    list.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(NetResult result) {
                ToastUtils.showToast("取消提醒失败，请稍后再试");
            }
        }, activity));
        if (!sent) {
            // Only the send failing reaches here; a server failure shows the other toast above.
            ToastUtils.showToast("网络异常，请检查网络");
        }
    }
}
