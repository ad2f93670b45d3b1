package pf;

import f.HelpListRequest;
import g.NetCallback;
import request.NetworkExecutor;

/** The service-and-help page's call. */
public final class NetworkHelper {

    private NetworkHelper() {
    }

    /** The questions and answers of the help page (a f.HelpResponse); false when not sent. */
    public static boolean request(NetCallback callback) {
        return NetworkExecutor.execute("helpList", HelpListRequest.getDefaultInstance(), callback);
    }
}
