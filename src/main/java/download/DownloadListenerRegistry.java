package download;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import listener.DownloadListener;
import listener.DownloadStateListener;

/**
 * Who hears of the downloads: listeners of every event, and listeners of the tasks with given ids.
 * DownloadCenter tells them on the main thread.
 */
public final class DownloadListenerRegistry {
    private static final DownloadListenerRegistry INSTANCE = new DownloadListenerRegistry();

    private final CopyOnWriteArrayList<DownloadListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<DownloadStateListener, CopyOnWriteArrayList<String>> taskListeners = new ConcurrentHashMap<>();

    public static DownloadListenerRegistry getInstance() {
        return INSTANCE;
    }

    public void addListener(DownloadListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(DownloadListener listener) {
        listeners.remove(listener);
    }

    /** The listener hears of the task with this id, besides any it follows already. */
    public void addTaskListener(String taskId, DownloadStateListener listener) {
        taskListeners.computeIfAbsent(listener, l -> new CopyOnWriteArrayList<>()).addIfAbsent(taskId);
    }

    /** The listener hears of no task any more. */
    public void removeTaskListener(DownloadStateListener listener) {
        taskListeners.remove(listener);
    }

    void notifyEvent(DownloadEvent event) {
        for (DownloadListener listener : listeners) {
            listener.onDownloadEvent(event);
        }
    }

    void notifyTask(DownloadTask task) {
        for (Map.Entry<DownloadStateListener, CopyOnWriteArrayList<String>> e : taskListeners.entrySet()) {
            if (e.getValue().contains(task.getTaskId())) {
                e.getKey().onTaskChanged(task);
            }
        }
    }
}
