/*
 * Reports whether the device is online, and whether over Wi-Fi or mobile data, from the
 * connectivity service's active network; the remaining aliases forward to isConnected or isWifi.
 */
package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import hi.AppContext;

/** The state of the device's active network connection. */
public class NetworkUtils {

    private static NetworkInfo active(Context context) {
        // A null context falls back to the app-wide one from AppContext.
        ConnectivityManager cm = (ConnectivityManager) (context != null ? context : AppContext.get())
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No service or no active network gives null, which each check reads as offline.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    public static boolean isNetworkAvailable() {
        return isConnected(null);
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = active(context);
        // Connected is required too, so a Wi-Fi network that is still connecting gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isMobileNetwork(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static boolean isNetworkConnected(Context context) {
        return isConnected(context);
    }

    public static boolean isWifiConnected(Context context) {
        return isWifi(context);
    }
}
