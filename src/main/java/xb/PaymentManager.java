package xb;

/** The pay methods checked, under the name the pay method row reads them by. */
public final class PaymentManager {
    public static final PaymentMethodManager instance = PaymentMethodManager.getInstance();

    private PaymentManager() {
    }
}
