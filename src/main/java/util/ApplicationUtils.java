package util;

import android.app.Application;
import android.content.Context;

import hi.AppContext;

/** The application object and its version, as {@link AppContext} holds them. */
public class ApplicationUtils {

    public static Context getContext() {
        return AppContext.get();
    }

    public static Application getApplication() {
        return AppContext.getApplication();
    }

    public static String getAppVersionName(Context context) {
        return AppContext.getVersionName(context);
    }
}
