package install;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import download.DownloadTask;
import hi.AppContext;
import log.Logger;
import notification.NotificationSender;

/**
 * Hands downloaded packages to the system installer and tells InstallListeners how it went:
 * 1001 installed, 1002 installing, 1003 removed, 1004 replaced, 1005 not installed (the user
 * left the installer). A package that finished downloading while none of the app's screens was
 * in front goes to the installer when one comes back.
 */
public final class InstallManager implements NotificationSender.Listener, Application.ActivityLifecycleCallbacks {
    public static final int STATE_INSTALLED = 1001;
    public static final int STATE_INSTALLING = 1002;
    public static final int STATE_REMOVED = 1003;
    public static final int STATE_REPLACED = 1004;
    public static final int STATE_FAILED = 1005;

    public interface InstallListener {
        void onInstallStateChanged(String pkgName, int state);
    }

    private static InstallManager instance;

    private final CopyOnWriteArrayList<String> installing = new CopyOnWriteArrayList<>();
    /** The version that each package in the installer brings. */
    private final Map<String, String> versions = new ConcurrentHashMap<>();
    private final CopyOnWriteArrayList<DownloadTask> pending = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<InstallListener> listeners = new CopyOnWriteArrayList<>();
    private int resumed;

    public static synchronized InstallManager getInstance() {
        if (instance == null) {
            instance = new InstallManager();
            NotificationSender.getInstance().register(instance);
            ((Application) AppContext.get().getApplicationContext()).registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    /**
     * Opens the system installer on the task's package; false when there is no package file or
     * no installer. A package that the user did not ask to install waits while the app is behind.
     */
    public boolean install(DownloadTask task, boolean byUser) {
        if (task == null || !new File(task.getTaskInfo().getFilePath()).exists()) {
            return false;
        }
        if (!byUser && resumed == 0) {
            pending.addIfAbsent(task);
            return true;
        }
        Context context = AppContext.get();
        try {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider",
                    new File(task.getTaskInfo().getFilePath()));
            context.startActivity(new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
        } catch (RuntimeException e) {
            Logger.log("InstallManager", "no installer for " + task.getTaskId() + ": " + e);
            return false;
        }
        installing.addIfAbsent(task.getPackageName());
        versions.put(task.getPackageName(), task.getTaskInfo().getSoftData().getBase().getVersionName());
        tell(task.getPackageName(), STATE_INSTALLING);
        return true;
    }

    public boolean isInstalling(String pkgName) {
        return installing.contains(pkgName);
    }

    /** The packages in the installer now. */
    public List<String> getInstallingTaskIds() {
        return installing;
    }

    public void addListener(InstallListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(InstallListener listener) {
        listeners.remove(listener);
    }

    private void tell(String pkgName, int state) {
        for (InstallListener listener : listeners) {
            listener.onInstallStateChanged(pkgName, state);
        }
    }

    @Override
    public void onGameOperate(String pkgName, int op) {
        installing.remove(pkgName);
        tell(pkgName, op);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed++;
        PackageManager pm = activity.getPackageManager();
        for (String pkgName : installing) {
            // Back from the installer without the package: the user left it.
            if (!isInstalled(pm, pkgName, versions.get(pkgName))) {
                installing.remove(pkgName);
                tell(pkgName, STATE_FAILED);
            }
        }
        for (DownloadTask task : pending) {
            pending.remove(task);
            install(task, true);
        }
    }

    private static boolean isInstalled(PackageManager pm, String pkgName, String versionName) {
        try {
            return TextUtils.isEmpty(versionName) || versionName.equals(pm.getPackageInfo(pkgName, 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        resumed = Math.max(0, resumed - 1);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
