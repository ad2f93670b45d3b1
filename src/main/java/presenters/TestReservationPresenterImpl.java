/*
 * Drives the test page through a view that attachView can replace and detachView can clear. start
 * fetches the test modules and shows them, or shows the error state on a failed answer or a
 * request that was never sent. loadData fetches one page of games open for reservation through
 * PagedCall and wraps each one as a ReservationGameData row. The module callbacks check the view
 * again because detachView can clear it before the answer arrives.
 */
package presenters;

import java.util.ArrayList;
import java.util.List;

import api.ReservationGameApi;
import contract.TestReservationPresenter;
import contract.TestReservationView;
import entity.GameItem;
import g.HelpRequest;
import g.NetCallback;
import loader.LoadDataCallback;
import net.NetResult;
import proto.ReservationListResponse;
import proto.ReservationSoftData;
import proto.TestReservationResponse;
import reservation.ReservationGameData;

/**
 * The test page: the modules of games in test, then the games open for reservation a page at a
 * time. Without modules the page still shows the games open for reservation.
 */
public class TestReservationPresenterImpl implements TestReservationPresenter {
    private TestReservationView view;

    public TestReservationPresenterImpl(TestReservationView view) {
        this.view = view;
    }

    @Override
    public void attachView(TestReservationView view) {
        this.view = view;
    }

    @Override
    public void start() {
        if (view == null) {
            return;
        }
        boolean sent = ReservationGameApi.requestTestModules(new HelpRequest(new NetCallback() {
            @Override
            public void onSuccess(NetResult result) {
                if (view == null) {
                    return;
                }
                view.showItems(new ArrayList<>(((TestReservationResponse) result.data).getItemList()));
                view.hideLoading2();
                view.showContent();
            }

            @Override
            public void onError(NetResult result) {
                if (view != null) {
                    view.hideContent();
                    view.showError();
                }
            }
        }, view.getProvider()));
        // A request that was never sent gets no callback, so the error state is shown here
        // instead.
        if (!sent) {
            view.hideContent();
            view.showError();
        }
    }

    @Override
    public void loadData(int page, int pageSize, LoadDataCallback<GameItem> callback) {
        if (view == null) {
            return;
        }
        // The offset is page * pageSize: for example, page 2 with pageSize 20 asks for 20 games
        // starting at 40.
        new PagedCall(callback) {
            @Override
            List<GameItem> rows(Object answer) {
                List<GameItem> rows = new ArrayList<>();
                // An empty game list gives an empty row list, so the page simply shows no games.
                for (ReservationSoftData game : ((ReservationListResponse) answer).getGameList()) {
                    rows.add(new ReservationGameData(game));
                }
                return rows;
            }
        }.send(view.getProvider(), cb -> ReservationGameApi.requestGames(ReservationGameApi.KIND_OPEN,
                page * pageSize, pageSize, cb));
    }

    @Override
    public void detachView() {
        view = null;
    }
}
