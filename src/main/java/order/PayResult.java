package order;

/** How a payment ended: 9000 paid, 6001 cancelled, 1003 no WeChat, 4000/1001/1002 not paid. */
public class PayResult {
    public int resultCode;

    public PayResult(int resultCode) {
        this.resultCode = resultCode;
    }
}
