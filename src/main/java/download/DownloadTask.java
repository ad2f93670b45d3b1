package download;

import callback.DownloadCallback;
import proto.SoftData;
import task.TaskInfo;

/**
 * A download task as it stood at one moment: what it fetches, its state, its bytes and speed.
 * States: 0 not yet queued, 1 paused, 2 downloading, 4 waiting for a free slot, 6 downloaded.
 */
public final class DownloadTask {
    public static final int STATE_NEW = 0;
    public static final int STATE_PAUSED = 1;
    public static final int STATE_DOWNLOADING = 2;
    public static final int STATE_WAITING = 4;
    public static final int STATE_FINISHED = 6;

    private final TaskInfo taskInfo;
    private final int state;
    private final long currentSize;
    private final long totalSize;
    private final long speed;
    private final long createTime;
    private final long startTime;
    private final long updateTime;
    /** Told when the task starts; set by its Builder only, so the task's later states have none. */
    DownloadCallback callback;

    DownloadTask(TaskInfo taskInfo, int state, long currentSize, long totalSize, long speed,
                 long createTime, long startTime, long updateTime) {
        this.taskInfo = taskInfo;
        this.state = state;
        this.currentSize = currentSize;
        this.totalSize = totalSize;
        this.speed = speed;
        this.createTime = createTime;
        this.startTime = startTime;
        this.updateTime = updateTime;
    }

    /** The same task in another state with other figures; its create time stays. */
    DownloadTask with(int state, long currentSize, long totalSize, long speed, long startTime) {
        return new DownloadTask(taskInfo, state, currentSize, totalSize, speed, createTime, startTime,
                System.currentTimeMillis());
    }

    public TaskInfo getTaskInfo() {
        return taskInfo;
    }

    public String getTaskId() {
        return taskInfo.getTaskId();
    }

    public String getPackageName() {
        return taskInfo.getTaskId();
    }

    public int getState() {
        return state;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    /** Bytes a second over the last stretch of the transfer; 0 while not downloading. */
    public long getSpeed() {
        return speed;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /** A task for a game, not yet queued; DownloadManager.enqueue starts it. */
    public static final class Builder {
        private final SoftData softData;
        private DownloadCallback callback;

        public Builder(SoftData softData) {
            this.softData = softData;
        }

        public Builder callback(DownloadCallback callback) {
            this.callback = callback;
            return this;
        }

        public DownloadTask build() {
            TaskInfo info = new TaskInfo.Builder(softData).build();
            long now = System.currentTimeMillis();
            DownloadTask task = new DownloadTask(info, STATE_NEW, 0, info.getSize(), 0, now, 0, now);
            task.callback = callback;
            return task;
        }
    }
}
