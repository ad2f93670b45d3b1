package task;

import filepath.PathConfig;
import proto.FileObject;
import proto.SoftData;

/**
 * What a download task fetches and where it keeps it. The task id is the game's package name, so
 * a game has one task whichever of its packages (normal or speed-up) it fetches; the package goes
 * to downloadDir/<id>.apk and the game's record (DownloadInfo) to downloadDir/<id>.config.
 */
public final class TaskInfo {
    private final SoftData softData;
    private final boolean speedUp;

    private TaskInfo(SoftData softData, boolean speedUp) {
        this.softData = softData;
        this.speedUp = speedUp;
    }

    public String getTaskId() {
        return softData.getBase().getPkgName();
    }

    /** The game, its is_speed_up telling which of its packages the task fetches. */
    public SoftData getSoftData() {
        return softData;
    }

    public boolean isSpeedUp() {
        return speedUp;
    }

    public String getUrl() {
        return packageFile().getUrl();
    }

    /** The package's size as the game's record gives it; 0 when unknown. */
    public long getSize() {
        return packageFile().getSize();
    }

    public String getFilePath() {
        return apkPathOf(getTaskId());
    }

    public String getSoftDataPath() {
        return PathConfig.downloadDir + getTaskId() + ".config";
    }

    private FileObject packageFile() {
        return speedUp ? softData.getBase().getSpeedUpPackageFile() : softData.getBase().getPackageFile();
    }

    /** Where the package of the task with this id is kept. */
    public static String apkPathOf(String taskId) {
        return PathConfig.downloadDir + taskId + ".apk";
    }

    public static final class Builder {
        private final SoftData softData;
        private boolean speedUp;

        /** The package that the game's is_speed_up names, unless setSpeedUp chooses. */
        public Builder(SoftData softData) {
            this.softData = softData;
            this.speedUp = softData.getBase().getIsSpeedUp();
        }

        public Builder setSpeedUp(boolean speedUp) {
            this.speedUp = speedUp;
            return this;
        }

        public TaskInfo build() {
            SoftData soft = softData;
            if (soft.getBase().getIsSpeedUp() != speedUp) {
                soft = soft.toBuilder().setBase(soft.getBase().toBuilder().setIsSpeedUp(speedUp)).build();
            }
            return new TaskInfo(soft, speedUp);
        }
    }
}
