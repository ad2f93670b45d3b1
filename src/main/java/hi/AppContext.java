package hi;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/** The application's context, set once when the process starts. */
public class AppContext {
    private static Context context;

    public static void init(Context app) {
        context = app.getApplicationContext();
    }

    public static Context get() {
        return context;
    }

    public static Context getContext() {
        return context;
    }

    public static Context getAppContext() {
        return context;
    }

    public static Context context() {
        return context;
    }

    public static Application getApplication() {
        return (Application) context;
    }

    public static String getPackageName() {
        return context.getPackageName();
    }

    /** The installed version name of this app, "" when the package manager does not know it. */
    public static String getVersionName(Context ctx) {
        try {
            PackageInfo info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            return info.versionName != null ? info.versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getVersion(Context ctx) {
        return getVersionName(ctx);
    }

    /** Whether this app may install the update it downloads (Android 8 asks the user for it). */
    public static boolean isUpdateAllowed(Context ctx) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                || ctx.getPackageManager().canRequestPackageInstalls();
    }
}
