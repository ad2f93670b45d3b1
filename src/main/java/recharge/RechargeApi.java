package recharge;

import fb.UserInfoManager;
import g.NetCallback;
import net.NetResult;
import proto.BillRequest;
import request.NetworkExecutor;

/**
 * The recharge order's state (a RechargeResponse): asked blocking by the QR page's poller, or
 * with a callback by the pay web page when the user comes back from paying.
 */
public final class RechargeApi {

    private RechargeApi() {
    }

    private static BillRequest.Builder request(String orderId) {
        return BillRequest.newBuilder().setUin(UserInfoManager.getUserInfo().getUin())
                .setOrderId(orderId == null ? "" : orderId);
    }

    /** Blocking: call off the main thread. */
    public static NetResult queryRechargeStatus(String orderId, String payId) {
        return NetworkExecutor.call("queryRecharge", request(orderId).setPayId(payId == null ? "" : payId).build());
    }

    public static boolean checkRechargeState(String orderId, int discountType, NetCallback callback) {
        return NetworkExecutor.execute("checkRecharge", request(orderId).setDiscountType(discountType).build(), callback);
    }
}
