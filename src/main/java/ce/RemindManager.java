package ce;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * The open servers the signed-in user is reminded of, as the server last told: the open-server
 * rows read it to show their remind button.
 */
public final class RemindManager {
    private static final RemindManager INSTANCE = new RemindManager();

    private final Set<Long> reminded = new HashSet<>();

    private RemindManager() {
    }

    public static RemindManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isReminded(long serverId) {
        return reminded.contains(serverId);
    }

    /** Whether the user is reminded of (subscribed to) the server. */
    public boolean isSubscribed(long serverId) {
        return isReminded(serverId);
    }

    /** The server's answer for these servers: those among them the user is reminded of. */
    public synchronized void update(Collection<Long> servers, Collection<Long> remindedOnes) {
        reminded.removeAll(servers);
        reminded.addAll(remindedOnes);
    }

    /** The server's answer to a reminder change: all the servers the user is reminded of. */
    public synchronized void reset(Collection<Long> remindedOnes) {
        reminded.clear();
        reminded.addAll(remindedOnes);
    }
}
