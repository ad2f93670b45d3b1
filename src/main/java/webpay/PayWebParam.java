package webpay;

import paymodel.PayChannelParam;

/** A payment on a web page. */
public class PayWebParam extends PayChannelParam {
    public PayWebParam(String data) {
        super(data);
    }
}
