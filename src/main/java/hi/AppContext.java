package hi;

import android.content.Context;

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
}
