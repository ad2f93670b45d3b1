package le;

import com.ll.llgame.module.pay.api.GPSDKGamePayment;

import ie.PayChannelParam;

/** Stand-in for the payment SDK (a billing service): a payment by scanned code of the given code type. */
public class PayCodeParam extends PayChannelParam {
    public final String codeType;
    public final Object extra;

    public PayCodeParam(GPSDKGamePayment payment, String codeType, String payToken, Object extra) {
        super(payment, payToken);
        this.codeType = codeType;
        this.extra = extra;
    }
}
