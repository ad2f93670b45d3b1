// Stand-in for the app's server (not rebuilt here): the account-trading calls.
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.BiFunction;

import proto.AccountExchangeProto;
import proto.AccountExchangeRequest;
import proto.AccountExchangeRes;
import proto.AccountGame;
import proto.BuyItem;
import proto.CounterOffer;
import proto.CounterOfferData;
import proto.GoodsItem;
import proto.IncomeHistoryItem;
import proto.PayResult;
import proto.SaleItem;
import proto.SellAccountInfo;
import proto.SellerInfo;
import proto.GoodsShare;
import proto.SoftData;

/**
 * Goods on sale (listed, searched, sorted, paged), the goods detail, orders (created unpaid,
 * cancelled, commented; paid only through markPaid, which tests call), the seller's listings,
 * counter-offers and price changes, publishing after an SMS code, the seller's income, and the
 * recycling of game accounts for vouchers (and their redeeming from the balance). The user is the
 * one whose session the call carries (the request's own uin is not trusted); calls about the
 * user's own data answer 1001 without one. Seeded from exchange-data.json beside the server's
 * data file.
 */
public final class ExchangeCalls {
    static final int SESSION_EXPIRED = 1001;
    /** The goods is no longer on sale. */
    static final int OFF_SHELF = 1012;
    /** Pay within this many seconds of ordering. */
    static final long PAY_WINDOW = 15 * 60;

    private final ServerState games;
    final Map<Long, Goods> goods = new LinkedHashMap<>();
    final Map<Long, Order> orders = new LinkedHashMap<>();
    final List<Account> accounts = new ArrayList<>();
    final List<Income> income = new ArrayList<>();
    final List<CounterOffer.Builder> offers = new ArrayList<>();
    final Map<Long, String> codes = new LinkedHashMap<>();
    final List<String> hotWords = new ArrayList<>();
    /** Of recycling: vouchers given per yuan recharged, transfer coupons per yuan recharged. */
    double voucherRate;
    double couponRate;
    final ServerState gamesState() {
        return games;
    }
    JSONObject vipTips = new JSONObject();
    private long nextId = 100000;
    private final Random random = new Random();

    /** A listing: the goods, its seller and its state (SaleItem status: 1 sold, 2 on sale, 3 reviewing, 5 off). */
    static final class Goods {
        GoodsItem.Builder item;
        long seller;
        int status;
        long timestamp;
        final List<Long> favoredBy = new ArrayList<>();
    }

    static final class Order {
        BuyItem.Builder item;
        long buyer;
        long goodsId;
    }

    static final class Account {
        long uin;
        long game;
        SellAccountInfo info;
    }

    static final class Income {
        long uin;
        IncomeHistoryItem item;
    }

    final HandlerRegistry registry;

    private ExchangeCalls(ServerState games, HandlerRegistry registry) {
        this.games = games;
        this.registry = registry;
    }

    static ExchangeCalls register(HandlerRegistry registry, ServerState games, Path seed) {
        ExchangeCalls calls = new ExchangeCalls(games, registry);
        try {
            calls.load(new JSONObject(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("bad exchange seed " + seed, e);
        }
        calls.on(registry, "goodsList", calls::goodsList);
        calls.on(registry, "goodsHotWords", (r, res) -> ok(res.addAllHotWords(calls.hotWords)));
        calls.on(registry, "goodsDetail", calls::goodsDetail);
        calls.on(registry, "similarGoods", calls::similarGoods);
        calls.on(registry, "goodsVipTips", calls::vipTips);
        calls.on(registry, "createOrder", calls::createOrder);
        calls.on(registry, "counterOffer", calls::counterOffer);
        calls.on(registry, "orderDetail", calls::orderDetail);
        calls.on(registry, "payOrder", calls::payOrder);
        calls.on(registry, "checkPay", calls::checkPay);
        calls.on(registry, "purchaseList", calls::purchaseList);
        calls.on(registry, "cancelOrder", calls::cancelOrder);
        calls.on(registry, "commentOrder", calls::commentOrder);
        calls.on(registry, "saleList", calls::saleList);
        calls.on(registry, "updateSale", calls::updateSale);
        calls.on(registry, "counterOfferList", calls::counterOfferList);
        calls.on(registry, "saleAccounts", calls::saleAccounts);
        calls.on(registry, "sendVerifyCode", calls::sendCode);
        calls.on(registry, "publishGoods", calls::publishGoods);
        calls.on(registry, "exchangeIncome", calls::incomeTotal);
        calls.on(registry, "exchangeIncomeHistory", calls::incomeHistory);
        RecycleCalls.register(calls);
        return calls;
    }

    static Path seedBeside(String dataFile) {
        Path data = Paths.get(dataFile);
        return data.resolveSibling("exchange-data.json");
    }

    void on(HandlerRegistry registry, String call,
                    BiFunction<AccountExchangeRequest, AccountExchangeRes.Builder, AppServer.Reply> answer) {
        registry.registerWithSession(call, AccountExchangeRequest.parser(), (req, session) -> {
            AccountExchangeRequest asked = req.toBuilder().setUin(DetailCalls.uinOf(games, session)).build();
            synchronized (this) {
                return answer.apply(asked, AccountExchangeRes.newBuilder());
            }
        });
    }

    static AppServer.Reply ok(AccountExchangeRes.Builder res) {
        return new AppServer.Reply(AppServer.Reply.OK, AccountExchangeProto.newBuilder().setCode(0).setRes(res).build());
    }

    /** The call is answered but refused: the code (1001 session, else the call's own) and why. */
    static AppServer.Reply refuse(int code, String why) {
        return new AppServer.Reply(code == SESSION_EXPIRED ? SESSION_EXPIRED : AppServer.Reply.OK,
                AccountExchangeProto.newBuilder().setCode(code).setErrMsg(why).build());
    }

    static AppServer.Reply notLoggedIn() {
        return refuse(SESSION_EXPIRED, "请先登录");
    }

    /** The user's balance (kept with the user's account), in yuan. */
    double balance(long uin) {
        synchronized (games.accounts) {
            AccountCalls.User user = games.accounts.byUin(uin);
            return user == null ? 0 : user.balance;
        }
    }

    void setBalance(long uin, double balance) {
        synchronized (games.accounts) {
            games.accounts.byUin(uin).balance = (float) balance;
        }
    }

    long newId() {
        return ++nextId;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    // ---- seed ----

    private void load(JSONObject seed) throws JSONException {
        JSONArray words = seed.getJSONArray("hotWords");
        for (int i = 0; i < words.length(); i++) {
            hotWords.add(words.getString(i));
        }
        JSONArray list = seed.getJSONArray("goods");
        for (int i = 0; i < list.length(); i++) {
            JSONObject g = list.getJSONObject(i);
            JSONObject a = g.getJSONObject("account");
            Goods goods = new Goods();
            goods.seller = g.getLong("seller");
            goods.status = 2;
            goods.timestamp = g.getLong("createTime");
            goods.item = GoodsItem.newBuilder().setId(g.getLong("id")).setTitle(g.getString("title"))
                    .setPrice(g.getLong("price")).setSoftData(games.game(g.getLong("game")))
                    .setServerName(g.getString("server")).setDetail(g.optString("detail"))
                    .setSecondPassword(g.optString("secondPassword"))
                    .setSellerInfo(SellerInfo.newBuilder().setType(g.getBoolean("counterOffer") ? 1 : 0))
                    .setOfficial(g.getBoolean("official")).setCreateTime(g.getLong("createTime"))
                    .setAccount(SellAccountInfo.newBuilder().setAppId(g.getLong("game")).setGameUin(a.getString("gameUin"))
                            .setName(a.getString("name")).setConsumeAmount(a.getDouble("consume"))
                            .setCreateTime(a.getLong("createTime")));
            this.goods.put(goods.item.getId(), goods);
            games.pages.put("/page/goods/" + goods.item.getId(), new String[]{goods.item.getTitle(), goods.item.getDetail()});
        }
        JSONArray accounts = seed.getJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject a = accounts.getJSONObject(i);
            Account account = new Account();
            account.uin = a.getLong("uin");
            account.game = a.getLong("game");
            account.info = SellAccountInfo.newBuilder().setAppId(account.game).setGameUin(a.getString("gameUin"))
                    .setName(a.getString("name")).setConsumeAmount(a.getDouble("consume"))
                    .setCreateTime(a.getLong("createTime")).setRealRecharge(a.getDouble("realRecharge"))
                    .setCanRecycle(a.getBoolean("canRecycle")).build();
            this.accounts.add(account);
        }
        JSONArray orders = seed.getJSONArray("orders");
        for (int i = 0; i < orders.length(); i++) {
            JSONObject o = orders.getJSONObject(i);
            Goods sold = goods.get(o.getLong("goods"));
            sold.status = 1;
            Order order = new Order();
            order.buyer = o.getLong("buyer");
            order.goodsId = sold.item.getId();
            order.item = BuyItem.newBuilder().setItemId(o.getLong("itemId")).setOrderNumber(o.getString("orderNumber"))
                    .setOrderId(o.getString("orderNumber")).setStatus(o.getInt("status")).setState(o.getInt("status"))
                    .setOrderTime(o.getLong("orderTime")).setRemark(o.optString("remark")).setOrderType(o.optInt("orderType", 1))
                    .setItem(sold.item.build());
            this.orders.put(order.item.getItemId(), order);
        }
        JSONArray logs = seed.getJSONArray("income");
        for (int i = 0; i < logs.length(); i++) {
            JSONObject l = logs.getJSONObject(i);
            Income in = new Income();
            in.uin = l.getLong("uin");
            in.item = IncomeHistoryItem.newBuilder().setTitle(l.getString("title")).setTimestamp(l.getLong("timestamp"))
                    .setType(l.getInt("type")).setAmount(l.getDouble("amount")).build();
            income.add(in);
        }
        vipTips = seed.getJSONObject("vipTips");
        voucherRate = seed.getDouble("voucherRate");
        couponRate = seed.getDouble("couponRate");

    }

    // ---- goods ----

    /** The goods as a buyer sees it: without the second password until bought, with its share link. */
    private GoodsItem view(Goods g, long uin) {
        GoodsItem.Builder b = g.item.clone()
                .setShare(GoodsShare.newBuilder().setUrl("/page/goods/" + g.item.getId()))
                .setCounterOfferData(CounterOfferData.newBuilder().setCount(offersOf(g.item.getId()).size()));
        boolean bought = orders.values().stream().anyMatch(o -> o.goodsId == g.item.getId() && o.buyer == uin && o.item.getStatus() == 1);
        if (g.seller != uin && !bought) {
            b.clearSecondPassword();
        }
        return b.build();
    }

    private List<CounterOffer.Builder> offersOf(long goodsId) {
        List<CounterOffer.Builder> found = new ArrayList<>();
        for (CounterOffer.Builder o : offers) {
            if (o.getId() / 1000 == goodsId) {
                found.add(o);
            }
        }
        return found;
    }

    static <T> List<T> page(List<T> all, AccountExchangeRequest req) {
        int from = Math.min(Math.max(req.getStart(), 0), all.size());
        int count = req.getCount() > 0 ? req.getCount() : 15;
        return all.subList(from, Math.min(from + count, all.size()));
    }

    /** Sort: 2 latest, 3 price ascending, 4 price descending, else value (recharge per yuan) first. */
    private static Comparator<Goods> order(int sortType) {
        switch (sortType) {
            case 2:
                return Comparator.comparingLong((Goods g) -> g.timestamp).reversed();
            case 3:
                return Comparator.comparingLong(g -> g.item.getPrice());
            case 4:
                return Comparator.comparingLong((Goods g) -> g.item.getPrice()).reversed();
            default:
                return Comparator.comparingDouble((Goods g) -> g.item.getAccount().getConsumeAmount() * 100 / Math.max(1, g.item.getPrice())).reversed();
        }
    }

    private AppServer.Reply goodsList(AccountExchangeRequest req, AccountExchangeRes.Builder res) {
        String keyword = req.getKeyword().trim().toLowerCase(Locale.ROOT);
        List<Goods> found = new ArrayList<>();
        for (Goods g : goods.values()) {
            boolean matches = keyword.isEmpty()
                    || g.item.getTitle().toLowerCase(Locale.ROOT).contains(keyword)
                    || g.item.getSoftData().getBase().getAppName().toLowerCase(Locale.ROOT).contains(keyword);
            if (g.status == 2 && matches && (!req.getOfficial() || g.item.getOfficial())
                    && (req.getAppId() == 0 || g.item.getSoftData().getId() == req.getAppId())) {
                found.add(g);
            }
        }
        found.sort(order(req.getSortType()));
        for (Goods g : page(found, req)) {
            res.addGoods(view(g, req.getUin()));
        }
        return ok(res.setTotal(found.size()));
    }

    private AppServer.Reply goodsDetail(AccountExchangeRequest req, AccountExchangeRes.Builder res) {
        Goods g = goods.get(req.getGoodsId());
        if (g == null || (g.status != 2 && g.seller != req.getUin())) {
            return refuse(OFF_SHELF, "该商品已下架");
        }
        return ok(res.setGoodsItem(view(g, req.getUin())).setIsFavorite(g.favoredBy.contains(req.getUin())));
    }

    private AppServer.Reply similarGoods(AccountExchangeRequest req, AccountExchangeRes.Builder res) {
        Goods of = goods.get(req.getGoodsId());
        if (of == null) {
            return refuse(OFF_SHELF, "该商品已下架");
        }
        List<Goods> found = new ArrayList<>();
        for (Goods g : goods.values()) {
            if (g.status == 2 && g != of && g.item.getSoftData().getId() == of.item.getSoftData().getId()) {
                found.add(g);
            }
        }
        for (Goods g : page(found, req)) {
            res.addGoods(view(g, req.getUin()));
        }
        return ok(res.setTotal(found.size()));
    }

    private AppServer.Reply vipTips(AccountExchangeRequest req, AccountExchangeRes.Builder res) {
        Goods g = goods.get(req.getGoodsId());
        if (g == null) {
            return refuse(OFF_SHELF, "该商品已下架");
        }
        JSONArray tips = vipTips.optJSONArray(String.valueOf(g.item.getSoftData().getId()));
        try {
            return ok(res.setVipTips(new JSONObject().put("data", tips == null ? new JSONArray() : tips).toString()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- orders ----

    private AppServer.Reply createOrder(AccountExchangeRequest req, AccountExchangeRes.Builder res) {
        if (req.getUin() == 0) {
            return notLoggedIn();
        }
        Goods g = goods.get(req.getGoodsId());
        if (g == null || g.status != 2) {
            return refuse(OFF_SHELF, "该商品已下架");
        }
        if (g.seller == req.getUin()) {
            return refuse(1, "不能购买自己出售的商品");
        }
        for (Order o : orders.values()) {
            if (o.goodsId == g.item.getId() && o.item.getStatus() == 2 && o.item.getPayDeadline() > now()) {
                if (o.buyer != req.getUin()) {
                    return refuse(1, "该商品正在被他人购买");
                }
                return ok(res.setBuyItem(o.item.build()));
            }
        }
        Order order = new Order();
        order.buyer = req.getUin();
        order.goodsId = g.item.getId();
        long id = newId();
        long time = now();
        String number = "EX" + time + id;
        order.item = BuyItem.newBuilder().setItemId(id).setOrderNumber(number).setOrderId(number).setOrderType(1)
                .setStatus(2).setState(2).setOrderTime(time).setPayDeadline(time + PAY_WINDOW).setExpireTime(time + PAY_WINDOW)
                .setItem(view(g, req.getUin()));
        orders.put(id, order);
        return ok(res.setBuyItem(order.item.build()));
    }

    /** The order, with an unpaid order whose deadline passed marked expired. */
    private Order own(AccountExchangeRequest req, long itemId, String number) {
        for (Order o : orders.values()) {
            if (o.buyer == req.getUin() && (o.item.getItemId() == itemId || (!number.isEmpty() && number.equals(o.item.getOrderNumber())))) {
                if (o.item.getStatus() == 2 && o.item.getPayDeadline() <= now()) {
                    o.item.setStatus(3).setState(3);
                }
                return o;
            }
        }
        return null;
    }

    private AppServer.Reply orderDetail(AccountExchangeRequest req, AccountExchangeRes.Builder res) {
        if (req.getUin() == 0) {
            return notLoggedIn();
        }
        Order o = own(req, req.getItemId(), req.getOrderNumber());
        return o == null ? refuse(1, "没有该订单") : ok(res.setBuyItem(o.item.build()).setBalance(balance(req.getUin())));
    }

    /** Payment stays with the payment channel: the order is answered unpaid until the channel reports it paid. */
    private AppServer.Reply payOrder(AccountExchangeRequest req, AccountExchangeRes.Builder res) {
        if (req.getUin() == 0) {
            return notLoggedIn();
        }
        Order o = own(req, req.getItemId(), "");
        if (o == null || o.item.getStatus() != 2) {
            return refuse(1, o == null ? "没有该订单" : "订单已失效");
        }
        return ok(res.setPayResult(PayResult.newBuilder().setOrderId(o.item.getOrderId()).setIsSuccess(false)));
    }

    private AppServer.Reply checkPay(AccountExchangeRequest req, AccountExchangeRes.Builder res) {
        if (req.getUin() == 0) {
            return notLoggedIn();
        }
        Order o = own(req, req.getItemId(), "");
        if (o == null) {
            return refuse(1, "没有该订单");
        }
        return ok(res.setBuyItem(o.item.build()).setPayResult(PayResult.newBuilder()
                .setOrderId(o.item.getOrderId()).setIsSuccess(o.item.getStatus() == 1)));
    }

    /** Marks the order paid, as the payment channel would; only tests call it. */
    public synchronized void markPaid(long itemId) {
        Order o = orders.get(itemId);
        o.item.setStatus(1).setState(1);
        Goods g = goods.get(o.goodsId);
        g.status = 1;
        Income in = new Income();
        in.uin = g.seller;
        in.item = IncomeHistoryItem.newBuilder().setTitle("出售：" + g.item.getTitle()).setTimestamp(now())
                .setType(1).setAmount(g.item.getPrice() / 100.0 - fee(g.item.getPrice()) / 100.0).build();
        income.add(in);
    }

    /** The platform's fee, in fen: 5% of the price, at least 5 yuan. */
    static long fee(long price) {
        return Math.max(500, price * 5 / 100);
    }

    private AppServer.Reply purchaseList(AccountExchangeRequest req, AccountExchangeRes.Builder res) {
        if (req.getUin() == 0) {
            return notLoggedIn();
        }
        List<BuyItem> mine = new ArrayList<>();
        List<Order> all = new ArrayList<>(orders.values());
        all.sort(Comparator.comparingLong((Order o) -> o.item.getOrderTime()).reversed());
        for (Order o : all) {
            if (o.buyer == req.getUin()) {
                mine.add(own(req, o.item.getItemId(), "").item.build());
            }
        }
        return ok(res.addAllBuyItems(page(mine, req)).setTotal(mine.size()));
    }

    private AppServer.Reply cancelOrder(AccountExchangeRequest req, AccountExchangeRes.Builder res) {
        if (req.getUin() == 0) {
            return notLoggedIn();
        }
        Order o = own(req, 0, req.getOrderNumber());
        if (o == null || o.item.getStatus() != 2) {
            return refuse(1, "订单不能取消");
        }
        o.item.setStatus(4).setState(4);
        return ok(res.setBuyItem(o.item.build()));
    }

    private AppServer.Reply commentOrder(AccountExchangeRequest req, AccountExchangeRes.Builder res) {
        if (req.getUin() == 0) {
            return notLoggedIn();
        }
        Order o = own(req, 0, req.getOrderNumber());
        if (o == null || o.item.getStatus() != 1) {
            return refuse(1, "订单完成后才能评价");
        }
        if (o.item.getCommentState() == 1) {
            return refuse(1, "您已评价过该订单");
        }
        if (req.getCommentType() != 1 && req.getCommentText().trim().isEmpty()) {
            return refuse(1, "请填写差评原因");
        }
        o.item.setCommentState(1);
        return ok(res.setBuyItem(o.item.build()));
    }

    private AppServer.Reply counterOffer(AccountExchangeRequest req, AccountExchangeRes.Builder res) {
        if (req.getUin() == 0) {
            return notLoggedIn();
        }
        Goods g = goods.get(req.getGoodsId());
        if (g == null || g.status != 2) {
            return refuse(OFF_SHELF, "该商品已下架");
        }
        if (g.item.getSellerInfo().getType() != 1) {
            return refuse(1, "卖家不接受还价");
        }
        if (req.getPrice() < 600 || req.getPrice() >= g.item.getPrice()) {
            return refuse(1, "还价金额需不低于6元且低于售价");
        }
        long id = g.item.getId() * 1000 + offersOf(g.item.getId()).size() + 1;
        offers.add(CounterOffer.newBuilder().setId(id).setPrice(req.getPrice()).setTimestamp(now())
                .setGameName(g.item.getSoftData().getBase().getAppName()));
        return ok(res);
    }

    // ---- sales ----

    private SaleItem sale(Goods g) {
        return SaleItem.newBuilder().setId(g.item.getId()).setStatus(g.status).setTimestamp(g.timestamp)
                .setItem(g.item.clone().setCounterOfferData(CounterOfferData.newBuilder().setCount(offersOf(g.item.getId()).size()))).build();
    }

    private AppServer.Reply saleList(AccountExchangeRequest req, AccountExchangeRes.Builder res) {
        if (req.getUin() == 0) {
            return notLoggedIn();
        }
        List<Goods> mine = new ArrayList<>();
        for (Goods g : goods.values()) {
            if (g.seller == req.getUin()) {
                mine.add(g);
            }
        }
        mine.sort(Comparator.comparingLong((Goods g) -> g.timestamp).reversed());
        if (req.getOfferId() != 0) {
            mine.sort(Comparator.comparing((Goods g) -> g.item.getId() != req.getOfferId()));
        }
        for (Goods g : page(mine, req)) {
            res.addSaleItems(sale(g));
        }
        return ok(res.setTotal(mine.size()));
    }

    /** Status 5 takes a listing off sale; a new item price changes its price (at least 6 yuan) and settles the counter-offers it meets. */
    private AppServer.Reply updateSale(AccountExchangeRequest req, AccountExchangeRes.Builder res) {
        if (req.getUin() == 0) {
            return notLoggedIn();
        }
        Goods g = goods.get(req.getSaleItem().getId());
        if (g == null || g.seller != req.getUin()) {
            return refuse(1, "没有该商品");
        }
        boolean ordered = orders.values().stream().anyMatch(o -> o.goodsId == g.item.getId()
                && o.item.getStatus() == 2 && o.item.getPayDeadline() > now());
        if (ordered || g.status == 1) {
            return refuse(1013, "商品已被锁定，暂时无法操作");
        }
        if (req.getSaleItem().getStatus() == 5) {
            g.status = 5;
        } else if (req.getSaleItem().getItem().getPrice() != g.item.getPrice()) {
            if (req.getSaleItem().getItem().getPrice() < 600) {
                return refuse(1, "价格不得低于6元");
            }
            g.item.setPrice(req.getSaleItem().getItem().getPrice());
            offers.removeIf(o -> o.getId() / 1000 == g.item.getId() && o.getPrice() >= g.item.getPrice());
        }
        return ok(res.addSaleItems(sale(g)));
    }

    private AppServer.Reply counterOfferList(AccountExchangeRequest req, AccountExchangeRes.Builder res) {
        if (req.getUin() == 0) {
            return notLoggedIn();
        }
        Goods g = goods.get(req.getGoodsId());
        if (g == null || g.seller != req.getUin()) {
            return refuse(1, "没有该商品");
        }
        List<CounterOffer> all = new ArrayList<>();
        for (CounterOffer.Builder o : offersOf(g.item.getId())) {
            all.add(o.build());
        }
        all.sort(Comparator.comparingLong(CounterOffer::getPrice).reversed());
        return ok(res.addAllCounterOffers(page(all, req)).setTotal(all.size()).addSaleItems(sale(g)));
    }

    /** The user's game accounts not yet listed, of one game when app_id is set. */
    private AppServer.Reply saleAccounts(AccountExchangeRequest req, AccountExchangeRes.Builder res) {
        if (req.getUin() == 0) {
            return notLoggedIn();
        }
        List<AccountGame> mine = new ArrayList<>();
        for (Account a : accounts) {
            if (a.uin == req.getUin() && (req.getAppId() == 0 || a.game == req.getAppId()) && !listed(a.info.getGameUin())) {
                mine.add(AccountGame.newBuilder().setSoftData(games.game(a.game)).setGameUinInfo(a.info).build());
            }
        }
        return ok(res.addAllAccountGames(page(mine, req)).setTotal(mine.size()));
    }

    private boolean listed(String gameUin) {
        return goods.values().stream().anyMatch(g -> g.status != 5 && g.item.getAccount().getGameUin().equals(gameUin));
    }

    /** Makes a 6-digit code and "sends" it: the stand-in logs it, as an SMS gateway would deliver it. */
    private AppServer.Reply sendCode(AccountExchangeRequest req, AccountExchangeRes.Builder res) {
        if (req.getUin() == 0) {
            return notLoggedIn();
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(req.getUin(), code);
        System.out.println("[sms] uin " + req.getUin() + " verify code " + code);
        return ok(res);
    }

    public synchronized String lastCode(long uin) {
        return codes.get(uin);
    }

    private AppServer.Reply publishGoods(AccountExchangeRequest req, AccountExchangeRes.Builder res) {
        if (req.getUin() == 0) {
            return notLoggedIn();
        }
        String code = codes.get(req.getUin());
        if (code == null || !code.equals(req.getCode())) {
            return refuse(1, "验证码错误");
        }
        GoodsItem item = req.getGoods();
        String gameUin = item.getAccount().getGameUin();
        Account account = accounts.stream().filter(a -> a.uin == req.getUin() && a.info.getGameUin().equals(gameUin)).findFirst().orElse(null);
        if (account == null) {
            return refuse(1, "没有该小号");
        }
        if (listed(gameUin)) {
            return refuse(1, "该小号已在出售中");
        }
        if (item.getTitle().length() < 5 || item.getTitle().length() > 30 || item.getPrice() < 600) {
            return refuse(1, "标题需5-30个字，价格不低于6元");
        }
        codes.remove(req.getUin());
        Goods g = new Goods();
        g.seller = req.getUin();
        g.status = 3;
        g.timestamp = now();
        SoftData game = games.game(account.game);
        g.item = item.toBuilder().setId(newId()).setSoftData(game).setAccount(account.info).setCreateTime(g.timestamp).setOfficial(false);
        goods.put(g.item.getId(), g);
        return ok(res.addSaleItems(sale(g)));
    }

    // ---- income ----

    private AppServer.Reply incomeTotal(AccountExchangeRequest req, AccountExchangeRes.Builder res) {
        if (req.getUin() == 0) {
            return notLoggedIn();
        }
        double total = 0;
        for (Income in : income) {
            if (in.uin == req.getUin()) {
                total += in.item.getType() == 1 ? in.item.getAmount() : -in.item.getAmount();
            }
        }
        return ok(res.setTotalIncome(total).setExplanation("出售小号的收入扣除5%手续费（最低5元）后计入，可提现。"));
    }

    private AppServer.Reply incomeHistory(AccountExchangeRequest req, AccountExchangeRes.Builder res) {
        if (req.getUin() == 0) {
            return notLoggedIn();
        }
        List<IncomeHistoryItem> mine = new ArrayList<>();
        for (int i = income.size() - 1; i >= 0; i--) {
            if (income.get(i).uin == req.getUin()) {
                mine.add(income.get(i).item);
            }
        }
        return ok(res.addAllHistoryLog(page(mine, req)).setTotal(mine.size()));
    }
}
