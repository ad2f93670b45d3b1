package download;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.protobuf.InvalidProtocolBufferException;
import com.ll.llgame.model.DownloadInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import filepath.PathConfig;
import hi.AppContext;
import httpdownload.FileDownloader;
import install.InstallManager;
import log.Logger;
import proto.SoftData;
import task.TaskInfo;
import util.DateUtils;

/**
 * The download engine: the tasks, a queue of which MAX_RUNNING download at once, each over HTTP
 * into its file, resumed from where it stopped. A task's game is kept in its DownloadInfo file,
 * so the tasks come back after a restart (paused, or downloaded when the package is whole).
 * Listeners in DownloadListenerRegistry hear of every change on the main thread.
 */
public final class DownloadCenter {
    static final int MAX_RUNNING = 2;
    private static final long PROGRESS_INTERVAL_MS = 300;
    private static final String TAG = "DownloadCenter";
    /** Follows the downloads in a notification (com.ll.llgame.service.DownloadService). */
    private static final String NOTIFICATION_SERVICE = "com.ll.llgame.service.DownloadService";

    private static DownloadCenter instance;

    private final CopyOnWriteArrayList<DownloadItem> items = new CopyOnWriteArrayList<>();
    private final ExecutorService workers = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "download");
        t.setDaemon(true);
        return t;
    });
    private final Handler main = new Handler(Looper.getMainLooper());

    private DownloadCenter() {
    }

    public static synchronized DownloadCenter getInstance() {
        if (instance == null) {
            instance = new DownloadCenter();
            instance.restore();
        }
        return instance;
    }

    /** The tasks kept in downloadDir by an earlier run, oldest first. */
    private void restore() {
        File[] configs = new File(PathConfig.downloadDir).listFiles((dir, name) -> name.endsWith(".config"));
        if (configs == null) {
            return;
        }
        Arrays.sort(configs, Comparator.comparingLong(File::lastModified));
        for (File config : configs) {
            DownloadInfo info = DownloadInfo.initSoftDataFromFile(config.getName().replace(".config", ""));
            if (TextUtils.isEmpty(info.mTaskId) || info.mSoftData == null) {
                continue;
            }
            try {
                TaskInfo taskInfo = new TaskInfo.Builder(SoftData.parseFrom(info.mSoftData)).build();
                long have = new File(taskInfo.getFilePath()).length();
                long total = taskInfo.getSize() > 0 ? taskInfo.getSize() : have;
                boolean whole = info.mFinishTimeMili > 0 && have > 0 && have == total;
                DownloadItem item = new DownloadItem(new DownloadTask(taskInfo,
                        whole ? DownloadTask.STATE_FINISHED : DownloadTask.STATE_PAUSED, have, total, 0,
                        config.lastModified(), 0, System.currentTimeMillis()));
                item.userStop = info.mIsUserStop;
                items.add(item);
            } catch (InvalidProtocolBufferException e) {
                Logger.log(TAG, "unreadable task " + config + ": " + e);
            }
        }
    }

    /**
     * Queues the task, or resumes it when it is paused; a task that waits, downloads or is
     * downloaded already stays as it is. Null when the game has no package to fetch.
     */
    public DownloadItem start(TaskInfo info) {
        if (TextUtils.isEmpty(info.getUrl())) {
            return null;
        }
        DownloadItem item;
        synchronized (this) {
            item = getTask(info.getTaskId());
            if (item != null && item.getState() != DownloadTask.STATE_PAUSED) {
                return item;
            }
            if (item == null) {
                // A new task starts from the first byte, whatever an older file holds.
                new File(info.getFilePath()).delete();
                long now = System.currentTimeMillis();
                item = new DownloadItem(new DownloadTask(info, DownloadTask.STATE_WAITING, 0, info.getSize(), 0, now, 0, now));
                items.add(item);
            } else {
                DownloadTask t = item.getTask();
                item.setTask(t.with(DownloadTask.STATE_WAITING, t.getCurrentSize(), t.getTotalSize(), 0, 0));
            }
            item.userStop = false;
            save(item, 0);
        }
        post(DownloadEvent.TYPE_ADDED, item);
        startNotification(info.getTaskId());
        schedule();
        return item;
    }

    /** Stops a waiting or downloading task; what arrived stays for the resume. */
    public void pause(String taskId, boolean byUser) {
        DownloadItem item = getTask(taskId);
        if (item == null) {
            return;
        }
        synchronized (this) {
            int state = item.getState();
            if (state != DownloadTask.STATE_WAITING && state != DownloadTask.STATE_DOWNLOADING) {
                return;
            }
            stopTransfer(item);
            DownloadTask t = item.getTask();
            item.setTask(t.with(DownloadTask.STATE_PAUSED, t.getCurrentSize(), t.getTotalSize(), 0, t.getStartTime()));
            item.userStop = byUser;
            save(item, 0);
        }
        post(DownloadEvent.TYPE_PAUSED, item);
        schedule();
    }

    /** Removes the task with its package file and its record. */
    public void delete(String taskId) {
        DownloadItem item = getTask(taskId);
        if (item == null) {
            return;
        }
        synchronized (this) {
            stopTransfer(item);
            items.remove(item);
            removeFiles(item.getTaskInfo());
        }
        post(DownloadEvent.TYPE_REMOVED, item);
        schedule();
    }

    /** The package of the task has been installed: the task and its files go. */
    public void onInstalled(String taskId) {
        DownloadItem item = getTask(taskId);
        if (item == null || item.getState() != DownloadTask.STATE_FINISHED) {
            return;
        }
        items.remove(item);
        removeFiles(item.getTaskInfo());
        post(DownloadEvent.TYPE_INSTALLED, item);
    }

    /** Resumes the tasks that a failed transfer stopped (not those the user paused). */
    public void resumeStopped() {
        for (DownloadItem item : items) {
            if (item.getState() == DownloadTask.STATE_PAUSED && !item.userStop) {
                start(item.getTaskInfo());
            }
        }
    }

    private void stopTransfer(DownloadItem item) {
        FileDownloader transfer = item.transfer;
        item.transfer = null;
        if (transfer != null) {
            transfer.cancel();
        }
    }

    private void removeFiles(TaskInfo info) {
        new File(info.getFilePath()).delete();
        new File(info.getSoftDataPath()).delete();
    }

    /** Starts waiting tasks, oldest first, while fewer than MAX_RUNNING download. */
    private synchronized void schedule() {
        int running = 0;
        for (DownloadItem item : items) {
            if (item.getState() == DownloadTask.STATE_DOWNLOADING) {
                running++;
            }
        }
        for (DownloadItem item : items) {
            if (running >= MAX_RUNNING) {
                return;
            }
            if (item.getState() == DownloadTask.STATE_WAITING) {
                FileDownloader transfer = new FileDownloader(item.getTaskInfo().getUrl(), new File(item.getTaskInfo().getFilePath()));
                item.transfer = transfer;
                DownloadTask t = item.getTask();
                item.setTask(t.with(DownloadTask.STATE_DOWNLOADING, t.getCurrentSize(), t.getTotalSize(), 0, System.currentTimeMillis()));
                running++;
                post(DownloadEvent.TYPE_STARTED, item);
                workers.execute(() -> run(item, transfer));
            }
        }
    }

    private void run(DownloadItem item, FileDownloader transfer) {
        long[] last = {System.currentTimeMillis(), item.getCurrentSize()};
        boolean whole = transfer.run((done, total) -> {
            long now = System.currentTimeMillis();
            if (now - last[0] < PROGRESS_INTERVAL_MS && done != total) {
                return;
            }
            long speed = (done - last[1]) * 1000 / Math.max(1, now - last[0]);
            last[0] = now;
            last[1] = done;
            synchronized (this) {
                if (item.transfer == transfer) {
                    DownloadTask t = item.getTask();
                    item.setTask(t.with(DownloadTask.STATE_DOWNLOADING, done, total > 0 ? total : t.getTotalSize(),
                            Math.max(0, speed), t.getStartTime()));
                }
            }
            DownloadTask snapshot = item.getTask();
            main.post(() -> DownloadListenerRegistry.getInstance().notifyTask(snapshot));
        });
        int type;
        synchronized (this) {
            if (item.transfer != transfer) {
                // Paused or deleted meanwhile: that call has told the listeners.
                return;
            }
            item.transfer = null;
            DownloadTask t = item.getTask();
            long have = new File(item.getTaskInfo().getFilePath()).length();
            item.userStop = false;
            save(item, whole ? System.currentTimeMillis() : 0);
            if (whole) {
                item.setTask(t.with(DownloadTask.STATE_FINISHED, have, have, 0, t.getStartTime()));
                type = DownloadEvent.TYPE_COMPLETE;
            } else {
                item.setTask(t.with(DownloadTask.STATE_PAUSED, have, t.getTotalSize(), 0, t.getStartTime()));
                type = DownloadEvent.TYPE_PAUSED;
            }
        }
        post(type, item);
        if (type == DownloadEvent.TYPE_COMPLETE) {
            DownloadTask done = item.getTask();
            main.post(() -> InstallManager.getInstance().install(done, false));
        }
        schedule();
    }

    /** Writes the task's record; finishedAt is when it was downloaded, 0 while it is not. */
    private void save(DownloadItem item, long finishedAt) {
        new File(PathConfig.downloadDir).mkdirs();
        TaskInfo info = item.getTaskInfo();
        DownloadInfo.saveXxSoftDataInFile(info.getSoftData(), info.getTaskId(),
                finishedAt > 0 ? DateUtils.formatTime(finishedAt, DateUtils.DEFAULT_PATTERN) : "",
                finishedAt, false, item.userStop);
    }

    /** Tells the listeners, on the main thread, of the task's state and of the event. */
    private void post(int type, DownloadItem item) {
        DownloadTask task = item.getTask();
        DownloadEvent event = new DownloadEvent(type, task, getTasks());
        main.post(() -> {
            DownloadListenerRegistry.getInstance().notifyTask(task);
            DownloadListenerRegistry.getInstance().notifyEvent(event);
        });
    }

    private void startNotification(String taskId) {
        Context context = AppContext.get();
        try {
            context.startService(new Intent().setComponent(new ComponentName(context, NOTIFICATION_SERVICE))
                    .putExtra("DOWNLOAD_NOTIFICATION_IS_BORN", true)
                    .putExtra("DOWNLOAD_NOTIFICATION_TASK_ID", taskId));
        } catch (RuntimeException e) {
            Logger.log(TAG, "no download notification: " + e);
        }
    }

    public DownloadItem getTask(String taskId) {
        for (DownloadItem item : items) {
            if (item.getTaskInfo().getTaskId().equals(taskId)) {
                return item;
            }
        }
        return null;
    }

    /** The task's TaskInfo, or null when there is no such task. */
    public TaskInfo getDownloadInfo(String taskId) {
        DownloadItem item = getTask(taskId);
        return item == null ? null : item.getTaskInfo();
    }

    public CopyOnWriteArrayList<DownloadItem> getItems() {
        return items;
    }

    /** Every task as it stands now, oldest first. */
    public List<DownloadTask> getTasks() {
        List<DownloadTask> tasks = new ArrayList<>();
        for (DownloadItem item : items) {
            tasks.add(item.getTask());
        }
        return tasks;
    }

    public int getTaskCount() {
        return items.size();
    }

    /** How many tasks download or wait to. */
    public int getDownloadingCount() {
        int count = 0;
        for (DownloadItem item : items) {
            if (item.getState() == DownloadTask.STATE_DOWNLOADING || item.getState() == DownloadTask.STATE_WAITING) {
                count++;
            }
        }
        return count;
    }

    /** The oldest task that downloads or waits to; null when none does. */
    public DownloadItem getFirstDownloadItem() {
        for (DownloadItem item : items) {
            if (item.getState() == DownloadTask.STATE_DOWNLOADING || item.getState() == DownloadTask.STATE_WAITING) {
                return item;
            }
        }
        return null;
    }
}
