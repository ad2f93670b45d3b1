package he;

/**
 * Stand-in for the payment SDK's pay centre (not served; a billing service): the channel the
 * current payment goes through, and the last result reported to it.
 */
public class GPPayCenter {
    private static final GPPayCenter SINGLETON = new GPPayCenter();

    private int payChannel;
    private int lastResult;

    public static GPPayCenter getSingleton() {
        return SINGLETON;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }

    public int getLastResult() {
        return lastResult;
    }

    public void notifyPayResult(int code) {
        lastResult = code;
    }
}
