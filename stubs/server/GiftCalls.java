// Stand-in for the app's server (not rebuilt here): the gift calls.
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import proto.GiftGroup;
import proto.GiftInfo;
import proto.GiftProto;
import proto.GiftRequest;
import proto.UserGetInfo;

/**
 * gameGifts (a game's gifts by group), receiveGift (hands out a code and counts the stock down),
 * myGifts (the user's claims, expired or not, newest first, after a cursor) and clearExpiredGifts.
 */
final class GiftCalls {
    private GiftCalls() {
    }

    static void register(HandlerRegistry registry, ServerState games, DetailState state) {
        registry.registerWithSession("gameGifts", GiftRequest.parser(), (req, session) -> gameGifts(games, state, req, DetailCalls.uinOf(games, session)));
        registry.registerWithSession("receiveGift", GiftRequest.parser(), (req, session) -> receiveGift(state, req, DetailCalls.uinOf(games, session), false));
        registry.registerWithSession("redeemGift", GiftRequest.parser(), (req, session) -> receiveGift(state, req, DetailCalls.uinOf(games, session), true));
        registry.registerWithSession("myGifts", GiftRequest.parser(), (req, session) -> myGifts(games, state, req, DetailCalls.uinOf(games, session)));
        registry.registerWithSession("clearExpiredGifts", GiftRequest.parser(), (req, session) -> clearExpired(state, req, DetailCalls.uinOf(games, session)));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static AppServer.Reply gameGifts(ServerState games, DetailState state, GiftRequest req, long uin) {
        GiftProto.Builder answer = GiftProto.newBuilder();
        synchronized (state) {
            for (GiftGroup.Builder group : state.gifts.getOrDefault(req.getGameId(), new ArrayList<>())) {
                GiftGroup.Builder shown = GiftGroup.newBuilder().setLabel(group.getLabel());
                for (GiftInfo gift : group.getGiftList()) {
                    shown.addGift(withGame(games, state, gift, uin));
                }
                answer.addGroup(shown);
            }
        }
        return new AppServer.Reply(AppServer.Reply.OK, answer.build());
    }

    /** The gift with its game and the user's claim of it, if any (status 2 then). */
    private static GiftInfo withGame(ServerState games, DetailState state, GiftInfo gift, long uin) {
        GiftInfo.Builder b = gift.toBuilder();
        proto.SoftData game = games.game(state.gameOf(gift.getGiftId()));
        if (game != null) {
            b.setGameInfo(DetailCalls.detailOf(games, state, game));
        }
        for (DetailState.Claim c : state.claims.getOrDefault(uin, new ArrayList<>())) {
            if (c.giftId == gift.getGiftId()) {
                b.setStatus(2).clearUserGetInfo().addUserGetInfo(c.info);
            }
        }
        return b.build();
    }

    /**
     * Claims a gift: a code is handed out and the stock counted down. Shop gifts (type 4, status 3)
     * are redeemed for their points, and only through redeemGift; the others only through receiveGift.
     */
    private static AppServer.Reply receiveGift(DetailState state, GiftRequest req, long uin, boolean shop) {
        if (uin == 0) {
            return new AppServer.Reply(AppServer.Reply.SESSION_EXPIRED, null);
        }
        synchronized (state) {
            GiftInfo.Builder gift = state.gift(req.getGiftId());
            String refused = null;
            if (gift == null) {
                refused = "礼包不存在";
            } else if (shop != (gift.getType() == 4 && gift.getStatus() == 3)) {
                refused = shop ? "该礼包不在兑换商城" : "礼包请前往活跃度兑换商城领取";
            } else if (req.getGameId() > 0 && state.gameOf(gift.getGiftId()) != req.getGameId()) {
                refused = "礼包不属于该游戏";
            } else if (state.claims.getOrDefault(uin, new ArrayList<>()).stream()
                    .anyMatch(c -> c.giftId == req.getGiftId())) {
                refused = "已领取过该礼包";
            } else if (gift.getRemainNum() <= 0) {
                refused = "礼包已领完";
            }
            if (refused != null) {
                return new AppServer.Reply(AppServer.Reply.OK, GiftProto.newBuilder().setResult(1).setErrMsg(refused).build());
            }
            gift.setRemainNum(gift.getRemainNum() - 1);
            if (gift.getRemainNum() == 0 && !shop) {
                gift.setStatus(4);
            }
            long order = state.nextOrder();
            String code = String.format(Locale.ROOT, "G%d-%06d", gift.getGiftId(),
                    (gift.getTotalNum() - gift.getRemainNum()) * 7919 % 1000000);
            UserGetInfo claim = UserGetInfo.newBuilder().setTime(now()).setCode(code).setOrder(order).build();
            state.claims.computeIfAbsent(uin, k -> new ArrayList<>()).add(new DetailState.Claim(gift.getGiftId(), claim));
            return new AppServer.Reply(AppServer.Reply.OK, GiftProto.newBuilder().setCode(code).setAmount(shop ? gift.getPoints() : 0)
                    .addGift(gift.build().toBuilder().setStatus(2).clearUserGetInfo().addUserGetInfo(claim)).build());
        }
    }

    /** The claims of one side (past the exchange end or not) with an order below the cursor (0: from the newest). */
    private static AppServer.Reply myGifts(ServerState games, DetailState state, GiftRequest req, long uin) {
        if (uin == 0) {
            return new AppServer.Reply(AppServer.Reply.SESSION_EXPIRED, null);
        }
        GiftProto.Builder answer = GiftProto.newBuilder();
        synchronized (state) {
            List<DetailState.Claim> mine = new ArrayList<>(state.claims.getOrDefault(uin, new ArrayList<>()));
            mine.sort(Comparator.comparingLong((DetailState.Claim c) -> c.info.getOrder()).reversed());
            int count = req.getCount() > 0 ? req.getCount() : GameCalls.DEFAULT_PAGE;
            for (DetailState.Claim c : mine) {
                GiftInfo.Builder gift = state.gift(c.giftId);
                if (gift == null || (req.getOrder() > 0 && c.info.getOrder() >= req.getOrder())
                        || expired(gift) != req.getExpired() || answer.getGiftCount() >= count) {
                    continue;
                }
                answer.addGift(withGame(games, state, gift.build(), uin).toBuilder()
                        .clearUserGetInfo().addUserGetInfo(c.info));
            }
        }
        return new AppServer.Reply(AppServer.Reply.OK, answer.build());
    }

    private static boolean expired(GiftInfo.Builder gift) {
        return gift.getExchangeEndTime() > 0 && gift.getExchangeEndTime() < now();
    }

    private static AppServer.Reply clearExpired(DetailState state, GiftRequest req, long uin) {
        if (uin == 0) {
            return new AppServer.Reply(AppServer.Reply.SESSION_EXPIRED, null);
        }
        synchronized (state) {
            state.claims.getOrDefault(uin, new ArrayList<>()).removeIf(c -> {
                GiftInfo.Builder gift = state.gift(c.giftId);
                return gift == null || expired(gift);
            });
        }
        return new AppServer.Reply(AppServer.Reply.OK, GiftProto.newBuilder().setResult(0).build());
    }
}
