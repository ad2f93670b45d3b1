package f6;

import java.util.LinkedHashSet;
import java.util.Set;

import log.Logger;

/**
 * The pictures sent in the open group chat, each written to the log once (there is no analytics
 * server); cleared when the chat closes.
 */
public class StatTracker {
    private static final StatTracker INSTANCE = new StatTracker();

    private final Set<String> recorded = new LinkedHashSet<>();

    public static StatTracker get() {
        return INSTANCE;
    }

    public void record(String url) {
        if (url != null && recorded.add(url)) {
            Logger.info("StatTracker", "picture sent: " + url);
        }
    }

    public void clear() {
        recorded.clear();
    }
}
