package vb;

import g.PageHost;
import proto.PayResult;

/** The screen that pays for an order. */
public interface PayAccountView {
    PageHost getPageHost();

    /** The server's answer to paying: the order and, when a channel is to take the money, its token. */
    void onPayResult(PayResult result);

    /** The order is paid. */
    void onPayFinished();

    /** The payment channel returned and the order is still unpaid. */
    void showPayErrorDialog();

    void setPayButtonVisibility(int visibility);

    void showPayError(String message);
}
