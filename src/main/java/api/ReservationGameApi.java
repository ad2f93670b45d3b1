package api;

import g.NetCallback;
import proto.MyRewardRequest;
import proto.ReservationListRequest;
import proto.TestReservationRequest;
import request.NetworkExecutor;

/** Reserved games, games open for reservation, the user's prizes and the test page's modules. */
public final class ReservationGameApi {
    public static final String LIST_CALL = "reservationGameList";
    public static final String REWARD_CALL = "myRewardList";
    public static final String TEST_CALL = "testReservation";
    /** ReservationListRequest.kind: the user's reserved games. */
    public static final int KIND_MINE = 1;
    /** ReservationListRequest.kind: the games open for reservation. */
    public static final int KIND_OPEN = 2;

    private ReservationGameApi() {
    }

    /** A page of reserved or open games (proto.ReservationListResponse). */
    public static boolean requestGames(int kind, int start, int count, NetCallback callback) {
        return NetworkExecutor.execute(LIST_CALL,
                ReservationListRequest.newBuilder().setKind(kind).setStart(start).setCount(count).build(), callback);
    }

    /** A page of the user's prizes (proto.MyRewardResponse). */
    public static boolean requestRewards(int start, int count, NetCallback callback) {
        return NetworkExecutor.execute(REWARD_CALL,
                MyRewardRequest.newBuilder().setStart(start).setCount(count).build(), callback);
    }

    /** The test page's modules (proto.TestReservationResponse). */
    public static boolean requestTestModules(NetCallback callback) {
        return NetworkExecutor.execute(TEST_CALL, TestReservationRequest.getDefaultInstance(), callback);
    }
}
