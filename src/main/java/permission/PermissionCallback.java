package permission;

/**
 * The answer to a permission request: the requested permissions that are granted and those that
 * are not, as the system holds them once the request is over.
 */
public interface PermissionCallback {
    void onResult(String[] granted, String[] denied);
}
