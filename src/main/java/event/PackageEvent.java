package event;

/** An installed package as a package broadcast reports it: name, version and signature. */
public class PackageEvent {
    public final String packageName;
    public final String versionName;
    public final String signature;

    public PackageEvent(String packageName, String versionName, String signature) {
        this.packageName = packageName;
        this.versionName = versionName == null ? "" : versionName;
        this.signature = signature == null ? "" : signature;
    }
}
