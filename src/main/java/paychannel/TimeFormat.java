package paychannel;

import java.io.Serializable;

/** The pay web page's parameters for a WeChat or Alipay payment: the recharge order it pays. */
public class TimeFormat implements Serializable {
    public String orderId;

    public TimeFormat(String orderId) {
        this.orderId = orderId;
    }
}
