/*
 * Sorts permissions by whether the app holds them: isGranted asks ContextCompat about one
 * permission, and filterPermissions keeps those whose state matches, so passing false yields the
 * ones still to request.
 */
package permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {

    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The permissions whose granted state is {@code granted}, in their given order. */
    public static String[] filterPermissions(Context context, String[] permissions, boolean granted) {
        List<String> result = new ArrayList<>();
        for (String permission : permissions) {
            // Comparing with granted lets one loop build either list; a permission given twice is
            // kept twice.
            if (isGranted(context, permission) == granted) {
                result.add(permission);
            }
        }
        return result.toArray(new String[0]);
    }
}
