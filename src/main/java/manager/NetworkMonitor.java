package manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.greenrobot.eventbus.EventBus;

import download.DownloadCenter;

import event.NetworkChangeEvent;

/**
 * The device's network: 1 none, 2 Wi-Fi, 3 mobile data. Each refresh (on every connectivity
 * broadcast) reads it again, and a change is posted as a NetworkChangeEvent. When the network
 * comes back, the downloads that a failed transfer stopped resume.
 */
public class NetworkMonitor {
    public static final int STATE_NONE = 1;
    public static final int STATE_WIFI = 2;
    public static final int STATE_MOBILE = 3;

    private static NetworkMonitor instance;
    private int state;

    private NetworkMonitor(Context context) {
        state = getNetworkState(context);
    }

    public static synchronized NetworkMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkMonitor(context.getApplicationContext());
        }
        return instance;
    }

    public static int getNetworkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return STATE_NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? STATE_WIFI : STATE_MOBILE;
    }

    /** Reads the network's state again; a change is posted. */
    public void refresh(Context context) {
        int before = state;
        state = getNetworkState(context);
        if (before != state) {
            EventBus.getDefault().post(new NetworkChangeEvent(state));
        }
        if (before == STATE_NONE && state != STATE_NONE) {
            DownloadCenter.getInstance().resumeStopped();
        }
    }

    public int getState() {
        return state;
    }
}
