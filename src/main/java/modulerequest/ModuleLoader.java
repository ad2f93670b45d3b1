package modulerequest;

import g.NetCallback;
import proto.ListRequest;
import request.NetworkExecutor;

/** Loads the items of a server-side module, e.g. the one a push message names. */
public final class ModuleLoader {
    public static final String CALL = "moduleList";

    private ModuleLoader() {
    }

    /** The answer's data is a proto.ListResponse; false when the request was not sent. */
    public static boolean request(int moduleId, NetCallback callback) {
        return NetworkExecutor.execute(CALL, ListRequest.newBuilder().setModuleId(moduleId).build(), callback);
    }
}
