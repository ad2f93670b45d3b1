package permissions;

import java.io.Serializable;

/**
 * What {@link com.garrofen.utils.permission.PermissionActivity} asks for: the permissions, and the
 * reason shown before the system dialog (none when empty).
 */
public class PermissionData implements Serializable {
    private final String[] permissions;
    private final String message;

    public PermissionData(String[] permissions, String message) {
        this.permissions = permissions;
        this.message = message;
    }

    public String[] getPermissions() {
        return permissions;
    }

    public String getMessage() {
        return message;
    }
}
