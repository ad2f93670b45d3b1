package he;

import ie.PayChannelParam;

/**
 * Stand-in for the payment SDK's channels (not served; a billing service). No channel can take
 * money here: paying answers unpaid, and the order stays unpaid on the server, which the app then
 * asks. Only a test's own call marks an order paid.
 */
public final class PayChannelFactory {
    /** What paySync answers: the payment was not made. */
    public static final int UNPAID = 1001;

    private PayChannelFactory() {
    }

    public static PayChannel create(int channel) {
        return new PayChannel(channel);
    }

    public static final class PayChannel {
        public final int channel;

        PayChannel(int channel) {
            this.channel = channel;
        }

        public int paySync(PayChannelParam param) {
            GPPayCenter.getSingleton().notifyPayResult(UNPAID);
            return UNPAID;
        }
    }
}
