package je;

import com.ll.llgame.module.pay.api.GPSDKGamePayment;

import ie.PayChannelParam;

/** Stand-in for the payment SDK (a billing service): a payment by balance. */
public class PayBalanceParam extends PayChannelParam {
    public PayBalanceParam(GPSDKGamePayment payment, String payToken) {
        super(payment, payToken);
    }
}
