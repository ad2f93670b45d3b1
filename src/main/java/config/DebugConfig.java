package config;

import android.content.pm.ApplicationInfo;

import hi.AppContext;

/** Whether this is a debug build, and whether such a build talks to the test server by default. */
public class DebugConfig {

    public static final boolean IS_DEBUG =
            (AppContext.get().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;

    public static final boolean USE_TEST_URL = false;
}
