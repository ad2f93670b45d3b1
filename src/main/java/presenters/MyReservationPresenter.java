/*
 * Pages through the user's reserved games with ReservationGameApi, KIND_MINE, as game rows. When
 * the first page comes back empty, a second call for KIND_OPEN games replaces it: a no-reservation
 * row, then a title and those games if there are any.
 */
package presenters;

import java.util.ArrayList;
import java.util.List;

import api.ReservationGameApi;
import contract.ReservationListView;
import entity.GameItem;
import loader.LoadDataCallback;
import model.GameListHolderData;
import model.TitleData;
import proto.ReservationListResponse;
import proto.ReservationSoftData;
import reservation.NoReservationItem;

/**
 * The user's reserved games, a page at a time. With none reserved, the first page says so and
 * offers the games open for reservation instead.
 */
public class MyReservationPresenter extends BaseListPresenter {
    /** The view type of a game row. */
    public static final int GAME_TYPE = 20002;

    public MyReservationPresenter(ReservationListView view) {
        super(view);
    }

    @Override
    public void loadData(int page, int pageSize, LoadDataCallback<GameItem> callback) {
        // The overridden onSuccess lets rows return null, meaning that offerOpenGames now owns the
        // callback, so it is not answered twice.
        new PagedCall(callback) {
            @Override
            List<GameItem> rows(Object answer) {
                List<GameItem> rows = gameRows((ReservationListResponse) answer);
                // Only page 0 falls back; an empty later page is passed on as an empty list, which
                // ends the paging.
                if (page == 0 && rows.isEmpty()) {
                    offerOpenGames(pageSize, callback);
                    return null;
                }
                return rows;
            }

            @Override
            public void onSuccess(net.NetResult result) {
                List<GameItem> rows = rows(result.data);
                if (rows != null) {
                    callback.onSuccess(rows);
                }
            }
        }.send(view.getProvider(), cb -> ReservationGameApi.requestGames(ReservationGameApi.KIND_MINE,
                page * pageSize, pageSize, cb));
    }

    private void offerOpenGames(int pageSize, LoadDataCallback<GameItem> callback) {
        new PagedCall(callback) {
            @Override
            List<GameItem> rows(Object answer) {
                List<GameItem> rows = new ArrayList<>();
                rows.add(new NoReservationItem());
                List<GameItem> games = gameRows((ReservationListResponse) answer);
                if (!games.isEmpty()) {
                    rows.add(new TitleData("热门预约"));
                    rows.addAll(games);
                }
                return rows;
            }
        }.send(view.getProvider(), cb -> ReservationGameApi.requestGames(ReservationGameApi.KIND_OPEN,
                0, pageSize, cb));
    }

    /**
     * One GameListHolderData of type GAME_TYPE per game's soft data, in answer order.
     */
    static List<GameItem> gameRows(ReservationListResponse answer) {
        List<GameItem> rows = new ArrayList<>();
        for (ReservationSoftData game : answer.getGameList()) {
            rows.add(new GameListHolderData(GAME_TYPE, game.getSoft()));
        }
        return rows;
    }
}
