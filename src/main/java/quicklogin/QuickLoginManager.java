package quicklogin;

/**
 * Carrier one-tap login ("one pass"). It needs a carrier's SDK and servers, which cannot be had
 * here: this stand-in reports it unavailable, and a login started anyway fails at once.
 */
public final class QuickLoginManager {
    private static final QuickLoginManager INSTANCE = new QuickLoginManager();

    /** Hears how a one-tap login ended. */
    public interface QuickLoginListener {
        void onSucceed();

        void onFailed();
    }

    private QuickLoginManager() {
    }

    public static QuickLoginManager getInstance() {
        return INSTANCE;
    }

    /** Whether one-tap login can be offered: never without a carrier SDK. */
    public boolean isSupported() {
        return false;
    }

    public void startQuickLogin(QuickLoginListener listener, boolean isFromAuth) {
        listener.onFailed();
    }
}
