package mode;

/** The game's normal package. */
public class DownloadNormalMode implements DownloadMode {
    @Override
    public boolean isSpeedUp() {
        return false;
    }
}
