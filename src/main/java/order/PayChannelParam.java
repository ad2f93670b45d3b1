package order;

import android.app.Activity;

/**
 * What one payment of a recharge is made with: the pay session, the channel, the amount in yuan,
 * the pay config's extra, and the server's order (prepay id, nonce, order id, pay page).
 */
public class PayChannelParam {
    public final String sessionId;
    public int channelId;
    public float amount;
    public String payExtra;
    public String prepayId;
    public String nonceStr;
    public String orderId;
    public String payId;
    public String payUrl;
    public int itemCount;
    public Activity activity;

    public PayChannelParam(String sessionId) {
        this.sessionId = sessionId;
    }
}
