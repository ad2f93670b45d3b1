package pf;

import fb.UserInfoManager;
import g.NetCallback;
import proto.BillRequest;
import request.NetworkExecutor;

/**
 * The bill, income and withdraw calls. Each sends one BillRequest under the call's name; the
 * answer is a PayProto (result 0, or the reason in msg). Each returns false when the call was not
 * sent (no network).
 */
public final class BillApi {

    private BillApi() {
    }

    private static BillRequest.Builder request() {
        return BillRequest.newBuilder().setUin(UserInfoManager.getUserInfo().getUin());
    }

    private static BillRequest.Builder page(int page, int pageSize) {
        return request().setStart(page * pageSize).setCount(pageSize);
    }

    private static boolean send(String call, BillRequest.Builder request, NetCallback callback) {
        return NetworkExecutor.execute(call, request.build(), callback);
    }

    /** Clears the recharge tab of the bill. */
    public static boolean clearIncomeRecords(NetCallback callback) {
        return send("clearRechargeBills", request(), callback);
    }

    /** Clears the consume tab of the bill. */
    public static boolean clearOutlayRecords(NetCallback callback) {
        return send("clearConsumeBills", request(), callback);
    }

    public static boolean rechargeBills(int page, int pageSize, NetCallback callback) {
        return send("billRecharge", page(page, pageSize), callback);
    }

    public static boolean consumeBills(int page, int pageSize, NetCallback callback) {
        return send("billConsume", page(page, pageSize), callback);
    }

    /** The income balance, total income, total withdrawn and the tips. */
    public static boolean incomeSummary(NetCallback callback) {
        return send("incomeSummary", request(), callback);
    }

    public static boolean incomeRecords(int page, int pageSize, NetCallback callback) {
        return send("incomeRecords", page(page, pageSize), callback);
    }

    public static boolean withdrawRecords(int page, int pageSize, NetCallback callback) {
        return send("withdrawRecords", page(page, pageSize), callback);
    }

    /** The withdrawable balance and the preset amounts. */
    public static boolean withdrawInfo(NetCallback callback) {
        return send("withdrawInfo", request(), callback);
    }

    /** Withdraws fen to the bound WeChat. */
    public static boolean withdraw(long fen, NetCallback callback) {
        return send("withdraw", request().setWithdrawFen(fen), callback);
    }
}
