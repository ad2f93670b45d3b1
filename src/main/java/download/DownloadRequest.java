package download;

import mode.DownloadMode;
import proto.SoftData;
import task.TaskInfo;

/** A user's request to download a game, in the mode chosen (normal or speed-up package). */
public final class DownloadRequest {
    private final SoftData softData;
    private final DownloadMode mode;

    private DownloadRequest(SoftData softData, DownloadMode mode) {
        this.softData = softData;
        this.mode = mode;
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

        public Builder(SoftData softData) {
            this.softData = softData;
        }

        public Builder setMode(DownloadMode mode) {
            this.mode = mode;
            return this;
        }

        public DownloadRequest build() {
            return new DownloadRequest(softData, mode);
        }
    }
}
