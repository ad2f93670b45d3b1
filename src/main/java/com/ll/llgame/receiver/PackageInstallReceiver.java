/*
 * Keeps the package registry, the download cache and the download manager in step with app
 * installs, removals and updates, and sends a notification for each. The package name comes from
 * the intent data, and the installed PackageInfo supplies the version. When that lookup fails, the
 * version stays empty and the ignore and version-update checks are skipped. Added and removed
 * broadcasts that belong to an update carry EXTRA_REPLACING and are dropped, so an update is
 * handled once, by the replaced branch.
 */
package com.ll.llgame.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import notification.NotificationSender;

import manager.DownloadCache;
import download.DownloadManager;
import manager.PackageRegistry;

import event.PackageEvent;

import log.Logger;

public class PackageInstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent == null || intent.getAction() == null || intent.getData() == null) {
            return;
        }
        // For data such as package:com.example.game this yields com.example.game.
        String packageName = intent.getData().getSchemeSpecificPart();
        String sign = PackageRegistry.getSignature(packageName);
        String versionName = "";
        // Stays null when the package is not installed, as after a removal; the lookup's exception
        // is only printed.
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
            if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                // 替换包导致的add,忽略
                Logger.log("PackageInstallReceiver", "替换包导致的add,忽略");
                return;
            }
            Logger.log("PackageInstallReceiver", "安装了:" + packageName + "包名的程序");
            if (packageInfo != null) {
                versionName = packageInfo.versionName;
                // An event the registry marks as ignored ends handling here, before any cache,
                // registry or notification change.
                if (PackageRegistry.ref.get().isIgnored(new PackageEvent(packageName, versionName, sign))) {
                    Logger.log("PackageInstallReceiver", "这个安装广播可以忽略");
                    return;
                }
                DownloadCache.getInstance().updateVersion(packageInfo.packageName, packageInfo.versionName);
            }
            // Reached even without PackageInfo, in which case the event carries an empty version.
            PackageRegistry.ref.get().add(new PackageEvent(packageName, versionName, sign));
            DownloadManager.getInstance().markInstalled(packageName);
            DownloadManager.getInstance().reload();
            NotificationSender.getInstance().send(packageName, 1001);
        } else if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
            if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                // 替换包导致的remove,忽略
                Logger.log("PackageInstallReceiver", "替换包导致的remove,忽略");
                return;
            }
            Logger.log("PackageInstallReceiver", "卸载了:" + packageName + "包名的程序");
            PackageRegistry.ref.get().remove(packageName);
            DownloadManager.getInstance().getCache().remove(packageName);
            DownloadManager.getInstance().refresh();
            NotificationSender.getInstance().send(packageName, 1003);
        } else if (intent.getAction().equals(Intent.ACTION_PACKAGE_REPLACED)) {
            Logger.log("PackageInstallReceiver", "替换了:" + packageName + "包名的程序");
            if (packageInfo != null) {
                versionName = packageInfo.versionName;
                if (PackageRegistry.ref.get().isIgnored(new PackageEvent(packageName, versionName, sign))) {
                    Logger.log("PackageInstallReceiver", "这个更新广播可以忽略");
                    return;
                }
                DownloadCache.getInstance().updateVersion(packageInfo.packageName, packageInfo.versionName);
            }
            // The old entry is removed before the new one is added, so the stored event carries
            // the new version and signature.
            PackageRegistry.ref.get().remove(packageName);
            PackageRegistry.ref.get().add(new PackageEvent(packageName, versionName, sign));
            DownloadManager.getInstance().markInstalled(packageName);
            NotificationSender.getInstance().send(packageName, 1004);
        }
    }

}
