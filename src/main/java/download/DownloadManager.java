package download;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;

import com.ll.llgame.model.DownloadInfo;
import com.ll.llgame.receiver.NetworkChangeReceiver;
import com.ll.llgame.receiver.PackageInstallReceiver;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.PackageData;
import callback.DefaultCallback;
import core.UpdateList;
import filepath.PathConfig;
import g.NetCallback;
import hi.AppContext;
import manager.DownloadCache;
import net.NetResult;
import proto.InstalledPackage;
import proto.ListResponse;
import proto.SoftData;
import proto.UpdateListRequest;
import request.NetworkExecutor;
import task.TaskInfo;

/**
 * The app's side of the downloads: starting, pausing and removing them, opening installed games,
 * and the installed games with the ones among them that have an update (asked of the server with
 * the installed packages, and kept in a file between runs). Creating it registers the receivers
 * of package and network changes.
 */
public final class DownloadManager {
    /** Told when installed packages change. */
    public interface Listener {
        void onDataChanged(PackageData data);
    }

    /** Told when the list of updates is loaded. */
    public interface UpdateListener {
        void onUpdateListLoaded(UpdateList updateList);
    }

    private static DownloadManager instance;

    private final DownloadCache cache = DownloadCache.getInstance();
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<UpdateListener> updateListeners = new CopyOnWriteArrayList<>();
    private final String updateFile = PathConfig.downloadDir + "update.list";
    private volatile UpdateList updateData;

    private DownloadManager() {
        updateData = new UpdateList(DownloadInfo.loadNeedUpdateGamesFromFile(updateFile, new ArrayList<>()));
    }

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
            instance.registerReceivers(AppContext.get());
            instance.reload();
        }
        return instance;
    }

    private void registerReceivers(Context context) {
        IntentFilter packages = new IntentFilter();
        packages.addAction(Intent.ACTION_PACKAGE_ADDED);
        packages.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packages.addAction(Intent.ACTION_PACKAGE_REPLACED);
        packages.addDataScheme("package");
        IntentFilter network = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(new PackageInstallReceiver(), packages, Context.RECEIVER_NOT_EXPORTED);
            context.registerReceiver(new NetworkChangeReceiver(), network, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(new PackageInstallReceiver(), packages);
            context.registerReceiver(new NetworkChangeReceiver(), network);
        }
    }

    /** Starts the download the request asks for; the task's state, or -1 when there is nothing to fetch. */
    public static int startDownload(DownloadRequest request) {
        return start(request.getTaskInfo(), request.getCallback());
    }

    /** Queues a task built by DownloadTask.Builder; its state, or -1 when there is nothing to fetch. */
    public static int enqueue(DownloadTask task) {
        return start(task.getTaskInfo(), task.callback);
    }

    /** Tells the request's callback, where it has one, then starts the task. */
    private static int start(TaskInfo info, DefaultCallback callback) {
        if (callback != null) {
            callback.onStart();
        }
        DownloadItem item = DownloadCenter.getInstance().start(info);
        return item == null ? -1 : item.getState();
    }

    /** Downloads the game again from its first byte, the old task and file gone. */
    public static void restartDownload(DownloadRequest request) {
        DownloadCenter.getInstance().delete(request.getTaskInfo().getTaskId());
        startDownload(request);
    }

    public static void pauseDownload(String taskId, boolean byUser) {
        DownloadCenter.getInstance().pause(taskId, byUser);
    }

    public static void deleteDownload(String taskId) {
        DownloadCenter.getInstance().delete(taskId);
    }

    /** Opens the installed game; false when it cannot be opened. */
    public static boolean openGame(String pkgName) {
        Context context = AppContext.get();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(pkgName);
        if (launch == null) {
            return false;
        }
        context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }

    /** The package name, which is the id of the game's download task. */
    public static String getPackageName(SoftData softData) {
        return new TaskInfo.Builder(softData).build().getTaskId();
    }

    public UpdateList getUpdateData() {
        return updateData;
    }

    public DownloadCache getCache() {
        return cache;
    }

    public void addUpdateListener(UpdateListener listener) {
        updateListeners.addIfAbsent(listener);
    }

    public void removeUpdateListener(UpdateListener listener) {
        updateListeners.remove(listener);
    }

    /** notifyNow: the listener hears at once of the packages installed now. */
    public void addListener(Listener listener, boolean notifyNow) {
        listeners.addIfAbsent(listener);
        if (notifyNow) {
            listener.onDataChanged(new PackageData(cache.getVersions()));
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** The package has been installed: its version is read, its download task goes. */
    public void markInstalled(String pkgName) {
        Context context = AppContext.get();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(pkgName, 0);
            cache.updateVersion(pkgName, info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            cache.remove(pkgName);
        }
        DownloadCenter.getInstance().onInstalled(pkgName);
        refresh();
    }

    /** Reads the installed packages again and asks the server which of them have an update. */
    public void reload() {
        cache.reload(AppContext.get());
        UpdateListRequest.Builder request = UpdateListRequest.newBuilder();
        for (Map.Entry<String, String> e : cache.getVersions().entrySet()) {
            request.addInstalled(InstalledPackage.newBuilder().setPkgName(e.getKey()).setVersionName(e.getValue()));
        }
        NetworkExecutor.execute("updateList", request.build(), new NetCallback() {
            @Override
            public void onSuccess(NetResult result) {
                ArrayList<SoftData> updates = new ArrayList<>(((ListResponse) result.data).getSoftDataList());
                DownloadInfo.saveNeedUpdateGamesToFile(updates, updateFile);
                setUpdates(updates);
            }
        });
    }

    /**
     * Drops from the updates the games no longer installed or installed at the new version,
     * and tells the listeners.
     */
    public void refresh() {
        ArrayList<SoftData> updates = new ArrayList<>();
        for (SoftData soft : updateData.getSoftDataList()) {
            String installed = cache.getVersion(soft.getBase().getPkgName());
            if (installed != null && !installed.equals(soft.getBase().getVersionName())) {
                updates.add(soft);
            }
        }
        setUpdates(updates);
    }

    private void setUpdates(ArrayList<SoftData> updates) {
        updateData = new UpdateList(updates);
        for (UpdateListener listener : updateListeners) {
            listener.onUpdateListLoaded(updateData);
        }
        PackageData data = new PackageData(cache.getVersions());
        for (Listener listener : listeners) {
            listener.onDataChanged(data);
        }
    }
}
