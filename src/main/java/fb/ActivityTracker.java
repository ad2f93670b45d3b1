package fb;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Which activity the user is looking at. BaseActivity adds itself when created and removes itself
 * when destroyed; the application reports every resumed activity, its own screens or not.
 */
public class ActivityTracker {
    private static final List<Activity> activities = new ArrayList<>();
    private static WeakReference<Activity> resumed = new WeakReference<>(null);

    public static void add(Activity activity) {
        activities.add(activity);
    }

    public static void remove(Activity activity) {
        activities.remove(activity);
    }

    public static void onResume(Activity activity) {
        resumed = new WeakReference<>(activity);
    }

    /**
     * The activity resumed last while it is not finishing, else the newest live activity that is
     * not finishing; null before any.
     */
    public static Activity getCurrentActivity() {
        Activity activity = resumed.get();
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            return activity;
        }
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing()) {
                return activities.get(i);
            }
        }
        return null;
    }
}
