package ie;

import com.ll.llgame.module.pay.api.GPSDKGamePayment;

/**
 * Stand-in for the payment SDK (not served; a billing service): what a pay channel is asked to
 * pay, the payment and the server's pay token.
 */
public class PayChannelParam {
    public final GPSDKGamePayment payment;
    public final String payToken;

    public PayChannelParam(GPSDKGamePayment payment, String payToken) {
        this.payment = payment;
        this.payToken = payToken;
    }
}
