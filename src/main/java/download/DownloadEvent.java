package download;

import java.util.List;

import task.TaskInfo;

/** A change in the list of download tasks, told to every DownloadListener. */
public final class DownloadEvent {
    public static final int TYPE_COMPLETE = 1;
    public static final int TYPE_STARTED = 2;
    public static final int TYPE_REMOVED = 3;
    /** Paused by the user or stopped by a failed transfer. */
    public static final int TYPE_PAUSED = 4;
    /** The downloaded package was installed; the task is gone. */
    public static final int TYPE_INSTALLED = 6;
    /** Queued: a new task, or a paused one resumed. */
    public static final int TYPE_ADDED = 7;

    private final int type;
    private final DownloadTask task;
    private final List<DownloadTask> items;

    public DownloadEvent(int type, DownloadTask task, List<DownloadTask> items) {
        this.type = type;
        this.task = task;
        this.items = items;
    }

    public int getType() {
        return type;
    }

    /** The task the event is about; null when there is none. */
    public DownloadTask getDownloadTask() {
        return task;
    }

    public TaskInfo getTaskInfo() {
        return task == null ? null : task.getTaskInfo();
    }

    /** Every task after the change. */
    public List<DownloadTask> getItems() {
        return items;
    }
}
