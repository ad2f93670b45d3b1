package payapi;

import fb.UserInfoManager;
import g.NetCallback;
import proto.BillRequest;
import request.NetworkExecutor;

/** The state of an order paid on a web or H5 page (a RechargeResponse). */
public final class NetworkUtil {

    private NetworkUtil() {
    }

    public static boolean requestPayResult(String orderId, NetCallback callback) {
        return NetworkExecutor.execute("payResult", BillRequest.newBuilder()
                .setUin(UserInfoManager.getUserInfo().getUin()).setOrderId(orderId == null ? "" : orderId).build(), callback);
    }
}
