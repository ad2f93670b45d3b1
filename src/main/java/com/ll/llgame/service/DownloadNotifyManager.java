/*
 * Owns the download notifications: an ongoing progress notification (id 1992) posted through the
 * download Service's startForeground, a summary of stopped tasks (id 1991), and one
 * click-to-install notification per finished task whose id comes from a file size. Download and
 * install events call the show and on methods. These read task state from the DownloadCenter
 * singleton and titles from DownloadInfo objects cached by task id. Progress methods do nothing
 * until setService is called. Summary updates run on a new thread after a one-second sleep, under
 * this object's lock, and clicks return as broadcasts to NotificationClickReceiver.
 */
package com.ll.llgame.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.app.NotificationCompat;

import com.ll.jiaoyi.R;
import com.ll.llgame.model.DownloadInfo;
import com.ll.llgame.view.activity.DownloadMainActivity;

import download.DownloadTask;

import downloadfactory.DownloadTaskFactory;

import install.InstallManager;

import hi.AppContext;
import hi.FileSizeFormatter;
import util.StringFormatter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import utils.FileSizeCalculator;
import log.Logger;

import download.DownloadCenter;
import download.DownloadItem;
import task.TaskInfo;

// 主通知渠道,任务进行的时候显示
// 子通知渠道,任务完成的时候显示
public class DownloadNotifyManager {

    /**
     * Filled on the first getInstance call; the second null check runs under the class lock.
     */
    public static DownloadNotifyManager instance;
    public NotificationCompat.Builder summaryBuilder; //插页通知
    public NotificationCompat.Builder progressBuilder; //主通知
    public NotificationManager notificationManager;

    // -----成员变量-----
    public Context context;
    /**
     * Cache of DownloadInfo by task id, filled by getDownloadInfo and emptied per task by
     * removeDownloadInfo; both hold this object's lock.
     */
    public HashMap<String, DownloadInfo> downloadInfos;
    /**
     * Notification id of each finished task's install notification, keyed by package name from
     * loadNotifyIds or by task id from showFinishNotification; dismissFinishNotification and
     * onInstallComplete use it to cancel that notification.
     */
    public HashMap<String, Integer> notifyIds;
    /**
     * Chooses the summary text: the wifi auto-start message when true, the click-to-check message
     * otherwise.
     */
    public boolean wifiAutoStart = false;

    /**
     * Null until setService; the progress methods return early without it because the progress
     * notification is posted through its startForeground.
     */
    public Service service;
    /**
     * Time of the last progress refresh, used to keep refreshes at least 2000 ms apart; 0 lets the
     * next one through.
     */
    public long lastRefreshTime;

    public DownloadNotifyManager() {
        this.context = AppContext.get();
        downloadInfos = new HashMap<>();
        notifyIds = new HashMap<>();
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26; this one is low importance with no sound
        // or vibration, and all three builders post to it.
        if (Build.VERSION.SDK_INT >= 26) {
            // 创建 Channel
            NotificationChannel
                    channel = new NotificationChannel("DOWNLOAD_NOTIFICATION_CHANNEL", "download_notification_title",
                    NotificationManager.IMPORTANCE_LOW);
            channel.setDescription("download_notification_desc");
            channel.setSound(null, null);
            channel.enableVibration(false);
            channel.enableLights(true);
            notificationManager.createNotificationChannel(channel);
        }
        initProgressBuilder();
        initSummaryBuilder();
        // Gives each task the DownloadCenter already holds an id, so dismissFinishNotification can
        // find one for it.
        loadNotifyIds();
    }

    public static DownloadNotifyManager getInstance() {
        if (instance == null) {
            synchronized (DownloadNotifyManager.class) {
                if (instance == null) {
                    instance = new DownloadNotifyManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the cached info, or loads it with DownloadInfo.initSoftDataFromFile on a miss. A
     * loaded info with an empty mTaskId is neither cached nor returned, so the result is null. A
     * null load is returned as is and not cached, so the next call reads the file again.
     */
    public synchronized DownloadInfo getDownloadInfo(String taskId) {
        DownloadInfo downloadInfo = downloadInfos.get(taskId);
        if (downloadInfo == null) {
            downloadInfo = DownloadInfo.initSoftDataFromFile(taskId);
            if (downloadInfo != null) {
                if (!TextUtils.isEmpty(downloadInfo.mTaskId)) {
                    downloadInfos.put(taskId, downloadInfo);
                } else {
                    return null;
                }
            }
        }
        return downloadInfo;
    }

    public synchronized void removeDownloadInfo(String taskId) {
        try {
            downloadInfos.remove(taskId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消汇总通知栏提醒
     */
    public void cancelSummaryNotification() {
        notificationManager.cancel(1991);
    }

    public void dismissDownloadingNotification() {
        Logger.log("DownloadNotifyManager", "dismissDownloadingNotification");
        notificationManager.cancel(1992);
    }

    public void dismissFinishNotification(DownloadTask task) {
        Logger.log("DownloadNotifyManager", "dismissFinishNotification:" + task.getTaskId());
        // Without a stored id nothing is cancelled; the id is removed either way.
        if (notifyIds.get(task.getTaskId()) != null) {
            notificationManager.cancel(notifyIds.get(task.getTaskId()));
        }
        notifyIds.remove(task.getTaskId());
    }

    public void dismissStopNotification(DownloadTask task) {
        Logger.log("DownloadNotifyManager", "dismissStopNotification:" + task.getTaskId());
        updateSummaryNotification();
    }

    /**
     * Newest update time among items in state 1, the ones the summary counts as stopped; with
     * none, or none above 0, it falls back to the current time.
     */
    public final long getLatestTime() {
        long latestTime = 0;
        for (DownloadItem item : DownloadCenter.getInstance().getItems()) {
            if (item.getState() == 1) {
                if (item.getTask().getUpdateTime() > latestTime) {
                    latestTime = item.getTask().getUpdateTime();
                }
            }
        }
        if (latestTime <= 0) {
            latestTime = System.currentTimeMillis();
        }
        return latestTime;
    }

    /**
     * Shows sizes in MiB with one truncated decimal: a progress of 5,767,168 and a total of
     * 104,857,600 give 55 and 1000 tenths, so "5.5M/100.0M".
     */
    public static String formatSizeProgress(long progress, long totalSize) {
        long currentTenths = progress * 10 / (1024 * 1024);
        String currentSize = currentTenths / 10 + "." + currentTenths % 10;
        long totalTenths = totalSize * 10 / (1024 * 1024);
        String totalSizeStr = totalTenths / 10 + "." + totalTenths % 10;
        return currentSize + "M" + "/" + totalSizeStr + "M";
    }

    public final void initProgressBuilder() {
        // Ongoing and not auto-cancelled, so the user cannot swipe it away while the service runs;
        // setOnlyAlertOnce keeps each refresh silent.
        progressBuilder = new NotificationCompat.Builder(context).setOnlyAlertOnce(true)
                .setSmallIcon(R.drawable.ic_stat_ic_notication_logo)
                .setAutoCancel(false).setOngoing(true);
        if (Build.VERSION.SDK_INT >= 26) {
            progressBuilder.setChannelId("DOWNLOAD_NOTIFICATION_CHANNEL");
        }
        // A launcher icon that is not a BitmapDrawable fails the cast; the exception is caught and
        // the notification goes out without a large icon.
        try {
            progressBuilder.setLargeIcon(((BitmapDrawable) context.getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(context, NotificationClickReceiver.class);
        intent.putExtra("INTENT_KEY_CLICK_NOTIFY_TYPE", NOTIFY_DOWNLOADING);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        // Request code 1992 with FLAG_CANCEL_CURRENT replaces any earlier click intent for the
        // progress notification.
        PendingIntent pi = PendingIntent.getBroadcast(context, 1992,
                intent, PendingIntent.FLAG_CANCEL_CURRENT);
        progressBuilder.setContentIntent(pi);
    }

    /**
     * Ids come from FileSizeCalculator.getSize of each item's package name, divided by 10 until
     * they fit an int, so 5,000,000,000 becomes 500,000,000. An IOException gives id 0.
     * showFinishNotification derives its ids the same way from the task id.
     */
    public final void loadNotifyIds() {
        for (DownloadItem item : DownloadCenter.getInstance().getItems()) {
            int notifyId = 0;
            try {
                long size = FileSizeCalculator.getSize(item.getTask().getPackageName());
                while (size > Integer.MAX_VALUE) {
                    size = size / 10;
                }
                notifyId = (int) size;
            } catch (IOException e) {
                e.printStackTrace();
            }
            notifyIds.put(item.getTask().getPackageName(), notifyId);
        }
    }

    public final void initSummaryBuilder() {
        // The title and text set here are defaults; updateSummaryNotification overwrites the
        // title, the text and the time before each post.
        summaryBuilder = new NotificationCompat.Builder(context).setOnlyAlertOnce(true)
                .setSmallIcon(R.drawable.ic_stat_ic_notication_logo)
                .setAutoCancel(false)
                .setContentText(context.getResources().getString(R.string.gp_game_notification_click_to_check))
                .setContentTitle(context.getResources().getString(R.string.app_name)).setOngoing(false)
                .setLargeIcon(((BitmapDrawable) context.getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap());
        if (Build.VERSION.SDK_INT >= 26) {
            summaryBuilder.setChannelId("DOWNLOAD_NOTIFICATION_CHANNEL");
        }

        // 点击时的跳转
        Intent openIntent = new Intent(context, NotificationClickReceiver.class);
        openIntent.putExtra("INTENT_KEY_CLICK_NOTIFY_TYPE", NOTIFY_STOP);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        // Request code 1991 keeps this click intent apart from the progress one, which uses 1992.
        PendingIntent mPendingIntent = PendingIntent.getBroadcast(context, 1991,
                openIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        summaryBuilder.setContentIntent(mPendingIntent);
    }

    /**
     * Refreshes at most once per 2000 ms: a call within that time of the last refresh does
     * nothing, so rapid progress callbacks don't repost the notification each time.
     */
    public void refreshDownloadingNotification(DownloadTask task, boolean isWifi) {
        if (service == null) {
            return;
        }
        try {
            long current = System.currentTimeMillis();
            if (current - lastRefreshTime > 2000) {
                Logger.log("DownloadNotifyManager", "refreshDownloadingNotification:" + task.getTaskId());
                lastRefreshTime = current;
                // Without cached or stored DownloadInfo, the previous title is kept.
                DownloadInfo info = getDownloadInfo(task.getTaskId());
                if (null != info) {
                    progressBuilder.setContentTitle(info.mTitleName + " " +
                            context.getResources().getString(R.string.gp_game_notification_downloading));
                }
                progressBuilder.setWhen(task.getStartTime());
                String currentSize = formatSizeProgress(task.getCurrentSize(), task.getTotalSize());
                String currentSpeed = FileSizeFormatter.formatSize((int) task.getSpeed());
                Spannable spanCurrentSize = new SpannableString(currentSize);
                spanCurrentSize.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.common_standard_color_green)), 0, spanCurrentSize.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                Spannable spanCurrentSpeed = new SpannableString(currentSpeed);
                spanCurrentSpeed.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.common_standard_color_green)), 0, spanCurrentSpeed.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                // Size progress goes in the content text and speed in the content info, each
                // coloured green over its full length.
                progressBuilder.setContentText(spanCurrentSize);
                progressBuilder.setContentInfo(spanCurrentSpeed);
                // startForeground keeps the service in the foreground and posts or updates
                // notification 1992.
                service.startForeground(1992, progressBuilder.build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestSummaryUpdate() {
        updateSummaryNotification();
    }

    /**
     * Each call starts its own thread, so several calls close together each run a full pass after
     * their own one-second sleep.
     */
    public final void updateSummaryNotification() {
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Distinct package names of items in state 1; duplicates are skipped, so the count
                // is of packages, not items.
                ArrayList<String> stopTasksTaskId = new ArrayList<>();
                for (DownloadItem item : DownloadCenter.getInstance().getItems()) {
                    if (item.getState() == 1) {
                        if (!stopTasksTaskId.contains(item.getTask().getPackageName())) {
                            stopTasksTaskId.add(item.getTask().getPackageName());
                        }
                    }
                }
                String stopTaskNotifyTitle = context.getResources().getString(R.string.gp_game_notification_stop_task);
                // Holds this object's lock while it uses the shared summaryBuilder, the same lock
                // getDownloadInfo takes, so concurrent passes post one at a time.
                synchronized (DownloadNotifyManager.this) {
                summaryBuilder.setWhen(getLatestTime());
                if (wifiAutoStart) {
                    summaryBuilder.setContentText(context.getResources().getString(R.string.gp_game_notification_wifi_auto_start_task));
                } else {
                    summaryBuilder.setContentText(context.getResources().getString(R.string.gp_game_notification_click_to_check));
                }
                // With two or more stopped tasks the title shows the count, for example "3个任务".
                // With one, it shows that task's title name, or keeps the previous title if no
                // DownloadInfo is found. With none, the summary is cancelled.
                if (stopTasksTaskId.size() > 1) {
                    // 如果停止的任务超过一个
                    summaryBuilder.setContentTitle(StringFormatter.format(stopTaskNotifyTitle, stopTasksTaskId.size() + "个任务"));
                    notificationManager.notify(1991, summaryBuilder.build());
                } else if (stopTasksTaskId.size() == 1) {
                    DownloadInfo downloadInfo = getDownloadInfo(stopTasksTaskId.get(0));
                    if (null != downloadInfo) {
                        summaryBuilder.setContentTitle(StringFormatter.format(stopTaskNotifyTitle, downloadInfo.mTitleName));
                    }
                    notificationManager.notify(1991, summaryBuilder.build());
                } else if (stopTasksTaskId.size() <= 0) {
                    notificationManager.cancel(1991);
                }
                }
            }
        };
        thread.start();
    }

    public void setService(Service downloadService) {
        this.service = downloadService;
    }

    /**
     * Returns this so calls can be chained; the value only shows at the next summary update.
     */
    public DownloadNotifyManager setWifiAutoStart(boolean autoStart) {
        wifiAutoStart = autoStart;
        return this;
    }

    /**
     * 显示正在下载的通知栏
     * 显示下载队列.
     */
    public void showDownloadingNotification(DownloadCenter downloadCenter, String taskId) {
        Logger.log("DownloadNotifyManager", "showDownloadingNotification:" + downloadCenter.getDownloadingCount());
        if (service == null) {
            return;
        }
        CopyOnWriteArrayList<DownloadItem> items = DownloadCenter.getInstance().getItems();
        long createTime;
        // The notification time is the create time of the named task, or of the last item in the
        // list when taskId is not found.
        if (DownloadCenter.getInstance().getTask(taskId) != null) {
            createTime = DownloadCenter.getInstance().getTask(taskId).getTask().getCreateTime();
        } else {
            createTime = items.get(items.size() - 1).getTask().getCreateTime();
        }
        progressBuilder.setWhen(createTime);
        progressBuilder.setContentTitle(DownloadCenter.getInstance().getDownloadingCount() +
                context.getResources().getString(R.string.gp_game_notification_download_size));
        progressBuilder.setContentText(context.getResources().getString(R.string.gp_game_notification_download_list));
        // Cleared because the single-task refresh writes the speed into the content info of this
        // same builder.
        progressBuilder.setContentInfo("");
        service.startForeground(1992, progressBuilder.build());
    }

    /**
     * 下载完成的通知
     */
    public void showFinishNotification(DownloadTask task) {

        // A new builder for each call, so each finished task keeps its own title and click intent.
        NotificationCompat.Builder finishBuilder = new NotificationCompat.Builder(context).setSmallIcon(R.drawable.ic_stat_ic_notication_logo)
                .setAutoCancel(false)
                .setContentText(context.getResources().getString(R.string.gp_game_notification_click_to_install))
                .setContentTitle(context.getResources().getString(R.string.app_name)).setOngoing(false)
                .setLargeIcon(((BitmapDrawable) context.getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap());
        if (Build.VERSION.SDK_INT >= 26) {
            finishBuilder.setChannelId("DOWNLOAD_NOTIFICATION_CHANNEL");
        }
        Logger.log("DownloadNotifyManager", "showFinishNotification:" + task.getTaskId());
        DownloadInfo downloadInfo = getDownloadInfo(task.getTaskId());
        if (null != downloadInfo) {
            finishBuilder.setContentTitle(StringFormatter.format(
                    context.getResources().getString(R.string.gp_game_notification_finish), downloadInfo.mTitleName));
        }
        int notifyId = 0;
        try {
            long size = FileSizeCalculator.getSize(task.getTaskId());
            while (size > Integer.MAX_VALUE) {
                size = size / 10;
            }
            notifyId = (int) size;
        } catch (IOException e) {
            e.printStackTrace();
        }
        notifyIds.put(task.getTaskId(), notifyId);
        finishBuilder.setWhen(System.currentTimeMillis());
        // 点击时的跳转
        Intent openIntent = new Intent(context, NotificationClickReceiver.class);
        openIntent.putExtra("INTENT_KEY_CLICK_NOTIFY_TYPE", NOTIFY_INSTALL);
        openIntent.putExtra("INTENT_KEY_INSTALL_TASK_ID", task.getTaskId());
        // The request code is the notification id, so each task's pending intent, with its own
        // task id extra, stays separate; FLAG_CANCEL_CURRENT replaces any earlier intent with the
        // same code.
        PendingIntent mPendingIntent = PendingIntent.getBroadcast(context, notifyId,
                openIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        finishBuilder.setContentIntent(mPendingIntent);
        notificationManager.notify(notifyId, finishBuilder.build());
    }

    public void refreshSummaryNotification() {
        updateSummaryNotification();
    }

    /**
     * 显示单个停止通知
     */
    public void showStopNotification(DownloadTask task) {
        Logger.log("DownloadNotifyManager", "showStopNotification:" + task.getTaskId());
        updateSummaryNotification();
    }

    /**
     * Shows the progress of the one task that downloads; first: at once, without waiting out the
     * spacing between progress refreshes.
     */
    public void showSingleNotification(DownloadTask task, boolean first) {
        if (first) {
            lastRefreshTime = 0;
        }
        refreshDownloadingNotification(task, false);
    }

    /** Shows how many tasks download, when more than one does. */
    public void showMultiNotification(DownloadCenter downloadCenter, String taskId) {
        showDownloadingNotification(downloadCenter, taskId);
    }

    /** A task left the stopped ones (it waits again, or is gone): the summary is redone. */
    public void onTaskWaiting(String taskId) {
        updateSummaryNotification();
    }

    /** A task stopped, or one was added: the summary of stopped tasks is redone. */
    public void onTaskStopped(String taskId) {
        updateSummaryNotification();
    }

    public void onDownloadComplete(TaskInfo info) {
        // A TaskInfo that the factory cannot convert produces no notification.
        DownloadTask task = DownloadTaskFactory.toDownloadTask(info);
        if (task != null) {
            showFinishNotification(task);
        }
    }

    /** The game is installed: its "click to install" notification goes. */
    public void onInstallComplete(TaskInfo info) {
        // The id is taken out of notifyIds as it is read, so a second call finds nothing to
        // cancel.
        Integer notifyId = notifyIds.remove(info.getTaskId());
        if (notifyId != null) {
            notificationManager.cancel(notifyId);
        }
        removeDownloadInfo(info.getTaskId());
    }

    /** Removes the progress and the stopped-tasks notifications. */
    public void cancelAll() {
        dismissDownloadingNotification();
        cancelSummaryNotification();
    }

    /**
     * Sent as the INTENT_KEY_CLICK_NOTIFY_TYPE extra of each click intent;
     * NotificationClickReceiver switches on it.
     */
    private static final int NOTIFY_DOWNLOADING = 1;//正在下载的主通知
    private static final int NOTIFY_STOP = 2; //停止的汇总通知
    private static final int NOTIFY_INSTALL = 3; //下载完成的通知

    /**
     * 通知栏点击跳转的广播接收器
     */
    public static class NotificationClickReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing type reads as 0 and matches no case, so the click does nothing.
            int notifyType = intent.getIntExtra("INTENT_KEY_CLICK_NOTIFY_TYPE", 0);
            switch (notifyType) {
                case NOTIFY_DOWNLOADING:
                    Intent downloadingIntent = new Intent(AppContext.get(), DownloadMainActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from the application
                    // context.
                    downloadingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppContext.get().startActivity(downloadingIntent);
                    break;
                case NOTIFY_STOP:
                    Intent openIntent = new Intent(AppContext.get(), DownloadMainActivity.class);
                    openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppContext.get().startActivity(openIntent);
                    break;
                case NOTIFY_INSTALL:
                    if (intent.hasExtra("INTENT_KEY_INSTALL_TASK_ID")) {
                        String packageName = intent.getStringExtra("INTENT_KEY_INSTALL_TASK_ID");
                        if (!TextUtils.isEmpty(packageName)) {
                            // The extra holds the task id, used as the DownloadCenter lookup key;
                            // the install starts only if the factory builds a task and that
                            // package is not already being installed.
                            DownloadTask task = DownloadTaskFactory.create(DownloadCenter.getInstance().getTask(packageName));
                            if (null != task) {
                                if (!InstallManager.getInstance().isInstalling(packageName)) {
                                    InstallManager.getInstance().install(task, true);
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }
}
