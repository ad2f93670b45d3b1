package mode;

/** The game's speed-up package. */
public class DownloadWifiMode implements DownloadMode {
    @Override
    public boolean isSpeedUp() {
        return true;
    }
}
