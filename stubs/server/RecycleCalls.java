// Stand-in for the app's server (not rebuilt here): the recycling of game accounts.
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import proto.AccountDetailSuccess;
import proto.AccountExchangeRequest;
import proto.AccountExchangeRes;
import proto.AccountRecycleDetail;
import proto.ConsignmentRequestBuilder;
import proto.MyRecycleGame;
import proto.RecycleAccount;
import proto.RecycleGameUin;
import proto.RecycleLogItem;
import proto.RecycleVoucher;
import proto.RecycleVoucherSoftData;
import proto.SoftData;

/**
 * The platform takes a user's game account back for vouchers: universal vouchers worth the
 * voucher rate of the account's real recharge, and transfer coupons for the same game worth the
 * coupon rate. An account on consignment (an area given) is sold on for the user. A recycled
 * account can be redeemed (bought back) from the user's balance for what it was recycled for.
 * Record states: 1 recycled, 6 on consignment, 4 redeemed.
 */
final class RecycleCalls {
    static final int RECYCLED = 1;
    static final int CONSIGNED = 6;
    static final int REDEEMED = 4;
    /** How many days the vouchers of a recycled account stay valid. */
    static final int VALID_DAYS = 30;
    /** A universal voucher's face value, in yuan; the rest of the value makes one smaller voucher. */
    static final double VOUCHER_UNIT = 10;

    private final ExchangeCalls exchange;
    private final Map<Long, Log> logs = new LinkedHashMap<>();

    private static final class Log {
        long id;
        long uin;
        ExchangeCalls.Account account;
        int state;
        long timestamp;
        double voucher;
        double coupon;
    }

    private RecycleCalls(ExchangeCalls exchange) {
        this.exchange = exchange;
    }

    static void register(ExchangeCalls exchange) {
        RecycleCalls calls = new RecycleCalls(exchange);
        HandlerRegistry registry = exchange.registry;
        exchange.on(registry, "recycleGames", calls::games);
        exchange.on(registry, "recycleDetail", calls::detail);
        exchange.on(registry, "recycleAccount", calls::recycle);
        exchange.on(registry, "recycleRecords", calls::records);
        exchange.on(registry, "recycleRedeem", calls::redeem);
        exchange.on(registry, "recycleResult", calls::result);
    }

    private SoftData game(long id) {
        return exchange.gamesState().game(id);
    }

    private boolean recycled(ExchangeCalls.Account a) {
        return logs.values().stream().anyMatch(l -> l.account == a && l.state != REDEEMED);
    }

    private ExchangeCalls.Account own(long uin, long appId, String gameUin) {
        for (ExchangeCalls.Account a : exchange.accounts) {
            if (a.uin == uin && a.game == appId && a.info.getGameUin().equals(gameUin)) {
                return a;
            }
        }
        return null;
    }

    private RecycleAccount value(ExchangeCalls.Account a) {
        double recharge = a.info.getRealRecharge();
        return RecycleAccount.newBuilder().setGameUinInfo(a.info)
                .setVoucherValue(round(recharge * exchange.voucherRate))
                .setConvertCouponValue(round(recharge * exchange.couponRate)).build();
    }

    private static double round(double yuan) {
        return Math.round(yuan * 100) / 100.0;
    }

    /** The user's games with the accounts not recycled now, each with what recycling it gives. */
    private AppServer.Reply games(AccountExchangeRequest req, AccountExchangeRes.Builder res) {
        if (req.getUin() == 0) {
            return ExchangeCalls.notLoggedIn();
        }
        Map<Long, MyRecycleGame.Builder> byGame = new LinkedHashMap<>();
        for (ExchangeCalls.Account a : exchange.accounts) {
            if (a.uin != req.getUin() || recycled(a)) {
                continue;
            }
            MyRecycleGame.Builder g = byGame.computeIfAbsent(a.game, id -> MyRecycleGame.newBuilder().setSoftData(game(id)));
            g.addAccounts(value(a)).setAccountCount(g.getAccountsCount());
        }
        List<MyRecycleGame> all = new ArrayList<>();
        byGame.values().forEach(g -> all.add(g.build()));
        return ExchangeCalls.ok(res.addAllRecycleGames(ExchangeCalls.page(all, req)).setTotal(all.size()));
    }

    /** Universal vouchers of VOUCHER_UNIT each, and one of the remainder; usable from twice their value. */
    private static List<RecycleVoucher> vouchers(double value) {
        List<RecycleVoucher> list = new ArrayList<>();
        int whole = (int) (value / VOUCHER_UNIT);
        if (whole > 0) {
            list.add(voucher(VOUCHER_UNIT, whole));
        }
        double rest = round(value - whole * VOUCHER_UNIT);
        if (rest >= 1) {
            list.add(voucher(rest, 1));
        }
        return list;
    }

    private static RecycleVoucher voucher(double amount, int count) {
        return RecycleVoucher.newBuilder().setAmount(amount).setMinOrder(amount * 2).setCount(count)
                .setState(1).setValidDays(VALID_DAYS).build();
    }

    private AppServer.Reply detail(AccountExchangeRequest req, AccountExchangeRes.Builder res) {
        if (req.getUin() == 0) {
            return ExchangeCalls.notLoggedIn();
        }
        ExchangeCalls.Account a = own(req.getUin(), req.getAppId(), req.getGameUin());
        if (a == null || recycled(a)) {
            return ExchangeCalls.refuse(1, "没有该小号");
        }
        RecycleAccount value = value(a);
        List<RecycleVoucher> universal = vouchers(value.getVoucherValue());
        AccountRecycleDetail.Builder detail = AccountRecycleDetail.newBuilder().setSoftData(game(a.game))
                .setGameUinInfo(a.info).setAccountInfo(value)
                .setUniversalGameVoucherCount(universal.stream().mapToInt(RecycleVoucher::getCount).sum())
                .addAllUniversalGameVoucherList(universal);
        if (!universal.isEmpty()) {
            // The game itself takes its transfer coupons, not universal vouchers.
            detail.addNotSupportGameNameList(game(a.game).getBase().getAppName());
        }
        if (value.getConvertCouponValue() >= 1) {
            detail.setTransformGameVoucherCount(1).addTransformGameVoucherList(RecycleVoucherSoftData.newBuilder()
                    .setSoftData(game(a.game)).addVoucherList(voucher(value.getConvertCouponValue(), 1)));
        }
        return ExchangeCalls.ok(res.setRecycleDetail(AccountDetailSuccess.newBuilder().setDetailData(detail)));
    }

    private AppServer.Reply recycle(AccountExchangeRequest req, AccountExchangeRes.Builder res) {
        if (req.getUin() == 0) {
            return ExchangeCalls.notLoggedIn();
        }
        ConsignmentRequestBuilder asked = req.getConsignment();
        if (req.hasCode()) {
            if (!req.getCode().equals(exchange.codes.get(req.getUin()))) {
                return ExchangeCalls.refuse(1, "验证码错误");
            }
            exchange.codes.remove(req.getUin());
        }
        ExchangeCalls.Account a = own(req.getUin(), asked.getGameUinInfo().getAppId(), asked.getGameUinInfo().getGameUin());
        if (a == null || recycled(a)) {
            return ExchangeCalls.refuse(1, "没有该小号");
        }
        if (!a.info.getCanRecycle()) {
            return ExchangeCalls.refuse(1, "该小号暂不满足回收条件");
        }
        RecycleAccount value = value(a);
        Log log = new Log();
        log.id = exchange.newId();
        log.uin = req.getUin();
        log.account = a;
        log.state = asked.getArea().trim().isEmpty() ? RECYCLED : CONSIGNED;
        log.timestamp = ExchangeCalls.now();
        log.voucher = value.getVoucherValue();
        log.coupon = value.getConvertCouponValue();
        logs.put(log.id, log);
        return ExchangeCalls.ok(res.addRecycleLogs(item(log)));
    }

    private RecycleLogItem item(Log log) {
        return RecycleLogItem.newBuilder().setId(log.id).setSoftData(game(log.account.game)).setTimestamp(log.timestamp)
                .setState(log.state).setGameUin(RecycleGameUin.newBuilder().setGameUinInfo(log.account.info)
                        .setVoucher(log.voucher).setConvertCoupon(log.coupon)).build();
    }

    private AppServer.Reply records(AccountExchangeRequest req, AccountExchangeRes.Builder res) {
        if (req.getUin() == 0) {
            return ExchangeCalls.notLoggedIn();
        }
        List<RecycleLogItem> mine = new ArrayList<>();
        logs.values().stream().filter(l -> l.uin == req.getUin())
                .sorted(Comparator.comparingLong((Log l) -> l.id).reversed()).forEach(l -> mine.add(item(l)));
        return ExchangeCalls.ok(res.addAllRecycleLogs(ExchangeCalls.page(mine, req)).setTotal(mine.size()));
    }

    /**
     * Redeeming costs what the account was recycled for, from the balance. Asked (code_type 0):
     * type 1 and the price to confirm, or 2 when the balance is short. Confirmed (code_type 1):
     * the balance pays and the account is the user's again.
     */
    private AppServer.Reply redeem(AccountExchangeRequest req, AccountExchangeRes.Builder res) {
        if (req.getUin() == 0) {
            return ExchangeCalls.notLoggedIn();
        }
        Log log = logs.get(req.getRecordId());
        if (log == null || log.uin != req.getUin() || log.state == REDEEMED) {
            return ExchangeCalls.refuse(1, "该记录不能赎回");
        }
        double cost = round(log.voucher + log.coupon);
        double balance = exchange.balance(req.getUin());
        if (balance < cost) {
            String why = String.format(Locale.ROOT, "赎回需%.2f元，当前余额%.2f元，请先充值", cost, balance);
            return req.getCodeType() == 1 ? ExchangeCalls.refuse(1, why) : ExchangeCalls.ok(res.setRedeemType(2).setExplanation(why));
        }
        if (req.getCodeType() != 1) {
            return ExchangeCalls.ok(res.setRedeemType(1).setExplanation(
                    String.format(Locale.ROOT, "赎回该小号将从余额扣除%.2f元，回收所得的代金券同时收回，确定赎回吗？", cost)));
        }
        exchange.setBalance(req.getUin(), round(balance - cost));
        log.state = REDEEMED;
        return ExchangeCalls.ok(res.setRedeemType(1).addRecycleLogs(item(log)));
    }

    private AppServer.Reply result(AccountExchangeRequest req, AccountExchangeRes.Builder res) {
        if (req.getUin() == 0) {
            return ExchangeCalls.notLoggedIn();
        }
        Log log = logs.get(req.getRecordId());
        if (log == null || log.uin != req.getUin()) {
            return ExchangeCalls.refuse(1, "没有该记录");
        }
        return ExchangeCalls.ok(res.addRecycleLogs(item(log)));
    }
}
