package download;

import callback.DefaultCallback;
import mode.DownloadMode;
import proto.SoftData;
import task.TaskInfo;

/** A user's request to download a game, in the mode chosen (normal or speed-up package). */
public final class DownloadRequest {
    private final SoftData softData;
    private final DownloadMode mode;
    private final DefaultCallback callback;

    private DownloadRequest(SoftData softData, DownloadMode mode, DefaultCallback callback) {
        this.softData = softData;
        this.mode = mode;
        this.callback = callback;
    }

    /** Told when the download starts; null when the request has none. */
    public DefaultCallback getCallback() {
        return callback;
    }

    /** The task that serves this request; without a mode, the package the game names. */
    public TaskInfo getTaskInfo() {
        TaskInfo.Builder builder = new TaskInfo.Builder(softData);
        if (mode != null) {
            builder.setSpeedUp(mode.isSpeedUp());
        }
        return builder.build();
    }

    public static final class Builder {
        private final SoftData softData;
        private DownloadMode mode;
        private DefaultCallback callback;

        public Builder(SoftData softData) {
            this.softData = softData;
        }

        public Builder setMode(DownloadMode mode) {
            this.mode = mode;
            return this;
        }

        public Builder setCallback(DefaultCallback callback) {
            this.callback = callback;
            return this;
        }

        public DownloadRequest build() {
            return new DownloadRequest(softData, mode, callback);
        }
    }
}
