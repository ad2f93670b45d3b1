/*
 * Keeps one process-wide list of listeners and replays each send to all of them on the main
 * looper, whichever thread calls send.
 */
package notification;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells what happened to a game's package (1001 installed, 1003 removed, 1004 replaced) to the
 * listeners, on the main thread.
 */
public final class NotificationSender {
    public interface Listener {
        void onGameOperate(String pkgName, int op);
    }

    private static final NotificationSender INSTANCE = new NotificationSender();

    /**
     * Copy-on-write lets register and unregister run while a posted loop iterates; the loop sees
     * the list as it was when it began.
     */
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static NotificationSender getInstance() {
        return INSTANCE;
    }

    public void register(Listener listener) {
        // Registering the same listener twice keeps a single entry.
        listeners.addIfAbsent(listener);
    }

    public void unregister(Listener listener) {
        listeners.remove(listener);
    }

    public void send(String pkgName, int op) {
        main.post(() -> {
            for (Listener listener : listeners) {
                listener.onGameOperate(pkgName, op);
            }
        });
    }
}
