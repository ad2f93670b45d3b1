/*
 * Builds a BillRequest from the current user's uin and sends it as call "rechargeConfig". The
 * answer reaches the caller's callback through a wrapper, which first stores the channel ids of a
 * successful RechargeResponse in GamePayManager.
 */
package request;

import fb.UserInfoManager;
import g.NetCallback;
import net.NetResult;
import payment.GamePayManager;
import proto.BillRequest;
import proto.RechargeResponse;

/** The recharge's pay config (a RechargeResponse): its nonce, coin price and channels. */
public final class NetworkUtil {

    private NetworkUtil() {
    }

    /** The channels answered are handed to GamePayManager before the callback hears of them. */
    public static boolean requestPayConfig(String source, NetCallback callback) {
        BillRequest request = BillRequest.newBuilder().setUin(UserInfoManager.getUserInfo().getUin()).build();
        // False means no network: nothing was sent and neither callback will be called.
        return NetworkExecutor.execute("rechargeConfig", request, new NetCallback() {
            @Override
            public void onProgress(int current, int total) {
                callback.onProgress(current, total);
            }

            @Override
            public void onResponse(NetResult result) {
                // Only a SUCCESS whose data parsed as a RechargeResponse sets the channels. Any
                // other code or reply, including null data when no Reply-Type came back, passes
                // through unchanged.
                if (result.code == NetResult.SUCCESS && result.data instanceof RechargeResponse) {
                    GamePayManager.getInstance().setChannelIds(
                            ((RechargeResponse) result.data).getRechargeConfig().getChannelIdsList());
                }
                callback.onResponse(result);
            }

            @Override
            public void onFailure(NetResult result) {
                callback.onFailure(result);
            }
        });
    }
}
