// Stand-in for the app's server (not rebuilt here): reserved games, prizes and the test page.
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import proto.MyRewardRequest;
import proto.MyRewardResponse;
import proto.MySoftData;
import proto.ReservationInfo;
import proto.ReservationListRequest;
import proto.ReservationListResponse;
import proto.ReservationSoftData;
import proto.ReservationTestItem;
import proto.RewardData;
import proto.SoftData;
import proto.TestFlightInfo;
import proto.TestFlightSoftData;
import proto.TestReservationRequest;
import proto.TestReservationResponse;
import proto.TestTime;

/**
 * reservationGameList (kind 1: the caller's reserved games, the same the main screen's reserved
 * tab lists; kind 2: the games open for reservation, with their reservation counts), myRewardList
 * (the caller's prizes, the latest first) and testReservation (the test page's modules). Paged by
 * start and count.
 */
final class ReservationCalls {
    static final int KIND_MINE = 1;
    static final int KIND_OPEN = 2;

    private final ServerState state;
    private final MainCalls main;
    private final List<ReservationSoftData> open = new ArrayList<>();
    final Map<Long, List<RewardData>> rewards = new HashMap<>();
    private final List<ReservationTestItem> modules = new ArrayList<>();

    private ReservationCalls(ServerState state, MainCalls main, JSONObject seed) throws JSONException {
        this.state = state;
        this.main = main;
        JSONArray games = seed.getJSONArray("open");
        for (int i = 0; i < games.length(); i++) {
            JSONObject g = games.getJSONObject(i);
            SoftData soft = state.game(g.getLong("game"));
            soft = soft.toBuilder().setReservation(ReservationInfo.newBuilder().setId(g.getLong("game")).setStatus(1)
                    .setDesc(g.getString("desc")).setReservedCount(g.optLong("count"))
                    .setReleaseTime(g.optLong("releaseTime"))).build();
            open.add(ReservationSoftData.newBuilder().setSoft(soft).setReservationDesc(g.getString("desc"))
                    .setFirstReleaseTime(g.optLong("releaseTime")).build());
        }
        JSONArray users = seed.getJSONArray("rewards");
        for (int i = 0; i < users.length(); i++) {
            JSONObject u = users.getJSONObject(i);
            List<RewardData> list = new ArrayList<>();
            JSONArray won = u.getJSONArray("won");
            for (int j = 0; j < won.length(); j++) {
                JSONObject r = won.getJSONObject(j);
                list.add(RewardData.newBuilder().setId(r.getLong("id")).setTitle(r.getString("title"))
                        .setDesc(r.getString("desc")).setTimestamp(r.getLong("time"))
                        .setGameName(state.game(r.getLong("game")).getBase().getAppName()).build());
            }
            list.sort((a, b) -> Long.compare(b.getTimestamp(), a.getTimestamp()));
            rewards.put(u.getLong("uin"), list);
        }
        JSONArray items = seed.getJSONArray("testModules");
        for (int i = 0; i < items.length(); i++) {
            JSONObject m = items.getJSONObject(i);
            ReservationTestItem.Builder item = ReservationTestItem.newBuilder().setStructType(m.optInt("structType"))
                    .setTitleUrl(m.optString("titleUrl"));
            JSONArray softs = m.getJSONArray("games");
            for (int j = 0; j < softs.length(); j++) {
                JSONObject t = softs.getJSONObject(j);
                item.addSofts(TestFlightSoftData.newBuilder().setSoft(state.game(t.getLong("game"))).setOrder(j + 1)
                        .setBannerUrl(t.optString("bannerUrl"))
                        .setInfo(TestFlightInfo.newBuilder().setStatus(t.getInt("status"))
                                .setTestTime(TestTime.newBuilder().setStartTime(t.getLong("start"))
                                        .setEndTime(t.getLong("end")))
                                .setPublishTime(t.optLong("publish")).setTestUserCount(t.optInt("testers"))));
            }
            modules.add(item.build());
        }
    }

    static ReservationCalls register(HandlerRegistry registry, ServerState state, MainCalls main, JSONObject seed)
            throws JSONException {
        ReservationCalls calls = new ReservationCalls(state, main, seed);
        registry.registerWithSession("reservationGameList", ReservationListRequest.parser(), calls::games);
        registry.registerWithSession("myRewardList", MyRewardRequest.parser(), calls::rewards);
        registry.register("testReservation", TestReservationRequest.parser(), req -> calls.testModules());
        return calls;
    }

    private AppServer.Reply games(ReservationListRequest req, String session) {
        synchronized (state) {
            List<ReservationSoftData> all = new ArrayList<>();
            if (req.getKind() == KIND_OPEN) {
                all.addAll(open);
            } else if (req.getKind() == KIND_MINE) {
                AccountCalls.User user = state.accounts.bySession(session);
                if (user == null) {
                    return new AppServer.Reply(AppServer.Reply.SESSION_EXPIRED, ReservationListResponse.getDefaultInstance());
                }
                MainCalls.MineData mine = main.users.get(user.uin);
                for (MySoftData.Builder game : mine == null ? List.<MySoftData.Builder>of() : mine.reserved) {
                    String desc = game.getState() == 0 ? "已上线" : "已预约";
                    all.add(ReservationSoftData.newBuilder().setSoft(game.getSoft()).setReservationDesc(desc)
                            .setFirstReleaseTime(game.getReleaseTime() / 1000).build());
                }
            } else {
                return new AppServer.Reply(AppServer.Reply.REJECTED, ReservationListResponse.getDefaultInstance());
            }
            return new AppServer.Reply(AppServer.Reply.OK, ReservationListResponse.newBuilder()
                    .addAllGame(page(all, req.getStart(), req.getCount())).setTotal(all.size()).build());
        }
    }

    private AppServer.Reply rewards(MyRewardRequest req, String session) {
        synchronized (state) {
            AccountCalls.User user = state.accounts.bySession(session);
            if (user == null) {
                return new AppServer.Reply(AppServer.Reply.SESSION_EXPIRED, MyRewardResponse.getDefaultInstance());
            }
            List<RewardData> all = rewards.getOrDefault(user.uin, List.of());
            return new AppServer.Reply(AppServer.Reply.OK, MyRewardResponse.newBuilder()
                    .addAllReward(page(all, req.getStart(), req.getCount())).setTotal(all.size()).build());
        }
    }

    private AppServer.Reply testModules() {
        synchronized (state) {
            return new AppServer.Reply(AppServer.Reply.OK, TestReservationResponse.newBuilder().addAllItem(modules).build());
        }
    }

    static <T> List<T> page(List<T> all, int start, int count) {
        int from = Math.min(Math.max(start, 0), all.size());
        int size = count > 0 ? count : GameCalls.DEFAULT_PAGE;
        return new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }
}
