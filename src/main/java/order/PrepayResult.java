package order;

/** The server's answer to a prepay: code 0 and the order made, 1001 (session expired) or a message. */
public class PrepayResult {
    public int code;
    public String message;
    public String prepayId;
    public String nonce;
    public String orderId;
    public String payId;
    public String payUrl;
    public double amount;
}
