package com.veltevio.basic_lib.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.io.File;

/** Hands a downloaded APK to the system installer. */
public class InstallUtils {

    /** The content URI through which the installer may read a file (the app's FileProvider). */
    public interface UriProvider {
        Uri getUriForFile(File file);
    }

    public static void installApk(Activity activity, File apk, UriProvider provider) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = provider.getUriForFile(apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
