package app;

import java.util.Map;

/**
 * The installed packages after a change of them (an install, a removal, a reload); any package
 * may have changed, so find answers for every package.
 */
public final class PackageData {
    private final Map<String, String> versions;

    public PackageData(Map<String, String> versions) {
        this.versions = versions;
    }

    /** The package's version name after the change; "" when it is not installed. */
    public String find(String pkgName) {
        String version = versions.get(pkgName);
        return version == null ? "" : version;
    }
}
