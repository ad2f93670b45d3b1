/*
 * Requests runtime permissions from a blank, transparent activity and reports the outcome to a
 * callback. launch stores the callback in a static field and passes the PermissionData in the
 * intent; onCreate reads it back, optionally shows an explanation dialog, then asks the system.
 * The system's answer is reported at once, or, if a permission is permanently denied, the
 * app-details settings page is opened first and the report waits for onActivityResult. onDestroy
 * clears the callback, and a second launch before then replaces it.
 */
package com.garrofen.utils.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.ToastUtils;

import permission.PermissionCallback;
import permissions.PermissionData;
import permissions.PermissionHelper;

/**
 * 通过Transparency Activity申请系统权限
 *
 */
public class PermissionActivity extends Activity {

    private static final String KEY_INTENT_PERMISSION_DATA = "KEY_INTENT_PERMISSION_DATA";

    /**
     * Request codes that tell the system permission result apart from the return from the settings
     * page.
     */
    private static final int SYSTEM_CALL_REQUEST_PERMISSION = 100;
    private static final int APP_PERMISSION_SETTING = 200;

    /**
     * Static because a callback object cannot travel in the intent; every instance shares it.
     */
    public static PermissionCallback callback;
    public PermissionData permissionData;

    public static void launch(Context context, PermissionData pd, PermissionCallback cb) {
        Intent intent = new Intent(context, PermissionActivity.class);
        callback = cb;

        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // Read back in onCreate with getSerializableExtra, so pd must be serializable.
        intent.putExtra(KEY_INTENT_PERMISSION_DATA, pd);
        context.startActivity(intent);
    }

    /**
     * Both lists come from PermissionHelper.filterPermissions (once with true, once with false) on
     * the current state, so changes made on the settings page are reflected.
     */
    public final void notifyCallback() {
        if (callback != null) {
            callback.onResult(PermissionHelper.filterPermissions(this, permissionData.getPermissions(), true)
                    , PermissionHelper.filterPermissions(this, permissionData.getPermissions(), false));
        }
    }

    /**
     * Runtime permission requests exist from API 23 (M); below that this call does nothing.
     */
    public final void requestAppPermissions(String[] permissions) {
        if (Build.VERSION.SDK_INT >= Build
                .VERSION_CODES.M) {
            requestPermissions(permissions, SYSTEM_CALL_REQUEST_PERMISSION);
        }
    }

    /**
     * One permission that is not granted and has no rationale to show is enough to return true;
     * below M the result is always false.
     */
    public final boolean isPermanentlyDenied(String[] permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String s : permissions) {
                // shouldShowRequestPermissionRationale()== false  且没有获得权限的情况说明用户选择了不再询问
                if (!shouldShowRequestPermissionRationale(s) && !PermissionHelper.isGranted(PermissionActivity.this, s)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the return from the settings page is handled; the report uses the state found on
        // coming back.
        if (requestCode == APP_PERMISSION_SETTING) {
            notifyCallback();
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fully transparent content view, so nothing of this activity's own shows over the
        // caller.
        View view = new View(this);
        view.setBackgroundColor(Color.parseColor("#00000000"));
        setContentView(view);

        permissionData = (PermissionData) getIntent().getSerializableExtra(KEY_INTENT_PERMISSION_DATA);
        // Without data the activity finishes after a toast and the callback is not called.
        if (permissionData == null) {
            ToastUtils.show("获取权限失败");
            finish();
            return;
        }
        // A non-empty message shows a non-cancelable dialog first, so only its two buttons can
        // move on.
        if (!TextUtils.isEmpty(permissionData.getMessage())) {
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage(permissionData.getMessage())
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Cancel reports the current state without asking the system.
                            notifyCallback();
                            finish();
                        }
                    }).setCancelable(false)
                    .setPositiveButton("获取权限", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestAppPermissions(permissionData.getPermissions());
                        }
                    }).show();
        } else {
            requestAppPermissions(permissionData.getPermissions());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static field releases the caller's callback and stops a later report from
        // reaching it.
        callback = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == SYSTEM_CALL_REQUEST_PERMISSION) {
            // Checks every permission in permissionData, not only the permissions array passed to
            // this method.
            if (isPermanentlyDenied(permissionData.getPermissions())) {//权限被永久拒绝，去设置页打开该权限
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", this.getPackageName(), null));
                startActivityForResult(intent, APP_PERMISSION_SETTING);
            } else {
                notifyCallback();
                finish();
            }
        }
    }
}
