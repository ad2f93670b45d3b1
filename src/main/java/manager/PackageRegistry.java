package manager;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import event.PackageEvent;
import hi.AppContext;

/**
 * The install broadcasts handled so far, by package: a broadcast that repeats the version and
 * signature already handled for its package (the system sends some twice) is ignored.
 */
public class PackageRegistry {
    public static final AtomicReference<PackageRegistry> ref = new AtomicReference<>(new PackageRegistry());

    private final Map<String, PackageEvent> handled = new ConcurrentHashMap<>();

    /** The SHA-256 of the package's signing certificate in hex; "" when it is not installed. */
    public static String getSignature(String pkgName) {
        try {
            PackageInfo info = AppContext.get().getPackageManager().getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(signatures[0].toByteArray())) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            return "";
        }
    }

    public boolean isIgnored(PackageEvent event) {
        PackageEvent last = handled.get(event.packageName);
        return last != null && last.versionName.equals(event.versionName) && last.signature.equals(event.signature);
    }

    public void add(PackageEvent event) {
        handled.put(event.packageName, event);
    }

    public void remove(String pkgName) {
        handled.remove(pkgName);
    }
}
