package qrpay;

import java.io.Serializable;

/** The QR pay page's parameters: the page to show and the recharge order it pays. */
public class AppConfig implements Serializable {
    public String payUrl;
    public String orderId;
    public String payId;

    public AppConfig(String payUrl, String orderId, String payId) {
        this.payUrl = payUrl;
        this.orderId = orderId;
        this.payId = payId;
    }
}
