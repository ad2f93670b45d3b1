package permission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The runtime permissions one request asks for, in the order they were added. */
public class PermissionRequest {
    private final List<String> permissions = new ArrayList<>();

    public PermissionRequest addPermissions(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public String[] getPermissions() {
        return permissions.toArray(new String[0]);
    }
}
