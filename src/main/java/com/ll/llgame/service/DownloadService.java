/*
 * Keeps the download notification in step with DownloadCenter. The static start and stop helpers
 * send this service an intent whose boolean extra picks the path in onStartCommand. The show path
 * stores the task id, registers for download events and replays the current state as a type-7
 * event. The stop path unregisters everything and cancels the notifications. onDownloadEvent drops
 * events that leave the downloading count unchanged, passes the rest to DownloadNotifyManager,
 * then calls refreshNotification. That call shows one combined or one single-task notification by
 * count, or stops the service, and moves the per-task listener that drives onTaskChanged.
 */
package com.ll.llgame.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import download.DownloadEvent;
import download.DownloadTask;

import downloadfactory.DownloadTaskFactory;

import log.Logger;

import listener.DownloadListener;
import listener.DownloadStateListener;

import download.DownloadCenter;
import download.DownloadItem;
import download.DownloadListenerRegistry;

public class DownloadService extends Service implements DownloadListener, DownloadStateListener {

    /**
     * Task id from the latest show intent, used for the replayed event and passed to
     * showMultiNotification; it stays null if that intent had no id extra.
     */
    public String taskId = "";
    /**
     * Downloading count seen at the last event that got past both guards; the starting -1 lets the
     * first event through unless the count itself is -1.
     */
    public int lastState = -1;

    /**
     * 开启通知
     */
    public static void startNotification(Context context, String downloadTaskId) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("DOWNLOAD_NOTIFICATION_IS_BORN", true);
        intent.putExtra("DOWNLOAD_NOTIFICATION_TASK_ID", downloadTaskId);
        // Failures from startService are printed and swallowed, so the caller never learns whether
        // the service started.
        try {
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onTaskChanged(DownloadTask task) {
        // Fires for the single task registered in refreshNotification; it only redraws while
        // exactly one download runs, because with more the combined notification is in charge.
        if (DownloadCenter.getInstance().getDownloadingCount() == 1) {
            DownloadNotifyManager.getInstance().showSingleNotification(task, false);
        }
    }

    /**
     * 停止通知
     */
    public static void stopNotification(Context context) {
        Intent intent = new Intent(context, DownloadService.class);
        // Stopping goes through onStartCommand with false rather than stopSelf, so all teardown
        // happens in one place.
        intent.putExtra("DOWNLOAD_NOTIFICATION_IS_BORN", false);
        try {
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新通知
     */
    public final void refreshNotification() {
        // The count decides the form: 3 gives the combined notification, 1 the single-task one, 0
        // sends a stop intent back to this service.
        if (DownloadCenter.getInstance().getDownloadingCount() > 1) {
            DownloadNotifyManager.getInstance().showMultiNotification(DownloadCenter.getInstance(), taskId);
        } else if (DownloadCenter.getInstance().getDownloadingCount() == 1) {
            DownloadItem item = DownloadCenter.getInstance().getFirstDownloadItem();
            if (item != null) {
                // Dropping the old task registration before adding the new one ties onTaskChanged
                // to the one download still running.
                DownloadListenerRegistry.getInstance().removeTaskListener(this);
                DownloadListenerRegistry.getInstance().addTaskListener(item.getTaskInfo().getTaskId(), this);
                DownloadTask task = DownloadTaskFactory.toDownloadTask(DownloadCenter.getInstance().getDownloadInfo(item.getTaskInfo().getTaskId()));
                // The single notification is shown here with true, then onTaskChanged shows it
                // again with false, because the count is 1.
                DownloadNotifyManager.getInstance().showSingleNotification(task, true);
                onTaskChanged(task);
            }
        } else {
            stopNotification(this);
        }
    }

    /**
     * 事件处理
     */
    @Override
    public void onDownloadEvent(DownloadEvent event) {
        // Events other than a finished download or install are dropped while the downloading
        // count is unchanged since the last handled one, so only count changes refresh the
        // notification.
        if (lastState == DownloadCenter.getInstance().getDownloadingCount()
                && event.getType() != 1 && event.getType() != 6) {
            return;
        }

        // An event with no task info is dropped before lastState is updated, so the next event is
        // still compared against the older count.
        if (event.getTaskInfo() == null) {
            return;
        }

        // The count is recorded only after both guards pass, so the next event is filtered against
        // this value.
        lastState = DownloadCenter.getInstance().getDownloadingCount();

        // Type 3 goes to onTaskWaiting, types 4 and 7 to onTaskStopped, 1 to onDownloadComplete
        // and 6 to onInstallComplete, each then followed by a refresh; other types only update
        // lastState. For example, with the count at 2 and unchanged, a type-4 event is dropped,
        // but if the count fell to 1 it stops that task and switches to the single notification.
        if (event.getType() == 7
                || event.getType() == 4
                || event.getType() == 3) {
            if (event.getType() == 3) {
                DownloadNotifyManager.getInstance().onTaskWaiting(event.getTaskInfo().getTaskId());
            } else {
                DownloadNotifyManager.getInstance().onTaskStopped(event.getTaskInfo().getTaskId());
            }
            refreshNotification();

        } else if (event.getType() == 1) {
            DownloadNotifyManager.getInstance().onDownloadComplete(event.getTaskInfo());

            refreshNotification();
        } else if (event.getType() == 6) {
            DownloadNotifyManager.getInstance().onInstallComplete(event.getTaskInfo());
            refreshNotification();
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered; the service is driven only by start intents.
        return null;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent does nothing here.
        if (intent != null) {
            boolean needShow = false;

            try {
                // A missing extra means show, but if reading it throws, needShow keeps false and
                // the stop path runs.
                needShow = intent.getBooleanExtra("DOWNLOAD_NOTIFICATION_IS_BORN", true);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }

            if (!needShow) { //是否要显示通知
                // Teardown leaves the foreground state and removes the notification, then cancels
                // all notifications, removes both listener registrations and clears the manager's
                // service reference.
                stopForeground(true);
                try {
                    stopSelf();
                } catch (Exception e) {
                    Logger.logException("DownloadService", e);
                }
                DownloadNotifyManager.getInstance().cancelAll();
                DownloadListenerRegistry.getInstance().removeListener(this);
                DownloadListenerRegistry.getInstance().removeTaskListener(this);
                DownloadNotifyManager.getInstance().setService(null);
            }  else {
                taskId = intent.getStringExtra("DOWNLOAD_NOTIFICATION_TASK_ID");

                DownloadNotifyManager.getInstance().setService(this);
                DownloadListenerRegistry.getInstance().addListener(this);

                //先把当前的状态显示一下
                DownloadEvent event = DownloadTaskFactory.createEvent(7,
                        DownloadCenter.getInstance(), DownloadCenter.getInstance().getDownloadInfo(taskId));
                // On a first start the replay passes the filter because lastState is -1. On a
                // repeat start with the same count it is dropped, since type 7 is not exempt.
                onDownloadEvent(event);

            }
        }

        // START_NOT_STICKY: if the process is killed, the system does not recreate the service
        // with a null intent.
        return Service.START_NOT_STICKY;
    }
}
