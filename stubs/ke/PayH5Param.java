package ke;

import com.ll.llgame.module.pay.api.GPSDKGamePayment;

import ie.PayChannelParam;

/** Stand-in for the payment SDK (a billing service): a payment on a H5 page, of the given page type. */
public class PayH5Param extends PayChannelParam {
    public final int pageType;

    public PayH5Param(GPSDKGamePayment payment, String payToken, int pageType) {
        super(payment, payToken);
        this.pageType = pageType;
    }
}
