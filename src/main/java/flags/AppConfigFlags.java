package flags;

/**
 * The switch a build of one version (53188) turns on to show games without discount labels, as a
 * store under review asks. Off in this build.
 */
public class AppConfigFlags {
    public static final boolean isEnabled = false;
}
