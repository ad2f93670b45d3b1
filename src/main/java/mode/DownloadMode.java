package mode;

/** Which of a game's packages a download fetches. */
public interface DownloadMode {
    /** True for the speed-up package, false for the normal one. */
    boolean isSpeedUp();
}
