// Stand-in for the app's server (not rebuilt here): bills, income, withdrawals and recharges.
package server;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import proto.BillRequest;
import proto.ConsumeTradeLog;
import proto.IncomeDetailData;
import proto.IncomeOrderInfo;
import proto.IncomeRecord;
import proto.PayProto;
import proto.RechargeConfig;
import proto.RechargeOrder;
import proto.RechargeResponse;
import proto.RechargeState;
import proto.RechargeStateEnum;
import proto.RechargeTradeLog;
import proto.WithdrawOptionData;
import proto.WithdrawRecord;

/**
 * Per user: the bill (recharges and purchases, each tab clearable), the income (records, balance,
 * withdrawals to WeChat, which need a bound phone and WeChat and enough balance), and recharge
 * orders of platform coins, made unpaid by rechargePrepay (at most maxRecharge yuan) and paid only
 * through markRechargePaid, which tests call. A paid recharge adds to the user's coin balance and
 * to the bill. Seeded from bills-data.json beside the server's data file. Calls about the user's
 * own data answer 1001 without a session.
 */
public final class BillCalls {
    /** withdraw refused: no bound phone / no bound WeChat / the balance is short. */
    public static final int NEED_PHONE = 2001;
    public static final int NEED_WECHAT = 2002;
    public static final int BALANCE_SHORT = 2003;

    private final ServerState state;
    private final Map<Long, Income> income = new HashMap<>();
    private final Map<Long, List<ConsumeTradeLog>> consume = new HashMap<>();
    private final Map<Long, List<RechargeTradeLog>> recharge = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<WithdrawOptionData> options = new ArrayList<>();
    private final List<Integer> channels = new ArrayList<>();
    private double maxRecharge;
    private final String nonce = UUID.randomUUID().toString();

    static final class Income {
        double balance;
        double totalWithdraw;
        String tips = "";
        final List<IncomeRecord> records = new ArrayList<>();
        final List<WithdrawRecord> withdrawals = new ArrayList<>();

        double totalIncome() {
            double sum = 0;
            for (IncomeRecord r : records) {
                sum += r.getMoney();
            }
            return sum;
        }
    }

    static final class Order {
        long uin;
        RechargeOrder order;
        RechargeStateEnum state = RechargeStateEnum.XXPayRechargeState_Ing;
    }

    private BillCalls(ServerState state) {
        this.state = state;
    }

    static BillCalls register(HandlerRegistry registry, HttpServer http, ServerState state, Path seed) {
        BillCalls calls = new BillCalls(state);
        try {
            calls.load(new JSONObject(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("bad bills seed " + seed, e);
        }
        calls.on(registry, "billRecharge", calls::rechargeBills);
        calls.on(registry, "billConsume", calls::consumeBills);
        calls.on(registry, "clearRechargeBills", calls::clearRecharge);
        calls.on(registry, "clearConsumeBills", calls::clearConsume);
        calls.on(registry, "incomeSummary", calls::incomeSummary);
        calls.on(registry, "incomeRecords", calls::incomeRecords);
        calls.on(registry, "withdrawRecords", calls::withdrawRecords);
        calls.on(registry, "withdrawInfo", calls::withdrawInfo);
        calls.on(registry, "withdraw", calls::withdraw);
        calls.onRecharge(registry, "rechargeConfig", calls::rechargeConfig);
        calls.onRecharge(registry, "rechargePrepay", calls::prepay);
        calls.onRecharge(registry, "queryRecharge", calls::rechargeState);
        calls.onRecharge(registry, "checkRecharge", calls::rechargeState);
        calls.onRecharge(registry, "payResult", calls::rechargeState);
        http.createContext("/pay/", exchange -> {
            try (exchange) {
                String id = exchange.getRequestURI().getPath().substring("/pay/".length());
                Order o;
                synchronized (calls) {
                    o = calls.orders.get(id);
                }
                byte[] page = (o == null ? "<html><body>没有该订单</body></html>"
                        : "<html><body><h3>扫码支付</h3><p>订单 " + id + "</p><p>金额 " + o.order.getAmount()
                        + " 元</p></body></html>").getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                exchange.sendResponseHeaders(o == null ? 404 : 200, page.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(page);
                }
            }
        });
        return calls;
    }

    static Path seedBeside(String dataFile) {
        return java.nio.file.Paths.get(dataFile).resolveSibling("bills-data.json");
    }

    private void load(JSONObject seed) throws JSONException {
        JSONArray in = seed.optJSONArray("income");
        for (int i = 0; in != null && i < in.length(); i++) {
            JSONObject u = in.getJSONObject(i);
            Income income = incomeOf(u.getLong("uin"));
            income.balance = u.optDouble("balance", 0);
            income.totalWithdraw = u.optDouble("totalWithdraw", 0);
            income.tips = u.optString("tips", "");
            JSONArray records = u.optJSONArray("records");
            for (int j = 0; records != null && j < records.length(); j++) {
                income.records.add(record(records.getJSONObject(j)));
            }
            JSONArray withdrawals = u.optJSONArray("withdrawals");
            for (int j = 0; withdrawals != null && j < withdrawals.length(); j++) {
                JSONObject w = withdrawals.getJSONObject(j);
                income.withdrawals.add(WithdrawRecord.newBuilder().setTitle(w.getString("title"))
                        .setTime(w.getLong("time")).setMoney(w.getDouble("money")).setState(w.getString("state")).build());
            }
        }
        JSONArray cs = seed.optJSONArray("consume");
        for (int i = 0; cs != null && i < cs.length(); i++) {
            JSONObject c = cs.getJSONObject(i);
            consumeOf(c.getLong("uin")).add(ConsumeTradeLog.newBuilder().setName(c.getString("name"))
                    .setAmount(c.getDouble("amount")).setTime(c.getLong("time"))
                    .setVoucherAmount(c.optDouble("voucherAmount", 0)).setBalanceAmount(c.optDouble("balanceAmount", 0))
                    .setRechargeThirdAmount(c.optDouble("rechargeThirdAmount", 0))
                    .setDiscountAmount(c.optDouble("discountAmount", 0)).setFinancialAmount(c.optDouble("financialAmount", 0))
                    .setRechargePayType(c.optString("rechargePayType", "")).build());
        }
        JSONArray rs = seed.optJSONArray("recharge");
        for (int i = 0; rs != null && i < rs.length(); i++) {
            JSONObject r = rs.getJSONObject(i);
            rechargeOf(r.getLong("uin")).add(RechargeTradeLog.newBuilder().setChannel(r.getString("channel"))
                    .setAmount(r.getDouble("amount")).setTime(r.getLong("time")).build());
        }
        JSONArray os = seed.getJSONArray("withdrawOptions");
        for (int i = 0; i < os.length(); i++) {
            JSONArray o = os.getJSONArray(i);
            options.add(WithdrawOptionData.newBuilder().setIndex(i).setAmountFen(o.getLong(0)).setTag(o.getString(1)).build());
        }
        JSONArray ch = seed.getJSONArray("channels");
        for (int i = 0; i < ch.length(); i++) {
            channels.add(ch.getInt(i));
        }
        maxRecharge = seed.getDouble("maxRecharge");
    }

    private static IncomeRecord record(JSONObject r) throws JSONException {
        IncomeRecord.Builder b = IncomeRecord.newBuilder().setTitle(r.getString("title")).setTime(r.getLong("time"))
                .setMoney(r.getDouble("money"));
        JSONObject d = r.optJSONObject("detail");
        if (d != null) {
            JSONObject o = d.getJSONObject("order");
            b.setDetail(IncomeDetailData.newBuilder().setGameName(d.getString("gameName"))
                    .setAccountName(d.getString("accountName")).setPlatform(d.optInt("platform"))
                    .setOrderInfo(IncomeOrderInfo.newBuilder().setOrderNo(o.getString("orderNo"))
                            .setProductName(o.getString("productName")).setTime(o.getLong("time"))
                            .setPayMoney(o.getDouble("payMoney")).setDiscount((float) o.getDouble("discount"))
                            .setRealPayMoney(o.getDouble("realPayMoney")).setCouponMoney(o.getDouble("couponMoney"))
                            .setVoucherMoney(o.getDouble("voucherMoney")).setPayChannel(o.getInt("payChannel"))
                            .setPayType(o.getInt("payType")).setDiscountType(o.getInt("discountType"))
                            .setWelfareMoney(o.getDouble("welfareMoney")).setCreditMoney(o.getDouble("creditMoney"))
                            .setPercentage((float) o.getDouble("percentage"))));
        }
        return b.build();
    }

    private Income incomeOf(long uin) {
        return income.computeIfAbsent(uin, k -> new Income());
    }

    private List<ConsumeTradeLog> consumeOf(long uin) {
        return consume.computeIfAbsent(uin, k -> new ArrayList<>());
    }

    private List<RechargeTradeLog> rechargeOf(long uin) {
        return recharge.computeIfAbsent(uin, k -> new ArrayList<>());
    }

    private interface Answer<R> {
        AppServer.Reply apply(BillRequest req, long uin, R res);
    }

    private void on(HandlerRegistry registry, String call, Answer<PayProto.Builder> answer) {
        registry.registerWithSession(call, BillRequest.parser(), (req, session) -> {
            long uin = DetailCalls.uinOf(state, session);
            if (uin == 0) {
                return new AppServer.Reply(AppServer.Reply.SESSION_EXPIRED,
                        PayProto.newBuilder().setResult(1001).setMsg("登录已失效，请重新登录").build());
            }
            synchronized (this) {
                return answer.apply(req, uin, PayProto.newBuilder().setResult(0));
            }
        });
    }

    private void onRecharge(HandlerRegistry registry, String call, Answer<RechargeResponse.Builder> answer) {
        registry.registerWithSession(call, BillRequest.parser(), (req, session) -> {
            long uin = DetailCalls.uinOf(state, session);
            if (uin == 0) {
                return new AppServer.Reply(AppServer.Reply.SESSION_EXPIRED,
                        RechargeResponse.newBuilder().setRet(1001).setMsg("登录已失效，请重新登录").build());
            }
            synchronized (this) {
                return answer.apply(req, uin, RechargeResponse.newBuilder().setRet(0));
            }
        });
    }

    private static AppServer.Reply ok(com.google.protobuf.Message.Builder res) {
        return new AppServer.Reply(AppServer.Reply.OK, res.build());
    }

    /** The page of rows asked for, newest first. */
    private static <T> List<T> page(List<T> rows, BillRequest req, Function<List<T>, List<T>> order) {
        List<T> sorted = order.apply(new ArrayList<>(rows));
        int from = Math.min(req.getStart(), sorted.size());
        int to = Math.min(from + (req.getCount() <= 0 ? 20 : req.getCount()), sorted.size());
        return sorted.subList(from, to);
    }

    private static <T> List<T> newestFirst(List<T> rows, Function<T, Long> time) {
        rows.sort((a, b) -> Long.compare(time.apply(b), time.apply(a)));
        return rows;
    }

    private AppServer.Reply rechargeBills(BillRequest req, long uin, PayProto.Builder res) {
        return ok(res.addAllRechargeLogs(page(rechargeOf(uin), req, l -> newestFirst(l, RechargeTradeLog::getTime))));
    }

    private AppServer.Reply consumeBills(BillRequest req, long uin, PayProto.Builder res) {
        return ok(res.addAllConsumeLogs(page(consumeOf(uin), req, l -> newestFirst(l, ConsumeTradeLog::getTime))));
    }

    private AppServer.Reply clearRecharge(BillRequest req, long uin, PayProto.Builder res) {
        rechargeOf(uin).clear();
        return ok(res);
    }

    private AppServer.Reply clearConsume(BillRequest req, long uin, PayProto.Builder res) {
        consumeOf(uin).clear();
        return ok(res);
    }

    private AppServer.Reply incomeSummary(BillRequest req, long uin, PayProto.Builder res) {
        Income in = incomeOf(uin);
        return ok(res.setBalance(in.balance).setTotalIncome(in.totalIncome()).setTotalWithdraw(in.totalWithdraw).setTips(in.tips));
    }

    private AppServer.Reply incomeRecords(BillRequest req, long uin, PayProto.Builder res) {
        return ok(res.addAllIncomeRecords(page(incomeOf(uin).records, req, l -> newestFirst(l, IncomeRecord::getTime))));
    }

    private AppServer.Reply withdrawRecords(BillRequest req, long uin, PayProto.Builder res) {
        return ok(res.addAllWithdrawRecords(page(incomeOf(uin).withdrawals, req, l -> newestFirst(l, WithdrawRecord::getTime))));
    }

    private AppServer.Reply withdrawInfo(BillRequest req, long uin, PayProto.Builder res) {
        return ok(res.setBalance(incomeOf(uin).balance).addAllOptions(options));
    }

    private AccountCalls.User user(long uin) {
        synchronized (state.accounts) {
            return state.accounts.byUin(uin);
        }
    }

    private AppServer.Reply withdraw(BillRequest req, long uin, PayProto.Builder res) {
        AccountCalls.User user = user(uin);
        Income in = incomeOf(uin);
        double amount = req.getWithdrawFen() / 100.0;
        if (user.phone.isEmpty()) {
            return ok(res.setResult(NEED_PHONE).setMsg("请绑定手机号提现"));
        }
        if (user.wechatOpenId.isEmpty()) {
            return ok(res.setResult(NEED_WECHAT).setMsg("请绑定微信号提现"));
        }
        if (amount <= 0) {
            return ok(res.setResult(1).setMsg("请输入提现金额"));
        }
        if (amount > in.balance + 1e-9) {
            return ok(res.setResult(BALANCE_SHORT).setMsg("可提现余额不足"));
        }
        in.balance -= amount;
        in.totalWithdraw += amount;
        in.withdrawals.add(WithdrawRecord.newBuilder().setTitle("提现到微信").setTime(System.currentTimeMillis() / 1000)
                .setMoney(amount).setState("审核中").build());
        return ok(res.setBalance(in.balance).setWechatNickname(user.wechatNickName));
    }

    private AppServer.Reply rechargeConfig(BillRequest req, long uin, RechargeResponse.Builder res) {
        return ok(res.setRechargeConfig(RechargeConfig.newBuilder().setNonce(nonce).setPrice(1f).addAllChannelIds(channels)));
    }

    /** A recharge order, unpaid, of the amount (0 < amount <= maxRecharge) by an offered channel. */
    private AppServer.Reply prepay(BillRequest req, long uin, RechargeResponse.Builder res) {
        if (!nonce.equals(req.getNonce())) {
            return ok(res.setRet(1).setMsg("充值配置已过期，请重试"));
        }
        if (!channels.contains(req.getChannelId())) {
            return ok(res.setRet(1).setMsg("不支持该支付方式"));
        }
        double amount = req.getAmount();
        if (amount <= 0) {
            return ok(res.setRet(1).setMsg("请输入充值金额"));
        }
        if (amount > maxRecharge) {
            return ok(res.setRet(1).setMsg("单笔充值不能超过" + (long) maxRecharge + "元"));
        }
        Order o = new Order();
        o.uin = uin;
        String id = "RC" + System.currentTimeMillis() + (orders.size() + 1);
        o.order = RechargeOrder.newBuilder().setOrderId(id).setPayId("P" + id).setPayUrl(state.url + "/pay/" + id)
                .setPrepayId("PRE" + id).setNonce(UUID.randomUUID().toString()).setAmount(amount)
                .setChannelId(req.getChannelId()).build();
        orders.put(id, o);
        return ok(res.setOrder(o.order));
    }

    private AppServer.Reply rechargeState(BillRequest req, long uin, RechargeResponse.Builder res) {
        Order o = orders.get(req.getOrderId());
        if (o == null || o.uin != uin) {
            return ok(res.setRet(1).setMsg("没有该订单"));
        }
        return ok(res.setRechargeState(RechargeState.newBuilder().setOrderId(o.order.getOrderId())
                .setAmount(o.order.getAmount()).setState(o.state)));
    }

    /** The recharge orders made, by id (for tests). */
    public synchronized List<String> orderIds() {
        return new ArrayList<>(orders.keySet());
    }

    /** Marks the recharge order paid, as the payment channel would; only tests call it. */
    public synchronized void markRechargePaid(String orderId) {
        Order o = orders.get(orderId);
        if (o.state == RechargeStateEnum.XXPayRechargeState_Succeed) {
            return;
        }
        o.state = RechargeStateEnum.XXPayRechargeState_Succeed;
        AccountCalls.User user = user(o.uin);
        synchronized (state.accounts) {
            user.balance += (float) o.order.getAmount();
        }
        String channel = o.order.getChannelId() == 2048 ? "扫码充值"
                : (o.order.getChannelId() == 1 || o.order.getChannelId() == 8192) ? "支付宝充值" : "微信充值";
        rechargeOf(o.uin).add(RechargeTradeLog.newBuilder().setChannel(channel).setAmount(o.order.getAmount())
                .setTime(System.currentTimeMillis() / 1000).build());
    }
}
