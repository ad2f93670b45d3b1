package xb;

import org.greenrobot.eventbus.EventBus;

import qb.AccountPaymentCheckEvent;

/**
 * The pay methods the user has checked on the pay screen: the balance, and one pay channel (its
 * code, -1 for none). notifyChanged tells the screen whether anything payable is checked.
 */
public class PaymentMethodManager {
    private static final PaymentMethodManager INSTANCE = new PaymentMethodManager();

    private boolean balanceChecked;
    private boolean channelChecked;
    private int channelId = -1;

    public static PaymentMethodManager getInstance() {
        return INSTANCE;
    }

    /** The state the pay method row writes into: this manager. */
    public PaymentMethodManager getState() {
        return this;
    }

    public boolean isBalanceChecked() {
        return balanceChecked;
    }

    public void setBalanceEnabled(boolean checked) {
        balanceChecked = checked;
    }

    public boolean isChannelChecked() {
        return channelChecked;
    }

    public void setPayEnabled(boolean checked) {
        channelChecked = checked;
    }

    public int channelId() {
        return channelId;
    }

    public void setChannel(int channelId) {
        this.channelId = channelId;
    }

    public void notifyChanged() {
        EventBus.getDefault().post(new AccountPaymentCheckEvent(balanceChecked || channelChecked ? 1 : 2));
    }

    public void reset() {
        balanceChecked = false;
        channelChecked = false;
        channelId = -1;
    }
}
