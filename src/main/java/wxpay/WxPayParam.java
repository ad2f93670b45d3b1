package wxpay;

import paychannel.TimeFormat;

/** A WeChat payment on the pay web page. */
public class WxPayParam extends TimeFormat {
    public WxPayParam(String orderId) {
        super(orderId);
    }
}
