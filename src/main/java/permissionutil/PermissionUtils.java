package permissionutil;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import hi.AppContext;
import permissions.PermissionHelper;

/**
 * The permissions still to grant, and the outcome of a request written to the log (the app's
 * analytics go to the log).
 */
public class PermissionUtils {
    private static final String TAG = "PermissionUtils";

    /** The given permissions that the app does not hold, in their given order. */
    public static List<String> getDeniedPermissions(String... permissions) {
        return new ArrayList<>(Arrays.asList(
                PermissionHelper.filterPermissions(AppContext.get(), permissions, false)));
    }

    /** Logs, for each permission asked for, whether the request granted it. */
    public static void record(List<String> requested, String[] granted) {
        List<String> grantedList = Arrays.asList(granted);
        for (String permission : requested) {
            Log.i(TAG, permission + (grantedList.contains(permission) ? " granted" : " denied"));
        }
    }

    /** Logs where a request was made and how many of the permissions asked for it got. */
    public static void report(String source, List<String> requested, String[] granted) {
        Log.i(TAG, source + ": " + granted.length + " of " + requested.size() + " granted " + Arrays.toString(granted));
    }
}
