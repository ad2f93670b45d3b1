package core;

/**
 * What the launch still has to do before the main screen may show its own popups: open the page
 * the app was started for, or show the new user guide. Set by whoever starts those.
 */
public class LaunchState {
    public static boolean isJumpPending;
    public static boolean isGuidePending;
}
