// Stand-in for the app's server (not rebuilt here): the recharge offers of a game and the user's
// games with rights.
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import proto.GameActivityInfo;
import proto.MyRightsGamesResponse;
import proto.MyRightsSoftData;
import proto.RechargeInfo;
import proto.RechargeTip;
import proto.RechargeWelfareRequest;
import proto.RechargeWelfareResponse;
import proto.RightsAccount;
import proto.SoftData;
import proto.VoucherInfo;

/**
 * rechargeWelfare: a game's recharge offer (its discount rate, the user's vouchers for it, its
 * activities and the tips); applyRechargeDiscount: the user asks for a discount on a game without
 * one (once a game); rechargeWelfareOrder: an unpaid order of the amount at the discount (the pay
 * SDK's stand-in never pays it); myRightsGames: the user's games with what each account recharged
 * and the price protection it returns. Seeded from recharge-welfare-data.json beside the server's
 * data file.
 */
public final class RechargeWelfareCalls {
    private final ServerState state;
    private final DetailState detail;
    private final List<RechargeTip> tips = new ArrayList<>();
    private final Map<Long, List<GameActivityInfo>> activities = new LinkedHashMap<>();
    private final Map<Long, List<MyRightsSoftData.Builder>> rights = new LinkedHashMap<>();
    private final Set<String> discountAsks = new HashSet<>();
    private final Map<String, Double> orders = new LinkedHashMap<>();
    private String explanation;
    private String welfareTips;

    private RechargeWelfareCalls(ServerState state, DetailState detail) {
        this.state = state;
        this.detail = detail;
    }

    static void register(HandlerRegistry registry, ServerState state, DetailState detail, Path seed) {
        RechargeWelfareCalls calls = new RechargeWelfareCalls(state, detail);
        try {
            calls.load(new JSONObject(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("bad recharge welfare seed " + seed, e);
        }
        registry.registerWithSession("rechargeWelfare", RechargeWelfareRequest.parser(),
                (req, session) -> calls.offer(req, DetailCalls.uinOf(state, session)));
        registry.registerWithSession("applyRechargeDiscount", RechargeWelfareRequest.parser(),
                (req, session) -> calls.askDiscount(req, DetailCalls.uinOf(state, session)));
        registry.registerWithSession("rechargeWelfareOrder", RechargeWelfareRequest.parser(),
                (req, session) -> calls.order(req, DetailCalls.uinOf(state, session)));
        registry.registerWithSession("myRightsGames", RechargeWelfareRequest.parser(),
                (req, session) -> calls.myGames(req, DetailCalls.uinOf(state, session)));
    }

    static Path seedBeside(String dataFile) {
        return java.nio.file.Paths.get(dataFile).resolveSibling("recharge-welfare-data.json");
    }

    private void load(JSONObject seed) throws JSONException {
        explanation = seed.getString("explanation");
        welfareTips = seed.getString("welfareTips");
        JSONArray ts = seed.getJSONArray("tips");
        for (int i = 0; i < ts.length(); i++) {
            JSONObject t = ts.getJSONObject(i);
            tips.add(RechargeTip.newBuilder().setTitle(t.getString("title")).setContent(t.getString("content")).build());
        }
        JSONArray as = seed.getJSONArray("activities");
        for (int i = 0; i < as.length(); i++) {
            JSONObject a = as.getJSONObject(i);
            state.pages.put(a.getString("url"), new String[]{a.getString("name"), ""});
            activities.computeIfAbsent(a.getLong("gameId"), k -> new ArrayList<>()).add(GameActivityInfo.newBuilder()
                    .setId(a.getLong("id")).setName(a.getString("name")).setTagName(a.optString("tagName"))
                    .setUrl(state.url + a.getString("url")).setTimestamp(a.getLong("timestamp")).build());
        }
        JSONArray rs = seed.getJSONArray("rightsGames");
        for (int i = 0; i < rs.length(); i++) {
            JSONObject r = rs.getJSONObject(i);
            MyRightsSoftData.Builder game = MyRightsSoftData.newBuilder().setSoft(state.game(r.getLong("gameId")))
                    .setLoginTime(r.getLong("loginTime"));
            JSONArray accounts = r.getJSONArray("accounts");
            for (int j = 0; j < accounts.length(); j++) {
                JSONObject a = accounts.getJSONObject(j);
                game.addAccount(RightsAccount.newBuilder().setAccount(a.getString("account"))
                        .setActualAmount(a.getDouble("actualAmount")).setPriceProtectAmount(a.getDouble("priceProtectAmount")));
            }
            rights.computeIfAbsent(r.getLong("uin"), k -> new ArrayList<>()).add(game.setAccountNumber(accounts.length()));
        }
    }

    private static AppServer.Reply ok(com.google.protobuf.Message message) {
        return new AppServer.Reply(AppServer.Reply.OK, message);
    }

    private static AppServer.Reply expired() {
        return new AppServer.Reply(AppServer.Reply.SESSION_EXPIRED,
                RechargeWelfareResponse.newBuilder().setRet(1001).setMsg("登录已失效，请重新登录").build());
    }

    private static float rateOf(SoftData soft) {
        float rate = soft.getDiscount().getRate();
        return rate > 0 && rate < 1 ? rate : 1f;
    }

    private AppServer.Reply offer(RechargeWelfareRequest req, long uin) {
        SoftData soft = state.game(req.getGameId());
        if (soft == null) {
            return ok(RechargeWelfareResponse.newBuilder().setRet(1).setMsg("游戏不存在").build());
        }
        float rate = rateOf(soft);
        RechargeInfo.Builder info = RechargeInfo.newBuilder().setDiscount(rate).setExplanation(explanation);
        if (rate < 1) {
            info.setDiscountText("充值享" + Math.round(rate * 100) / 10f + "折，当前账号可用");
        }
        RechargeWelfareResponse.Builder answer = RechargeWelfareResponse.newBuilder().setRet(0).setSoft(soft)
                .setRechargeInfo(info).addAllActivities(activities.getOrDefault(soft.getId(), new ArrayList<>()))
                .addAllTips(tips).setWelfareTips(welfareTips);
        synchronized (detail) {
            for (VoucherInfo v : detail.userVouchers.getOrDefault(uin, new ArrayList<>())) {
                if (v.getSupportGameList().stream().anyMatch(g -> g.getGameId() == soft.getId())) {
                    answer.addVouchers(v);
                }
            }
        }
        return ok(answer.build());
    }

    private synchronized AppServer.Reply askDiscount(RechargeWelfareRequest req, long uin) {
        if (uin == 0) {
            return expired();
        }
        SoftData soft = state.game(req.getGameId());
        if (soft == null || rateOf(soft) < 1) {
            return ok(RechargeWelfareResponse.newBuilder().setRet(1).setMsg("该游戏已有折扣").build());
        }
        boolean first = discountAsks.add(uin + "/" + soft.getId());
        return ok(RechargeWelfareResponse.newBuilder().setRet(0)
                .setMsg(first ? "已提交申请，我们会尽快为《" + soft.getBase().getAppName() + "》争取折扣" : "您已申请过，请耐心等待").build());
    }

    private synchronized AppServer.Reply order(RechargeWelfareRequest req, long uin) {
        if (uin == 0) {
            return expired();
        }
        SoftData soft = state.game(req.getGameId());
        if (soft == null || req.getAmount() <= 0) {
            return ok(RechargeWelfareResponse.newBuilder().setRet(1).setMsg(soft == null ? "游戏不存在" : "请输入充值金额").build());
        }
        double price = Math.round(req.getAmount() * rateOf(soft) * 100) / 100.0;
        String id = "RW" + System.currentTimeMillis() + (orders.size() + 1);
        orders.put(id, price);
        return ok(RechargeWelfareResponse.newBuilder().setRet(0).setOrderId(id).setPrice(price).build());
    }

    private synchronized AppServer.Reply myGames(RechargeWelfareRequest req, long uin) {
        if (uin == 0) {
            return new AppServer.Reply(AppServer.Reply.SESSION_EXPIRED,
                    MyRightsGamesResponse.newBuilder().setRet(1001).setMsg("登录已失效，请重新登录").build());
        }
        List<MyRightsSoftData.Builder> mine = rights.getOrDefault(uin, new ArrayList<>());
        MyRightsGamesResponse.Builder answer = MyRightsGamesResponse.newBuilder().setRet(0);
        int from = Math.min(req.getStart(), mine.size());
        int to = Math.min(from + (req.getCount() <= 0 ? 20 : req.getCount()), mine.size());
        for (MyRightsSoftData.Builder game : mine.subList(from, to)) {
            answer.addGames(game);
        }
        return ok(answer.build());
    }
}
