package permissions;

/**
 * The answer of {@link com.garrofen.utils.permission.PermissionActivity}: the requested permissions
 * that are granted and those that are not, as the system holds them once the request is over.
 */
public interface AppConfig {
    void onResult(String[] granted, String[] denied);
}
