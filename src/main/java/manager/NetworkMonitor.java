package manager;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

import event.NetworkChangeEvent;
import util.NetworkUtils;

/**
 * Follows the device's network: each refresh (on every connectivity broadcast) reads the active
 * network, and a change is posted as a NetworkChangeEvent.
 */
public class NetworkMonitor {
    public static final int NONE = 1;
    public static final int WIFI = 2;
    public static final int MOBILE = 3;

    private static NetworkMonitor instance;

    private int state;

    private NetworkMonitor(Context context) {
        state = getNetworkState(context);
    }

    public static synchronized NetworkMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkMonitor(context);
        }
        return instance;
    }

    /** The network now: NONE, WIFI or MOBILE (any other connected network counts as mobile). */
    public static int getNetworkState(Context context) {
        if (!NetworkUtils.isConnected(context)) {
            return NONE;
        }
        return NetworkUtils.isWifi(context) ? WIFI : MOBILE;
    }

    public synchronized void refresh(Context context) {
        int now = getNetworkState(context);
        if (now != state) {
            state = now;
            EventBus.getDefault().post(new NetworkChangeEvent(now));
        }
    }

    public synchronized int getState() {
        return state;
    }
}
