package g;

import net.NetResult;

/**
 * A callback tied to the page that asked: answers that arrive after the page is gone are
 * dropped. Session expiry (NetResult.SESSION_EXPIRED) reaches the callback's onFailure like any
 * other refusal; the page decides how to ask for a new login.
 */
public class HelpRequest implements NetCallback {
    private final NetCallback callback;
    private final PageHost host;

    public HelpRequest(NetCallback callback, PageHost host) {
        this.callback = callback;
        this.host = host;
    }

    private boolean hostAlive() {
        return host.isAlive();
    }

    @Override
    public void onProgress(int current, int total) {
        if (hostAlive()) {
            callback.onProgress(current, total);
        }
    }

    @Override
    public void onResponse(NetResult result) {
        if (hostAlive()) {
            callback.onResponse(result);
        }
    }

    @Override
    public void onFailure(NetResult result) {
        if (hostAlive()) {
            callback.onFailure(result);
        }
    }
}
