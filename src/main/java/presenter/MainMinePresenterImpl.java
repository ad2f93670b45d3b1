/*
 * Fetches the signed-in user's "mine" figures with one mineInfo call and hands them to the
 * attached view as a TopTabData. The view must be attached first; on failure the view gets an
 * empty TopTabData.
 */
package presenter;

import bean.TopTabData;
import contract.MainMinePresenter;
import contract.MainMineView;
import g.HelpRequest;
import g.NetCallback;
import net.NetResult;
import proto.MineInfoRequest;
import proto.MineInfoResponse;
import request.NetworkExecutor;

/** The "mine" tab's figures of the signed-in user ("mineInfo"). */
public class MainMinePresenterImpl implements MainMinePresenter {
    public static final String CALL = "mineInfo";
    private MainMineView view;

    @Override
    public void attachView(MainMineView view) {
        this.view = view;
    }

    @Override
    public boolean requestUserInfo() {
        // With no view, nothing is sent, and false tells the caller so.
        if (view == null) {
            return false;
        }
        // The call has no parameters, so the request is the default MineInfoRequest; the return
        // value is whether NetworkExecutor sent it.
        return NetworkExecutor.execute(CALL, MineInfoRequest.getDefaultInstance(), new HelpRequest(new NetCallback() {
            @Override
            public void onSuccess(NetResult result) {
                // The answer's data is cast to MineInfoResponse, the type this call returns.
                view.setData(new TopTabData((MineInfoResponse) result.data));
            }

            @Override
            public void onFailure(NetResult result) {
                // The header drops figures it can no longer trust.
                view.setData(new TopTabData());
            }
        }, view.getPageHost()));
    }
}
