package ne;

import com.ll.llgame.module.pay.api.GPSDKGamePayment;

import ie.PayChannelParam;

/** Stand-in for the payment SDK (a billing service): a payment on a web page, of the given page type. */
public class PayWebParam extends PayChannelParam {
    public final int pageType;

    public PayWebParam(GPSDKGamePayment payment, String payToken, int pageType) {
        super(payment, payToken);
        this.pageType = pageType;
    }
}
