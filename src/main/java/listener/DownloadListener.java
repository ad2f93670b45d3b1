package listener;

import download.DownloadEvent;

/** Told of tasks added, started, paused, completed, removed and installed (on the main thread). */
public interface DownloadListener {
    void onDownloadEvent(DownloadEvent event);
}
