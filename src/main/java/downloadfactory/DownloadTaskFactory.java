package downloadfactory;

import download.DownloadCenter;
import download.DownloadEvent;
import download.DownloadItem;
import download.DownloadTask;
import task.TaskInfo;

/** The task of a DownloadCenter entry or of a TaskInfo, and events about it. */
public final class DownloadTaskFactory {

    private DownloadTaskFactory() {
    }

    /** The entry's task as it stands now; null for no entry. */
    public static DownloadTask create(DownloadItem item) {
        return item == null ? null : item.getTask();
    }

    /** The center's task for the info; null when the center has no such task. */
    public static DownloadTask toDownloadTask(TaskInfo info) {
        return info == null ? null : create(DownloadCenter.getInstance().getTask(info.getTaskId()));
    }

    public static DownloadEvent createEvent(int type, DownloadCenter center, TaskInfo info) {
        return new DownloadEvent(type, toDownloadTask(info), center.getTasks());
    }
}
