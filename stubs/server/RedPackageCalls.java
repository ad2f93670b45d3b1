// Stand-in for the app's server (not rebuilt here): the group chat's red packages, seeded from
// stubs/server-red-package.json (the red packages in the groups' messages, the password red packets
// of the banners, and the red packages each game's players hold to send on).
package server;

import android.os.Handler;
import android.os.Looper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import f.GainRecordItem;
import f.HeldRedPackage;
import f.RedPackageRequest;
import f.RedPackageResponse;
import f.SendRedPackageRequest;
import f.SendRedPackageResponse;
import f.WalletGame;
import f.WalletGamesRequest;
import f.WalletGamesResponse;
import f.WalletGroup;
import f.WalletGroupsRequest;
import f.WalletGroupsResponse;

/**
 * grabRedPackage (claim a share of a red package: the remaining amount split over the remaining
 * shares, once per user), redPackageDetail (what the user got and who got what), claimKouLing (a
 * password red packet: the password must match the banner's), redPackageGames (the wallet by game,
 * paged), redPackageGroups (one game's held red packages by kind) and sendRedPackage (sends held
 * red packages into the game's group with a wish; nothing is paid: held packages are used up).
 */
final class RedPackageCalls {
    static final String DATA_FILE = "stubs/server-red-package.json";
    static final long DAY = 24 * 60 * 60 * 1000L;

    /** A red package that members claim shares of. */
    static final class Pack {
        long id;
        long groupId;
        int bannerId;
        String kouLing = "";
        String title = "";
        int rewardType;
        long total;
        int count;
        long expiresAt;
        String tip = "";
        List<String> replies = new ArrayList<>();
        /** Who took what, in order: the key is the taker's uin (seeded takers have negative keys). */
        final LinkedHashMap<Long, GainRecordItem> taken = new LinkedHashMap<>();
        final Map<Long, Long> money = new HashMap<>();

        long remaining() {
            long sum = 0;
            for (long m : money.values()) {
                sum += m;
            }
            return total - sum;
        }
    }

    /** A red package the user holds, of a kind, until it expires. */
    static final class Held {
        long id;
        int type;
        long gainTime;
        long invalidTime;
    }

    static final class Game {
        long appId;
        long gameId;
        String name = "";
        final List<Held> held = new ArrayList<>();
        final Map<Integer, Integer> expired = new HashMap<>();
    }

    private final ChatCalls chat;
    /** The senders of red packages, named on their cards. */
    private final AccountCalls.Accounts accounts;
    private final Map<Long, Pack> packs = new LinkedHashMap<>();
    private final Map<Integer, Pack> kouLings = new HashMap<>();
    private final Map<Long, Game> games = new LinkedHashMap<>();
    private final Map<Integer, String> typeNames = new HashMap<>();
    private long nextId = 20000;

    private RedPackageCalls(JSONObject data, ChatCalls chat, AccountCalls.Accounts accounts) throws JSONException {
        this.chat = chat;
        this.accounts = accounts;
        long now = System.currentTimeMillis();
        JSONArray list = data.getJSONArray("redPackages");
        for (int i = 0; i < list.length(); i++) {
            Pack p = pack(list.getJSONObject(i), now);
            p.id = list.getJSONObject(i).getLong("id");
            packs.put(p.id, p);
        }
        JSONArray kl = data.getJSONArray("kouLingRedPackages");
        for (int i = 0; i < kl.length(); i++) {
            JSONObject o = kl.getJSONObject(i);
            Pack p = pack(o, now);
            p.bannerId = o.getInt("bannerId");
            p.kouLing = o.getString("kouLing");
            kouLings.put(p.bannerId, p);
        }
        JSONObject wallet = data.getJSONObject("wallet");
        JSONObject names = wallet.getJSONObject("typeNames");
        for (String key : names.keySet()) {
            typeNames.put(Integer.parseInt(key), names.getString(key));
        }
        JSONArray gameList = wallet.getJSONArray("games");
        for (int i = 0; i < gameList.length(); i++) {
            JSONObject o = gameList.getJSONObject(i);
            Game g = new Game();
            g.appId = o.getLong("appId");
            g.gameId = o.getLong("gameId");
            g.name = o.getString("name");
            JSONArray held = o.getJSONArray("held");
            for (int j = 0; j < held.length(); j++) {
                JSONObject h = held.getJSONObject(j);
                int type = h.getInt("type");
                for (int k = 0; k < h.optInt("count"); k++) {
                    Held one = new Held();
                    one.id = nextId++;
                    one.type = type;
                    one.gainTime = now - h.optLong("gainMinutesAgo") * 60_000L;
                    one.invalidTime = one.gainTime + h.optLong("validDays") * DAY;
                    g.held.add(one);
                }
                g.expired.merge(type, h.optInt("expired"), Integer::sum);
            }
            games.put(g.appId, g);
        }
    }

    private Pack pack(JSONObject o, long now) throws JSONException {
        Pack p = new Pack();
        p.groupId = o.optLong("groupId");
        p.title = o.optString("title");
        p.rewardType = o.optInt("rewardType");
        p.total = o.optLong("total");
        p.count = o.optInt("count");
        p.expiresAt = o.has("expiresInMinutes") ? now + o.getLong("expiresInMinutes") * 60_000L : Long.MAX_VALUE;
        p.tip = o.optString("tip");
        JSONArray replies = o.optJSONArray("replies");
        for (int i = 0; replies != null && i < replies.length(); i++) {
            p.replies.add(replies.getString(i));
        }
        JSONArray taken = o.optJSONArray("taken");
        for (int i = 0; taken != null && i < taken.length(); i++) {
            JSONObject t = taken.getJSONObject(i);
            long key = -(i + 1);
            p.money.put(key, t.getLong("money"));
            p.taken.put(key, GainRecordItem.newBuilder().setNickName(t.getString("nickName"))
                    .setReward(reward(p.rewardType, t.getLong("money"))).build());
        }
        return p;
    }

    static void register(HandlerRegistry registry, ChatCalls chat, AccountCalls.Accounts accounts) throws IOException {
        RedPackageCalls calls;
        try {
            calls = new RedPackageCalls(new JSONObject(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8)), chat, accounts);
        } catch (JSONException e) {
            throw new IOException("bad data file " + DATA_FILE, e);
        }
        registry.register("grabRedPackage", RedPackageRequest.parser(), req -> calls.open(req, true));
        registry.register("redPackageDetail", RedPackageRequest.parser(), req -> calls.open(req, false));
        registry.register("claimKouLing", RedPackageRequest.parser(), calls::claimKouLing);
        registry.register("redPackageGames", WalletGamesRequest.parser(), calls::wallet);
        registry.register("redPackageGroups", WalletGroupsRequest.parser(), calls::groups);
        registry.register("sendRedPackage", SendRedPackageRequest.parser(), calls::send);
    }

    private synchronized AppServer.Reply open(RedPackageRequest req, boolean claim) {
        if (!ChatCalls.loggedIn(req.getUser())) {
            return ChatCalls.expired(RedPackageResponse.newBuilder().setErrorMsg("请先登录").build());
        }
        Pack p = packs.get(req.getRedPackageId());
        if (p == null) {
            return ChatCalls.rejected(RedPackageResponse.newBuilder().setErrorMsg("红包不存在").build());
        }
        return ChatCalls.ok(take(p, req.getUser().getUin(), claim));
    }

    private synchronized AppServer.Reply claimKouLing(RedPackageRequest req) {
        if (!ChatCalls.loggedIn(req.getUser())) {
            return ChatCalls.expired(RedPackageResponse.newBuilder().setErrorMsg("请先登录").build());
        }
        Pack p = kouLings.get(req.getBannerId());
        if (p == null || !p.kouLing.equals(req.getKouLing().trim())) {
            return ChatCalls.rejected(RedPackageResponse.newBuilder().setErrorMsg("口令不正确").build());
        }
        return ChatCalls.ok(take(p, req.getUser().getUin(), req.getClaim()));
    }

    /** The user's share: taken now when claiming and shares are left, else what was taken before. */
    private RedPackageResponse take(Pack p, long uin, boolean claim) {
        RedPackageResponse.Builder answer = RedPackageResponse.newBuilder().setTip(p.tip).addAllReply(p.replies);
        Long before = p.money.get(uin);
        if (before != null) {
            answer.setStatus(2).setRewardType(p.rewardType).setMoney(before);
        } else if (!claim) {
            answer.setStatus(0).setRewardType(p.rewardType);
        } else if (System.currentTimeMillis() > p.expiresAt) {
            answer.setStatus(1).setRewardType(3);
        } else if (p.taken.size() >= p.count) {
            answer.setStatus(1).setRewardType(0);
        } else {
            int left = p.count - p.taken.size();
            long share = left == 1 ? p.remaining() : p.remaining() / left;
            p.money.put(uin, share);
            // The claimer's nickname and avatar from the account; a chat member with none is named by the uin.
            AccountCalls.User claimer = accounts.byUin(uin);
            GainRecordItem.Builder record = claimer == null ? GainRecordItem.newBuilder().setNickName("玩家" + uin)
                    : GainRecordItem.newBuilder().setNickName(claimer.nickName).setAvatar(claimer.headImgUrl);
            p.taken.put(uin, record.setReward(reward(p.rewardType, share)).build());
            answer.setStatus(1).setRewardType(p.rewardType).setMoney(share);
        }
        return answer.addAllRecord(p.taken.values()).setLeftCount(p.count - p.taken.size()).build();
    }

    static String reward(int rewardType, long money) {
        switch (rewardType) {
            case 1:
                return String.format("%.2f元代金券", money / 100.0);
            case 2:
                return String.format("%.2f福利币", money / 100.0);
            default:
                return "+" + money + "活跃值";
        }
    }

    private synchronized AppServer.Reply wallet(WalletGamesRequest req) {
        if (!ChatCalls.loggedIn(req.getUser())) {
            return ChatCalls.expired(WalletGamesResponse.newBuilder().setErrorMsg("请先登录").build());
        }
        List<Game> all = new ArrayList<>(games.values());
        int count = req.getCount() > 0 ? req.getCount() : 20;
        int from = Math.max(0, (Math.max(1, req.getPage()) - 1) * count);
        WalletGamesResponse.Builder answer = WalletGamesResponse.newBuilder();
        long now = System.currentTimeMillis();
        for (int i = from; i < Math.min(all.size(), from + count); i++) {
            Game g = all.get(i);
            answer.addGame(WalletGame.newBuilder().setAppId(g.appId).setGameId(g.gameId).setGameName(g.name)
                    .setLuxuryCount(held(g, 2, now)).setMysticCount(held(g, 1, now)).setSupremeCount(held(g, 3, now)));
        }
        return ChatCalls.ok(answer.setHasMore(from + count < all.size()).build());
    }

    private static int held(Game g, int type, long now) {
        int n = 0;
        for (Held h : g.held) {
            if (h.type == type && h.invalidTime > now) {
                n++;
            }
        }
        return n;
    }

    private synchronized AppServer.Reply groups(WalletGroupsRequest req) {
        if (!ChatCalls.loggedIn(req.getUser())) {
            return ChatCalls.expired(WalletGroupsResponse.newBuilder().setErrorMsg("请先登录").build());
        }
        Game g = games.get(req.getAppId());
        if (g == null) {
            return ChatCalls.rejected(WalletGroupsResponse.newBuilder().setErrorMsg("没有该游戏的红包").build());
        }
        long now = System.currentTimeMillis();
        WalletGroupsResponse.Builder answer = WalletGroupsResponse.newBuilder().setGameName(g.name);
        for (int type = 1; type <= 3; type++) {
            WalletGroup.Builder group = WalletGroup.newBuilder().setType(type).setName(typeNames.getOrDefault(type, ""));
            int expiredCount = g.expired.getOrDefault(type, 0);
            for (Held h : g.held) {
                if (h.type != type) {
                    continue;
                }
                if (h.invalidTime > now) {
                    group.addItem(HeldRedPackage.newBuilder().setId(h.id).setGainTime(h.gainTime).setInvalidTime(h.invalidTime));
                } else {
                    expiredCount++;
                }
            }
            answer.addGroup(group.setExpiredCount(expiredCount));
        }
        return ChatCalls.ok(answer.build());
    }

    private synchronized AppServer.Reply send(SendRedPackageRequest req) {
        if (!ChatCalls.loggedIn(req.getUser())) {
            return ChatCalls.expired(SendRedPackageResponse.newBuilder().setErrorMsg("请先登录").build());
        }
        Game g = games.get(req.getAppId());
        long now = System.currentTimeMillis();
        if (g == null || req.getCount() <= 0 || held(g, req.getType(), now) < req.getCount()) {
            return ChatCalls.rejected(SendRedPackageResponse.newBuilder().setErrorMsg("可发送的红包不足").build());
        }
        long groupId = chat.groupOfGame(req.getGameId(), req.getUser().getUin());
        if (groupId == 0) {
            return ChatCalls.ok(SendRedPackageResponse.newBuilder().setNotInGroup(true).build());
        }
        // The soonest to expire go first.
        g.held.sort((a, b) -> Long.compare(a.invalidTime, b.invalidTime));
        int sent = 0;
        for (int i = 0; i < g.held.size() && sent < req.getCount(); ) {
            Held h = g.held.get(i);
            if (h.type == req.getType() && h.invalidTime > now) {
                g.held.remove(i);
                sent++;
            } else {
                i++;
            }
        }
        Pack p = new Pack();
        p.id = nextId++;
        p.groupId = groupId;
        p.title = req.getWish().isEmpty() ? typeNames.getOrDefault(req.getType(), "红包") : req.getWish();
        p.rewardType = 2;
        p.count = sent;
        p.total = 100L * sent;
        p.expiresAt = now + DAY;
        p.tip = "福利币已放入你的账户";
        packs.put(p.id, p);
        deliver(p, req);
        return ChatCalls.ok(SendRedPackageResponse.newBuilder().setSent(sent).setRedPackageId(p.id).build());
    }

    /** The IM brings the sent red package into the group as the sender's message, with the sender on its card (on the app's main thread). */
    private void deliver(Pack p, SendRedPackageRequest req) {
        try {
            AccountCalls.User sender = accounts.byUin(req.getUser().getUin());
            String json = new JSONObject().put("type", 3).put("data", new JSONObject().put("id", p.id)
                    .put("redPackageType", req.getType()).put("userName", sender.nickName).put("headUrl", sender.headImgUrl)
                    .put("userDesc", "发了一个" + typeNames.getOrDefault(req.getType(), "红包"))
                    .put("wish", p.title).put("gameId", req.getGameId())).toString();
            MsgService im = NIMClient.getService(MsgService.class);
            IMMessage message = new IMMessage(chat.nimIdOf(p.groupId), SessionTypeEnum.Team, MsgTypeEnum.custom, null,
                    im.parseAttachment(json), System.currentTimeMillis());
            message.setStatus(MsgStatusEnum.success);
            new Handler(Looper.getMainLooper()).post(() -> im.saveMessageToLocal(message, true));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
