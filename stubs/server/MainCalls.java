// Stand-in for the app's server (not rebuilt here): the main screen's calls.
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.protobuf.InvalidProtocolBufferException;

import proto.AccountExchangeProto;
import proto.AccountExchangeRequest;
import proto.AccountExchangeRes;
import proto.AccountGameUin;
import proto.Action;
import proto.AddWishRequest;
import proto.AddWishResponse;
import proto.ApplyGameRequest;
import proto.ApplyGameResponse;
import proto.BannerItem;
import proto.CategoryInfo;
import proto.DiscoverModule;
import proto.DiscoverRequest;
import proto.DiscoverResponse;
import proto.ExchangeCard;
import proto.ImportantGame;
import proto.MineGameRequest;
import proto.MineGameResponse;
import proto.MineInfoRequest;
import proto.MineInfoResponse;
import proto.MonthCard;
import proto.MySoftData;
import proto.ReadResponse;
import proto.ReservationData;
import proto.ReservationGame;
import proto.ReservationItem;
import proto.ReservationReadRequest;
import proto.ReservationRemindRequest;
import proto.ReserveGameRequest;
import proto.ReserveGameResponse;
import proto.ReservedIdsRequest;
import proto.ReservedIdsResponse;
import proto.SoftData;
import proto.TryPlay;
import proto.TryPlayGame;

/**
 * discoverFeed (the recommended feed, or the BT channel's, with the goods on sale for its
 * account-trade card), mineGameList (the user's playing,
 * reserved and followed games, paged), mineInfo (the user's counters), reservationRemind and
 * reservationRead (reserved games that came out, until read), reserveGame, reservedIds and addWish
 * (the user's reservations and wishes), applyGame (a game asked for). Seeded from server-main.json.
 */
final class MainCalls {
    static final String DATA_FILE = "stubs/server-main.json";
    static final int TAB_PLAYING = 1;
    static final int TAB_RESERVED = 2;
    static final int TAB_FOLLOWED = 3;
    private static final int BT_CHANNEL = 2;

    /** One user's part of the main screen. */
    static final class MineData {
        final List<MySoftData.Builder> playing = new ArrayList<>();
        final List<MySoftData.Builder> reserved = new ArrayList<>();
        final List<Long> followed = new ArrayList<>();
        final List<ReservationItem> reminds = new ArrayList<>();
        /** ReservationInfo ids reserved, and those wished for. */
        final Set<Long> reservationIds = new LinkedHashSet<>();
        final Set<Long> wishes = new LinkedHashSet<>();
        int memberLevel;
        String memberLevelName = "";
        long monthCardEnd;
    }

    private final ServerState state;
    /** The vouchers and gifts the users hold (the mine tab's figures count them, as 我的代金券 and 我的礼包 list them). */
    private final DetailState detail;
    private final JSONObject feeds;
    /** The other calls, for the feed's account-trade card (goodsList). */
    private HandlerRegistry registry;
    final Map<Long, MineData> users = new HashMap<>();
    /** A reservation: its game and how many reserved it. */
    static final class Reservation {
        final long game;
        long count;

        Reservation(long game, long count) {
            this.game = game;
            this.count = count;
        }
    }

    /** The feed's reservations by ReservationInfo id. */
    final Map<Long, Reservation> reservations = new HashMap<>();
    /** Games asked for: name and contact. */
    final List<String[]> applied = new ArrayList<>();

    private MainCalls(ServerState state, DetailState detail, JSONObject data) throws JSONException {
        this.state = state;
        this.detail = detail;
        this.feeds = data;
        JSONArray open = data.getJSONObject("discover").optJSONArray("reservations");
        for (int i = 0; open != null && i < open.length(); i++) {
            JSONObject r = open.getJSONObject(i);
            reservations.put(r.getLong("id"), new Reservation(r.getLong("game"), r.getLong("count")));
        }
        JSONArray list = data.getJSONArray("users");
        for (int i = 0; i < list.length(); i++) {
            JSONObject u = list.getJSONObject(i);
            MineData m = new MineData();
            JSONArray playing = u.getJSONArray("playing");
            for (int j = 0; j < playing.length(); j++) {
                JSONObject p = playing.getJSONObject(j);
                MySoftData.Builder game = MySoftData.newBuilder().setSoft(state.game(p.getLong("game")))
                        .setLastLoginTime(p.optLong("lastLogin"));
                JSONArray charges = p.getJSONArray("charges");
                for (int k = 0; k < charges.length(); k++) {
                    game.addAccountGameUins(AccountGameUin.newBuilder().setUin(u.getLong("uin") * 10 + k)
                            .setPrice(charges.getDouble(k)));
                }
                m.playing.add(game);
            }
            JSONArray reserved = u.getJSONArray("reserved");
            for (int j = 0; j < reserved.length(); j++) {
                JSONObject r = reserved.getJSONObject(j);
                m.reserved.add(MySoftData.newBuilder().setSoft(state.game(r.getLong("game")))
                        .setState(r.optInt("state")).setServerName(r.optString("serverName"))
                        .setReleaseTime(r.optLong("releaseTime")));
                if (r.has("reservation")) {
                    m.reservationIds.add(r.getLong("reservation"));
                }
            }
            JSONArray followed = u.getJSONArray("followed");
            for (int j = 0; j < followed.length(); j++) {
                m.followed.add(followed.getLong(j));
            }
            JSONArray reminds = u.getJSONArray("reminds");
            for (int j = 0; j < reminds.length(); j++) {
                JSONObject r = reminds.getJSONObject(j);
                m.reminds.add(ReservationItem.newBuilder().setId(r.getLong("id"))
                        .setSoftData(state.game(r.getLong("game"))).build());
            }
            m.memberLevel = u.optInt("memberLevel");
            m.memberLevelName = u.optString("memberLevelName");
            m.monthCardEnd = u.optLong("monthCardEnd");
            users.put(u.getLong("uin"), m);
        }
    }

    static MainCalls register(HandlerRegistry registry, ServerState state, DetailState detail) throws IOException {
        MainCalls calls;
        try {
            calls = new MainCalls(state, detail, new JSONObject(
                    new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            throw new IOException("bad data file " + DATA_FILE, e);
        }
        calls.registry = registry;
        registry.register("discoverFeed", DiscoverRequest.parser(), calls::discoverFeed);
        registry.registerWithSession("mineGameList", MineGameRequest.parser(), calls::mineGameList);
        registry.registerWithSession("mineInfo", MineInfoRequest.parser(), (req, s) -> calls.mineInfo(s));
        registry.registerWithSession("reservationRemind", ReservationRemindRequest.parser(),
                (req, s) -> calls.reservationRemind(s));
        registry.registerWithSession("reservationRead", ReservationReadRequest.parser(), calls::reservationRead);
        registry.registerWithSession("reserveGame", ReserveGameRequest.parser(), calls::reserveGame);
        registry.registerWithSession("reservedIds", ReservedIdsRequest.parser(), (req, s) -> calls.reservedIds(s));
        registry.registerWithSession("addWish", AddWishRequest.parser(), calls::addWish);
        registry.register("applyGame", ApplyGameRequest.parser(), calls::applyGame);
        return calls;
    }

    private AppServer.Reply discoverFeed(DiscoverRequest req) {
        DiscoverResponse.Builder answer = DiscoverResponse.newBuilder();
        try {
            JSONObject feed = feeds.getJSONObject(req.getChannelId() == BT_CHANNEL ? "bt" : "discover");
            JSONArray banners = feed.getJSONArray("topBanners");
            for (int i = 0; i < banners.length(); i++) {
                answer.addTopBanner(banner(banners.getJSONObject(i)));
            }
            if (feed.has("rightBanner")) {
                answer.setRightBanner(banner(feed.getJSONObject("rightBanner")));
            }
            if (feed.has("newUserBanner")) {
                answer.setNewUserBanner(banner(feed.getJSONObject("newUserBanner")));
            }
            JSONArray entrances = feed.getJSONArray("quickEntrances");
            for (int i = 0; i < entrances.length(); i++) {
                answer.addQuickEntrance(banner(entrances.getJSONObject(i)));
            }
            synchronized (state) {
                JSONArray modules = feed.getJSONArray("modules");
                for (int i = 0; i < modules.length(); i++) {
                    JSONObject m = modules.getJSONObject(i);
                    DiscoverModule.Builder module = DiscoverModule.newBuilder().setId(m.getInt("id"))
                            .setTitle(m.getString("title")).setDesc(m.optString("desc"))
                            .setMoreText(m.optString("moreText")).setStyle(m.optInt("style"));
                    if (m.has("more")) {
                        module.setMore(banner(m.getJSONObject("more")));
                    }
                    if (m.has("bannerGame")) {
                        module.setBannerGame(state.game(m.getLong("bannerGame")));
                    }
                    for (long id : state.modules.getOrDefault(m.getInt("id"), new ArrayList<>())) {
                        module.addGame(state.game(id));
                    }
                    answer.addModule(module);
                }
                JSONArray categories = feed.optJSONArray("categories");
                for (int i = 0; categories != null && i < categories.length(); i++) {
                    CategoryInfo c = state.categories.get(categories.getLong(i));
                    answer.addCategory(c.toBuilder().setCategoryName(c.getName()));
                }
                JSONArray reservations = feed.optJSONArray("reservations");
                for (int i = 0; reservations != null && i < reservations.length(); i++) {
                    JSONObject r = reservations.getJSONObject(i);
                    SoftData game = state.game(r.getLong("game"));
                    answer.addReservation(ReservationGame.newBuilder().setId(r.getLong("id")).setSoft(game)
                            .addAllTags(game.getTagsList())
                            .setReservationCount(this.reservations.get(r.getLong("id")).count));
                }
                JSONArray guess = feed.optJSONArray("guessGames");
                for (int i = 0; guess != null && i < guess.length(); i++) {
                    answer.addGuessGame(state.game(guess.getLong(i)));
                }
                JSONObject important = feed.optJSONObject("importantGame");
                if (important != null) {
                    answer.setImportantGame(ImportantGame.newBuilder().setSoft(state.game(important.getLong("game")))
                            .setNewServer(important.optString("newServer")).setBannerUrl(important.optString("banner")));
                }
                JSONObject tryPlay = feed.optJSONObject("tryPlay");
                if (tryPlay != null) {
                    TryPlay.Builder card = TryPlay.newBuilder().setTitle(tryPlay.getString("title"))
                            .setRewardCount(tryPlay.getLong("reward"));
                    JSONArray games = tryPlay.getJSONArray("games");
                    for (int i = 0; i < games.length(); i++) {
                        JSONObject g = games.getJSONObject(i);
                        card.addGame(TryPlayGame.newBuilder().setSoft(state.game(g.getLong("game")))
                                .setPrice(g.getDouble("price")).setDiscount(g.getDouble("discount")));
                    }
                    answer.setTryPlay(card);
                }
            }
            JSONArray topics = feed.optJSONArray("topics");
            for (int i = 0; topics != null && i < topics.length(); i++) {
                answer.addTopic(banner(topics.getJSONObject(i)));
            }
            JSONObject exchange = feed.optJSONObject("exchange");
            if (exchange != null) {
                AccountExchangeRes goods = ((AccountExchangeProto) registry.get("goodsList").handle(AccountExchangeRequest
                        .newBuilder().setCount(exchange.getInt("count")).build().toByteArray(), null).message).getRes();
                answer.setExchange(ExchangeCard.newBuilder().setTitle(exchange.getString("title"))
                        .setCount(goods.getTotal()).addAllGoods(goods.getGoodsList()));
            }
            answer.setTips(feed.optString("tips")).setReservationImage(feed.optString("reservationImage"));
        } catch (JSONException | InvalidProtocolBufferException e) {
            throw new IllegalStateException("bad feed in " + DATA_FILE, e);
        }
        return ok(answer.build());
    }

    private static BannerItem banner(JSONObject b) throws JSONException {
        JSONObject a = b.getJSONObject("action");
        return BannerItem.newBuilder().setId(b.getLong("id")).setTitle(b.getString("title")).setEnabled(true)
                .setImageUrl(b.optString("image"))
                .setAction(Action.newBuilder().setType(a.getInt("type")).setUrl(a.optString("url")).setId(a.optLong("id")))
                .build();
    }

    /** The session's user's data; a user without seed data starts with none. */
    private MineData mine(String session) {
        AccountCalls.User user = state.accounts.bySession(session);
        if (user == null) {
            return null;
        }
        return users.computeIfAbsent(user.uin, uin -> new MineData());
    }

    private AppServer.Reply mineGameList(MineGameRequest req, String session) {
        synchronized (state) {
            MineData m = mine(session);
            if (m == null) {
                return expired(MineGameResponse.newBuilder().setErrorCode(AppServer.Reply.SESSION_EXPIRED).build());
            }
            List<MySoftData> all = new ArrayList<>();
            switch (req.getTab()) {
                case TAB_PLAYING:
                    m.playing.forEach(g -> all.add(g.build()));
                    break;
                case TAB_RESERVED:
                    m.reserved.forEach(g -> all.add(g.build()));
                    break;
                case TAB_FOLLOWED:
                    m.followed.forEach(id -> all.add(MySoftData.newBuilder().setSoft(state.game(id)).build()));
                    break;
                default:
                    return new AppServer.Reply(AppServer.Reply.REJECTED, MineGameResponse.newBuilder()
                            .setErrorCode(1).setErrorMsg("没有这个列表 " + req.getTab()).build());
            }
            int from = Math.min(Math.max(req.getStart(), 0), all.size());
            int count = req.getCount() > 0 ? req.getCount() : GameCalls.DEFAULT_PAGE;
            return ok(MineGameResponse.newBuilder().addAllGame(all.subList(from, Math.min(from + count, all.size())))
                    .setTotal(all.size()).build());
        }
    }

    private AppServer.Reply mineInfo(String session) {
        synchronized (state) {
            MineData m = mine(session);
            if (m == null) {
                return expired(MineInfoResponse.newBuilder().setErrorCode(AppServer.Reply.SESSION_EXPIRED).build());
            }
            AccountCalls.User user = state.accounts.bySession(session);
            float balance = user.balance;
            long vouchers;
            int gifts;
            synchronized (detail) {
                vouchers = detail.userVouchers.getOrDefault(user.uin, new ArrayList<>())
                        .stream().filter(v -> v.getDisplayType() != 2).count();
                gifts = detail.claims.getOrDefault(user.uin, new ArrayList<>()).size();
            }
            return ok(MineInfoResponse.newBuilder().setVoucherCount((int) vouchers).setGiftCount(gifts)
                    .setBalance(balance).setMemberLevel(m.memberLevel).setMemberLevelName(m.memberLevelName)
                    .setMonthCard(MonthCard.newBuilder().setIsValid(m.monthCardEnd > System.currentTimeMillis())
                            .setEndTime(m.monthCardEnd)).build());
        }
    }

    private AppServer.Reply reservationRemind(String session) {
        synchronized (state) {
            MineData m = mine(session);
            if (m == null) {
                return expired(ReadResponse.newBuilder().setErrorCode(AppServer.Reply.SESSION_EXPIRED).build());
            }
            return ok(ReadResponse.newBuilder().setReservationRemind(ReservationData.newBuilder().addAllRemind(m.reminds))
                    .build());
        }
    }

    private AppServer.Reply reservationRead(ReservationReadRequest req, String session) {
        synchronized (state) {
            MineData m = mine(session);
            if (m == null) {
                return expired(ReadResponse.newBuilder().setErrorCode(AppServer.Reply.SESSION_EXPIRED).build());
            }
            m.reminds.removeIf(r -> req.getAll() || req.getIdList().contains(r.getId()));
            return ok(ReadResponse.newBuilder().build());
        }
    }

    /** Reserves: the user's reserved list gets the game, still to come; reserving twice changes nothing. */
    private AppServer.Reply reserveGame(ReserveGameRequest req, String session) {
        synchronized (state) {
            MineData m = mine(session);
            if (m == null) {
                return expired(ReserveGameResponse.newBuilder().setErrorCode(AppServer.Reply.SESSION_EXPIRED).build());
            }
            Reservation r = reservations.get(req.getReservationId());
            if (r == null) {
                return new AppServer.Reply(AppServer.Reply.REJECTED, ReserveGameResponse.newBuilder().setErrorCode(1)
                        .setErrorMsg("该游戏暂不可预约").build());
            }
            if (m.reservationIds.add(req.getReservationId())) {
                r.count++;
                m.reserved.add(0, MySoftData.newBuilder().setSoft(state.game(r.game)).setState(1));
            }
            return ok(ReserveGameResponse.newBuilder().setReservedCount(r.count).build());
        }
    }

    private AppServer.Reply reservedIds(String session) {
        synchronized (state) {
            MineData m = mine(session);
            if (m == null) {
                return expired(ReservedIdsResponse.newBuilder().setErrorCode(AppServer.Reply.SESSION_EXPIRED).build());
            }
            return ok(ReservedIdsResponse.newBuilder().addAllReservationId(m.reservationIds).addAllWishId(m.wishes)
                    .build());
        }
    }

    private AppServer.Reply addWish(AddWishRequest req, String session) {
        synchronized (state) {
            MineData m = mine(session);
            if (m == null) {
                return expired(AddWishResponse.newBuilder().setErrorCode(AppServer.Reply.SESSION_EXPIRED).build());
            }
            m.wishes.add(req.getId());
            return ok(AddWishResponse.newBuilder().build());
        }
    }

    private AppServer.Reply applyGame(ApplyGameRequest req) {
        if (req.getGameName().trim().isEmpty() || req.getContact().trim().isEmpty()) {
            return new AppServer.Reply(AppServer.Reply.REJECTED, ApplyGameResponse.newBuilder().setErrorCode(1)
                    .setErrorMsg("游戏名和联系方式不能为空").build());
        }
        synchronized (state) {
            applied.add(new String[]{req.getGameName(), req.getContact()});
        }
        System.out.println("[applyGame] " + req.getGameName() + " / " + req.getContact());
        return ok(ApplyGameResponse.newBuilder().build());
    }

    private static AppServer.Reply ok(com.google.protobuf.Message answer) {
        return new AppServer.Reply(AppServer.Reply.OK, answer);
    }

    private static AppServer.Reply expired(com.google.protobuf.Message answer) {
        return new AppServer.Reply(AppServer.Reply.SESSION_EXPIRED, answer);
    }
}
