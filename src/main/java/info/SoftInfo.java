package info;

import android.text.TextUtils;

import download.DownloadManager;
import hi.AppContext;
import manager.DownloadCache;
import proto.SoftData;

/** A game as its download button sees it: its task key, whether it can be fetched, installed, updated. */
public final class SoftInfo {
    private final SoftData softData;

    public SoftInfo(SoftData softData) {
        this.softData = softData;
    }

    /** The id of the game's download task. */
    public String packageKey() {
        return DownloadManager.getPackageName(softData);
    }

    /** The speed-up package installs the same package, so its task has the same key. */
    public String speedUpPackageKey() {
        return packageKey();
    }

    /** The game's package name when the task id is one of the game's keys; null otherwise. */
    public String matchPackageName(String taskId) {
        return packageKey().equals(taskId) ? packageName() : null;
    }

    public boolean canDownload() {
        return !TextUtils.isEmpty(softData.getBase().getPackageFile().getUrl()) || hasSpeedUp();
    }

    public boolean hasSpeedUp() {
        return !TextUtils.isEmpty(softData.getBase().getSpeedUpPackageFile().getUrl());
    }

    public boolean isInstalled() {
        return DownloadCache.getInstance().isInstalled(AppContext.get(), packageName());
    }

    /** Installed, and the server named it among the updates. */
    public boolean hasUpdate() {
        for (SoftData update : DownloadManager.getInstance().getUpdateData().getSoftDataList()) {
            if (update.getBase().getPkgName().equals(packageName())) {
                return isInstalled();
            }
        }
        return false;
    }

    public String appName() {
        return softData.getBase().getAppName();
    }

    public String packageName() {
        return softData.getBase().getPkgName();
    }

    public long gameId() {
        return softData.getId();
    }
}
