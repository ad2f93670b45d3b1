package listener;

import download.DownloadTask;

/** Told of every change of one task, its progress included (on the main thread). */
public interface DownloadStateListener {
    void onTaskChanged(DownloadTask task);
}
