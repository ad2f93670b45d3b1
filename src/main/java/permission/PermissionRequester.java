package permission;

import android.content.Context;

import com.garrofen.utils.permission.PermissionActivity;

import permissions.PermissionData;

/** Asks the system for a request's permissions through PermissionActivity, without a rationale. */
public class PermissionRequester {

    public static void request(Context context, PermissionRequest request, PermissionCallback callback) {
        PermissionActivity.launch(context, new PermissionData(request.getPermissions(), ""), callback);
    }
}
