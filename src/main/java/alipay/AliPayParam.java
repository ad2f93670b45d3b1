package alipay;

import paychannel.TimeFormat;

/** An Alipay payment on the pay web page. */
public class AliPayParam extends TimeFormat {
    public AliPayParam(String orderId) {
        super(orderId);
    }
}
