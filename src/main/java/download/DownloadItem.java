package download;

import httpdownload.FileDownloader;
import task.TaskInfo;

/** DownloadCenter's entry for one task: the task as it stands now and the transfer running it. */
public final class DownloadItem {
    private volatile DownloadTask task;
    /** The transfer while the task downloads; null otherwise. */
    volatile FileDownloader transfer;
    /** The user paused the task (as against a network failure, which resumes by itself). */
    volatile boolean userStop;

    DownloadItem(DownloadTask task) {
        this.task = task;
    }

    public DownloadTask getTask() {
        return task;
    }

    void setTask(DownloadTask task) {
        this.task = task;
    }

    public TaskInfo getTaskInfo() {
        return task.getTaskInfo();
    }

    public int getState() {
        return task.getState();
    }

    public long getCurrentSize() {
        return task.getCurrentSize();
    }

    public long getTotalSize() {
        return task.getTotalSize();
    }
}
