// Stand-in for the app's server (not rebuilt here): the calls of the game detail page and vouchers.
package server;

import java.util.ArrayList;
import java.util.List;

import proto.GameDetailRequest;
import proto.GameDetailResponse;
import proto.GameSoftDataEx;
import proto.JoinTestFlightRequest;
import proto.SoftData;
import proto.TestFlightInfo;
import proto.VoucherInfo;
import proto.VoucherRequest;
import proto.VoucherResponse;

/**
 * gameDetail (a game by id or package, with what the detail page adds), joinTestFlight, and the
 * voucher calls gameVouchers, myVouchers, receiveVoucher and voucherSupportGames.
 */
final class DetailCalls {
    private DetailCalls() {
    }

    static void register(HandlerRegistry registry, ServerState games, DetailState state) {
        registry.register("gameDetail", GameDetailRequest.parser(), req -> gameDetail(games, state, req));
        registry.registerWithSession("joinTestFlight", JoinTestFlightRequest.parser(), (req, session) -> joinTestFlight(state, req, uinOf(games, session)));
        registry.registerWithSession("gameVouchers", VoucherRequest.parser(), (req, session) -> gameVouchers(state, req, uinOf(games, session)));
        registry.registerWithSession("myVouchers", VoucherRequest.parser(), (req, session) -> myVouchers(state, req, uinOf(games, session)));
        registry.registerWithSession("receiveVoucher", VoucherRequest.parser(), (req, session) -> receiveVoucher(state, req, uinOf(games, session)));
        registry.register("voucherSupportGames", VoucherRequest.parser(), req -> supportGames(games, state, req));
    }

    /** The user whose session the call carried; 0 when none (the user-specific calls answer 1001). */
    static long uinOf(ServerState games, String session) {
        synchronized (games.accounts) {
            AccountCalls.User user = games.accounts.bySession(session);
            return user == null ? 0 : user.uin;
        }
    }

    /** The game record with the detail's additions, and its extended record with the user's sign-up. */
    static SoftData detailOf(ServerState games, DetailState state, SoftData game) {
        SoftData extra = state.softExtras.get(game.getId());
        return extra == null ? game : game.toBuilder().mergeFrom(extra).build();
    }

    private static AppServer.Reply gameDetail(ServerState games, DetailState state, GameDetailRequest req) {
        SoftData found = null;
        synchronized (games) {
            for (SoftData g : games.games) {
                if (req.getGameId() > 0 ? g.getId() == req.getGameId() : g.getBase().getPkgName().equals(req.getPkgName())) {
                    found = g;
                }
            }
        }
        if (found == null) {
            return new AppServer.Reply(AppServer.Reply.REJECTED,
                    GameDetailResponse.newBuilder().setErrorCode(1).setErrorMsg("游戏不存在").build());
        }
        GameDetailResponse.Builder answer = GameDetailResponse.newBuilder().setSoftData(detailOf(games, state, found));
        synchronized (state) {
            GameSoftDataEx ex = state.extras.get(found.getId());
            if (ex != null) {
                answer.setSoftDataEx(ex);
            }
        }
        return new AppServer.Reply(AppServer.Reply.OK, answer.build());
    }

    /** Signs the user up once; the test's count grows by one. */
    private static AppServer.Reply joinTestFlight(DetailState state, JoinTestFlightRequest req, long uin) {
        if (uin == 0) {
            return new AppServer.Reply(AppServer.Reply.SESSION_EXPIRED, null);
        }
        synchronized (state) {
            for (java.util.Map.Entry<Long, GameSoftDataEx> e : state.extras.entrySet()) {
                TestFlightInfo test = e.getValue().getTestFlightInfo();
                if (test.getId() != req.getTestFlightId()) {
                    continue;
                }
                List<Long> mine = state.testSignUps.computeIfAbsent(uin, k -> new ArrayList<>());
                if (!mine.contains(req.getTestFlightId())) {
                    mine.add(req.getTestFlightId());
                    state.extras.put(e.getKey(), e.getValue().toBuilder().setTestFlightInfo(test.toBuilder()
                            .setCount(test.getCount() + 1).setSignUpStatus(1)).build());
                }
                return new AppServer.Reply(AppServer.Reply.OK, GameDetailResponse.newBuilder()
                        .setSoftDataEx(state.extras.get(e.getKey())).build());
            }
        }
        return new AppServer.Reply(AppServer.Reply.REJECTED,
                GameDetailResponse.newBuilder().setErrorCode(1).setErrorMsg("测试不存在").build());
    }

    /** A game's vouchers; those the user holds already read as received (status 6). */
    private static AppServer.Reply gameVouchers(DetailState state, VoucherRequest req, long uin) {
        VoucherResponse.Builder answer = VoucherResponse.newBuilder();
        synchronized (state) {
            List<VoucherInfo> mine = state.userVouchers.getOrDefault(uin, new ArrayList<>());
            for (VoucherInfo v : state.vouchers.getOrDefault(req.getGameId(), new ArrayList<>())) {
                boolean held = mine.stream().anyMatch(m -> m.getVoucherId() == v.getVoucherId());
                answer.addVoucher(held ? v.toBuilder().setServiceStatus(6).build() : v);
            }
        }
        return new AppServer.Reply(AppServer.Reply.OK, answer.setTotal(answer.getVoucherCount()).build());
    }

    private static AppServer.Reply receiveVoucher(DetailState state, VoucherRequest req, long uin) {
        if (uin == 0) {
            return new AppServer.Reply(AppServer.Reply.SESSION_EXPIRED, null);
        }
        synchronized (state) {
            VoucherInfo voucher = voucher(state, req.getVoucherId());
            List<VoucherInfo> mine = state.userVouchers.computeIfAbsent(uin, k -> new ArrayList<>());
            if (voucher == null || voucher.getServiceStatus() != 1
                    || mine.stream().anyMatch(m -> m.getVoucherId() == req.getVoucherId())) {
                return new AppServer.Reply(AppServer.Reply.REJECTED, VoucherResponse.newBuilder()
                        .setErrorCode(1).setErrorMsg(voucher == null ? "代金券不存在" : "不可领取").build());
            }
            VoucherInfo received = voucher.toBuilder().setServiceStatus(6).setUserStatus(1).build();
            mine.add(received);
            return new AppServer.Reply(AppServer.Reply.OK, VoucherResponse.newBuilder().addVoucher(received).build());
        }
    }

    /** The user's vouchers (type 0) or guobi cards (type 1, display type 2), paged. */
    private static AppServer.Reply myVouchers(DetailState state, VoucherRequest req, long uin) {
        if (uin == 0) {
            return new AppServer.Reply(AppServer.Reply.SESSION_EXPIRED, null);
        }
        List<VoucherInfo> found = new ArrayList<>();
        synchronized (state) {
            for (VoucherInfo v : state.userVouchers.getOrDefault(uin, new ArrayList<>())) {
                if ((v.getDisplayType() == 2) == (req.getType() == 1)) {
                    found.add(v);
                }
            }
        }
        return new AppServer.Reply(AppServer.Reply.OK, VoucherResponse.newBuilder()
                .addAllVoucher(page(found, req.getStart(), req.getCount())).setTotal(found.size()).build());
    }

    /** The games a voucher is for, paged. */
    private static AppServer.Reply supportGames(ServerState games, DetailState state, VoucherRequest req) {
        VoucherInfo voucher;
        synchronized (state) {
            voucher = voucher(state, req.getVoucherId());
        }
        if (voucher == null) {
            return new AppServer.Reply(AppServer.Reply.REJECTED,
                    VoucherResponse.newBuilder().setErrorCode(1).setErrorMsg("代金券不存在").build());
        }
        List<SoftData> found = new ArrayList<>();
        for (game.SupportGame g : voucher.getSupportGameList()) {
            SoftData soft = games.game(g.getGameId());
            if (soft != null) {
                found.add(detailOf(games, state, soft));
            }
        }
        return new AppServer.Reply(AppServer.Reply.OK, VoucherResponse.newBuilder()
                .addAllSoftData(page(found, req.getStart(), req.getCount())).setTotal(found.size()).build());
    }

    private static VoucherInfo voucher(DetailState state, long voucherId) {
        for (List<VoucherInfo> list : state.vouchers.values()) {
            for (VoucherInfo v : list) {
                if (v.getVoucherId() == voucherId) {
                    return v;
                }
            }
        }
        return null;
    }

    static <T> List<T> page(List<T> all, int start, int count) {
        int from = Math.min(Math.max(start, 0), all.size());
        int n = count > 0 ? count : GameCalls.DEFAULT_PAGE;
        return all.subList(from, Math.min(from + n, all.size()));
    }
}
