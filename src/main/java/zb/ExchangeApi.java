package zb;

import java.util.List;

import fb.UserInfoManager;
import g.NetCallback;
import proto.AccountExchangeRequest;
import proto.ConsignmentRequestBuilder;
import proto.GoodsItem;
import proto.SaleItem;
import request.NetworkExecutor;

/**
 * The account-trading calls. Each sends one AccountExchangeRequest, carrying the signed-in
 * user's uin, under the call's name; the answer is an AccountExchangeProto. Each returns false
 * when the call was not sent (no network).
 */
public final class ExchangeApi {

    private ExchangeApi() {
    }

    private static AccountExchangeRequest.Builder request() {
        return AccountExchangeRequest.newBuilder().setUin(UserInfoManager.getUserInfo().getUin());
    }

    private static boolean send(String call, AccountExchangeRequest.Builder request, NetCallback callback) {
        return NetworkExecutor.execute(call, request.build(), callback);
    }

    private static AccountExchangeRequest.Builder page(int start, int count) {
        return request().setStart(start).setCount(count);
    }

    /** The seller's income history, a page of it. */
    public static boolean query(int start, int count, NetCallback callback) {
        return send("exchangeIncomeHistory", page(start, count), callback);
    }

    /** The seller's total income and its explanation. */
    public static boolean income(NetCallback callback) {
        return send("exchangeIncome", request(), callback);
    }

    /** Goods on sale, sorted by sortType and matching keyword; official: the platform's picks only. */
    public static boolean goodsList(int start, int count, int sortType, String keyword, boolean official, NetCallback callback) {
        return send("goodsList", page(start, count).setSortType(sortType)
                .setKeyword(keyword == null ? "" : keyword).setOfficial(official), callback);
    }

    public static boolean hotWords(NetCallback callback) {
        return send("goodsHotWords", request(), callback);
    }

    public static boolean goodsDetail(long goodsId, NetCallback callback) {
        return send("goodsDetail", request().setGoodsId(goodsId), callback);
    }

    /** Goods of the same game as goodsId, for the detail page. */
    public static boolean similarGoods(long goodsId, int count, NetCallback callback) {
        return send("similarGoods", request().setGoodsId(goodsId).setCount(count), callback);
    }

    /** Places an order for the goods; the order comes back unpaid. */
    public static boolean createOrder(long goodsId, NetCallback callback) {
        return send("createOrder", request().setGoodsId(goodsId), callback);
    }

    /** Offers price (fen) for the goods. */
    public static boolean counterOffer(long goodsId, long price, NetCallback callback) {
        return send("counterOffer", request().setGoodsId(goodsId).setPrice(price), callback);
    }

    public static boolean vipTips(long goodsId, NetCallback callback) {
        return send("goodsVipTips", request().setGoodsId(goodsId), callback);
    }

    public static boolean orderDetail(String orderNumber, NetCallback callback) {
        return send("orderDetail", request().setOrderNumber(orderNumber == null ? "" : orderNumber), callback);
    }

    /** Pays the order with the channels (0 balance, else a payment channel). */
    public static boolean payOrder(long itemId, List<Integer> channelIds, NetCallback callback) {
        return send("payOrder", request().setItemId(itemId).addAllChannelIds(channelIds), callback);
    }

    /** Whether the order has been paid. */
    public static boolean checkPay(long itemId, NetCallback callback) {
        return send("checkPay", request().setItemId(itemId), callback);
    }

    public static boolean purchaseList(int start, int count, NetCallback callback) {
        return send("purchaseList", page(start, count), callback);
    }

    public static boolean cancelOrder(String orderNumber, NetCallback callback) {
        return send("cancelOrder", request().setOrderNumber(orderNumber == null ? "" : orderNumber), callback);
    }

    /** Comments on a finished purchase: type 1 good, 2 bad. */
    public static boolean comment(String orderNumber, int type, String text, NetCallback callback) {
        return send("commentOrder", request().setOrderNumber(orderNumber == null ? "" : orderNumber)
                .setCommentType(type).setCommentText(text == null ? "" : text), callback);
    }

    /** The user's listings; offerId, when not 0, puts the listing with that counter-offer first. */
    public static boolean saleList(long offerId, int start, int count, NetCallback callback) {
        return send("saleList", page(start, count).setOfferId(offerId), callback);
    }

    /** Updates a listing: its status (5 takes it off sale) or its item's price. */
    public static boolean updateSale(SaleItem saleItem, NetCallback callback) {
        return send("updateSale", request().setSaleItem(saleItem), callback);
    }

    public static boolean counterOffers(long goodsId, int start, int count, NetCallback callback) {
        return send("counterOfferList", page(start, count).setGoodsId(goodsId), callback);
    }

    /** The user's game accounts that can be sold, of one game when appId is not 0. */
    public static boolean saleAccounts(long appId, int start, int count, NetCallback callback) {
        return send("saleAccounts", page(start, count).setAppId(appId), callback);
    }

    /** Sends an SMS code to the user's bound phone. */
    public static boolean sendCode(int codeType, NetCallback callback) {
        return send("sendVerifyCode", request().setCodeType(codeType), callback);
    }

    /** Publishes goods once the SMS code checks out. */
    public static boolean publishGoods(GoodsItem goods, String code, NetCallback callback) {
        return send("publishGoods", request().setGoods(goods).setCode(code), callback);
    }

    public static boolean recycleGames(int start, int count, NetCallback callback) {
        return send("recycleGames", page(start, count), callback);
    }

    public static boolean recycleDetail(long appId, String gameUin, NetCallback callback) {
        return send("recycleDetail", request().setAppId(appId).setGameUin(gameUin == null ? "" : gameUin), callback);
    }

    public static boolean recycle(ConsignmentRequestBuilder consignment, NetCallback callback) {
        return send("recycleAccount", request().setConsignment(consignment), callback);
    }

    /** Recycles the account once the SMS code sent to the user's phone checks out. */
    public static boolean recycle(ConsignmentRequestBuilder consignment, String code, NetCallback callback) {
        return send("recycleAccount", request().setConsignment(consignment).setCode(code == null ? "" : code), callback);
    }

    public static boolean recycleRecords(int start, int count, NetCallback callback) {
        return send("recycleRecords", page(start, count), callback);
    }

    /** Redeems a recycled account (buys it back): the first call asks, the second (confirm) does it. */
    public static boolean redeem(long recordId, boolean confirm, NetCallback callback) {
        return send("recycleRedeem", request().setRecordId(recordId).setCodeType(confirm ? 1 : 0), callback);
    }

    public static boolean recycleResult(long recordId, NetCallback callback) {
        return send("recycleResult", request().setRecordId(recordId), callback);
    }
}
