package mode;

import android.text.TextUtils;

import proto.SoftData;

/** A mode for one game: the speed-up package only when the game has one, else the normal one. */
public class DownloadModeWrapper implements DownloadMode {
    private final SoftData softData;
    private final DownloadMode mode;

    public DownloadModeWrapper(SoftData softData, DownloadMode mode) {
        this.softData = softData;
        this.mode = mode;
    }

    @Override
    public boolean isSpeedUp() {
        return mode.isSpeedUp() && softData != null
                && !TextUtils.isEmpty(softData.getBase().getSpeedUpPackageFile().getUrl());
    }
}
