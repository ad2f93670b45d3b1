/*
 * Common base for the app's screens. onCreate locks portrait, sets a light status bar, registers
 * the activity with ActivityTracker and records it for isAlive. The loading-dialog and toast
 * helpers run directly on the main thread and otherwise post to it with runOnUiThread. While
 * resumed, every screen except SplashActivity listens for "PUSH_ACTION" broadcasts; those go to
 * handleModuleIntent, which requests the module named by MODULE_ID and launches its first item.
 * onResume also installs a download left pending in static fields. isInBackground tracks the
 * lifecycle so back presses are ignored after state is saved.
 */
package com.ll.llgame.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import downloadfactory.DownloadTaskFactory;

import download.DownloadTask;

import com.ll.jiaoyi.R;

import proto.ItemList;
import proto.ListResponse;

import g.NetCallback;
import net.NetResult;
import g.PageHost;

import util.ToastUtils;

import ii.KeyboardUtils;

import log.Logger;

import observer.ActivityObserverManager;

import modulerequest.ModuleLoader;

import launcher.ActionLauncher;
import fb.ActivityTracker;

import analytics.Analytics;

import exposure.ExposureTracker;

import install.InstallManager;

import download.DownloadCenter;

import zf.ConfirmDialogBuilder;
import dialog.DialogHelper;

public class BaseActivity extends FragmentActivity implements PageHost {

    /**
     * Set to this in onCreate; before that isAlive reports false.
     */
    public Activity currentActivity;
    /**
     * Only one dialog reference is held: a second show overwrites it, and dismissLoadingDialog
     * clears it only when the dialog was showing.
     */
    public Dialog loadingDialog;
    /**
     * A new receiver is created and registered on each resume and unregistered on pause.
     */
    public PushReceiver pushReceiver;
    /**
     * Computed once in onCreate from isExposureEnabled and read on each resume.
     */
    public boolean shouldTrackExposure;
    /**
     * True after onSaveInstanceState or onStop, false again after onStart or onResume.
     */
    public boolean isInBackground = false;
    /**
     * Static flag shared by all screens, so the first BaseActivity to resume consumes it. With the
     * flag set and the id "x", that screen installs task "x" and clears both; with an empty id
     * only the flag is cleared.
     */
    public static boolean hasPendingTask = false;
    public static String pendingTaskId;

    public class PushReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.log("BaseActivity", "get!~");
            // Broadcasts arrive on the main thread, so the loading dialog shown by
            // handleModuleIntent is shown directly.
            handleIntent(BaseActivity.this, intent);
        }
    }

    /**
     * Static wrappers such as this one are what the runOnUiThread runnables call.
     */
    public static void handleIntent(BaseActivity activity, Intent intent) {
        activity.handleModuleIntent(intent);
    }

    public static void showDialog(final BaseActivity activity, final boolean cancelable, final String message, final DialogInterface.OnCancelListener listener) {
        activity.showLoadingDialogNow(cancelable, message, listener);
    }

    public static void dismissDialog(final BaseActivity activity) {
        activity.dismissLoadingDialog();
    }

    public final void handleModuleIntent(Intent intent) {
        // MODULE_ID must be a string extra holding a positive integer. "12" requests module 12,
        // while "0", "abc" or a non-string value leave moduleId at or below 0 and nothing happens,
        // since parse errors are caught.
        if (intent.getExtras() != null && intent.getExtras().containsKey("MODULE_ID")) {
            int moduleId = -1;
            try{
                moduleId = Integer.valueOf(intent.getExtras().getString("MODULE_ID"));
            }catch (Throwable e){
                e.printStackTrace();
            }
            if(moduleId > 0){
                showLoading();
                // A false return from request means no callback will follow, so the loading dialog
                // is hidden at once.
                if(!ModuleLoader.request(moduleId, new NetCallback() {
                    @Override
                    public void onProgress(int cmd, int identifier) {

                    }

                    @Override
                    public void onFailure(NetResult data) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(NetResult data) {
                        hideLoading();
                        // The success payload is taken as a ListResponse. A non-zero error code is
                        // routed to onFailure, and an empty item list just hides the dialog
                        // without launching anything.
                        ListResponse listResponse = (ListResponse) data.data;
                        if(listResponse.getErrorCode() == 0){
                            ItemList itemList = listResponse.getItemList();
                            if(itemList != null && itemList.getItemCount() > 0){
                                ActionLauncher.launch(BaseActivity.this, itemList.getItem(0));
                            }
                        } else {
                            onFailure(data);
                        }
                    }

                })){
                    hideLoading();
                }
            }
        }
    }

    public final void dismissLoadingDialog() {
        try {
            // Exceptions from dismiss are printed and swallowed; a dialog that is not showing
            // keeps its reference.
            if (null != loadingDialog && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showLoadingDialogNow(boolean cancelable, String message, DialogInterface.OnCancelListener listener) {
        // Showing a dialog on a finishing activity can fail, so the request is dropped and
        // loadingDialog keeps its previous value.
        if (this.isFinishing()) {
            return;
        }

        loadingDialog = DialogHelper.showLoadingDialog(this, cancelable, message, listener);
    }

    /**
     * 通过 Id 获取 View
     *
     * @param id 组件 Id
     * @return 返回组件对象
     */
    @SuppressWarnings("unchecked")
    public <T> T findView(int id) {
        return (T) findViewById(id);
    }

    /**
     * 设置白色主题
     */
    public void setLightStatusBarMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This replaces all system UI flags with just the light-status-bar flag; below API 23
            // nothing changes.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 清除边距
     */
    public void clearPadding(View rootView) {
        View view = rootView;
        view.setPadding(0, 0, 0, 0);
    }

    /**
     * 设置状态栏颜色
     *
     * @param color 状态栏颜色
     */
    public void applyStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            // Below API 23 neither the flag nor the color is applied.
            getWindow().setStatusBarColor(color);
        }
    }

    /**
     * 显示一个简单的Diaolog
     */
    public void showSimpleDialog(String title, String content, String confirmString) {
        // The cancel text is empty, so the dialog gets a single button, and both handlers only
        // dismiss it.
        showConfigurableDialog(title, content, confirmString, "", new ConfirmDialogBuilder.DialogButtonListener() {
            @Override
            public void onPositiveClick(Dialog dialog, Context context) {
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick(Dialog dialog, Context context) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 通用dialog显示
     */
    public void showConfigurableDialog(String title, String content, String confirmString, String cancelString, ConfirmDialogBuilder.DialogButtonListener listener) {
        ConfirmDialogBuilder optionDialog = new ConfirmDialogBuilder();
        // An empty or null title hides the title row, and an empty cancel text gives a
        // single-button dialog without a negative label.
        if (TextUtils.isEmpty(title)) {
            optionDialog.setShowTitle(false);
        } else {
            optionDialog.setShowTitle(true);
            optionDialog.setTitle(title);
        }
        if (TextUtils.isEmpty(cancelString)) {
            optionDialog.setSingleButton(true);
        } else {
            optionDialog.setSingleButton(false);
            optionDialog.setNegativeText(cancelString);
        }

        optionDialog.setPositiveText(confirmString);
        optionDialog.setMessage(content);
        optionDialog.setListener(listener);
        DialogHelper.show(this, optionDialog);

    }

    public void showLoading() {
        showLoadingDialog(false, null, null);
    }

    public void showLoadingDialog() {
        showLoadingDialog(false, null, null);
    }

    public void showLoadingDialog(final boolean cancelable, final String message, final DialogInterface.OnCancelListener listener) {
        // The calling thread is compared with the main looper's thread by id; off the main thread
        // the work is posted through the static showDialog.
        boolean isMainThread = (Thread.currentThread().getId() == getMainLooper().getThread().getId());
        if (isMainThread) {
            showLoadingDialogNow(cancelable, message, listener);
        } else {
            BaseActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showDialog(BaseActivity.this, cancelable, message, listener);
                }
            });
        }
    }

    public void showToastRes(int resId) {
        showToast(getString(resId));
    }

    public void showToast(final String msg) {
        boolean isMainThread = (Thread.currentThread().getId() == getMainLooper().getThread().getId());
        if (isMainThread) {
            ToastUtils.show(msg);
        } else {
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(msg);
                }
            });
        }
    }

    public void hideLoading() {
        boolean isMainThread = (Thread.currentThread().getId() == getMainLooper().getThread().getId());
        if (isMainThread) {
            dismissLoadingDialog();
        } else {
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissDialog(BaseActivity.this);
                }
            });
        }
    }

    public void showNoNetToast() {
        showToast(getString(R.string.gp_game_no_net));
    }

    @Override
    public boolean isAlive() {
        if (currentActivity == null) {
            return false;
        }
        // isDestroyed exists only from API 17, so older devices check isFinishing alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return !currentActivity.isFinishing() && !currentActivity.isDestroyed();
        } else {
            return !(currentActivity.isFinishing());
        }
    }

    @Override
    public void onBackPressed() {
        if(isInBackground){
            return;//保证activity已经处理了onSaveInstance
        }
        // Skipping back after state is saved keeps fragment back-stack pops from running after
        // onSaveInstanceState, where FragmentManager rejects state changes.
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 锁定竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setLightStatusBarMode();

        ActivityTracker.add(this);

        currentActivity = this;

        // Computed before the first onResume, so overriding isExposureEnabled later in the
        // lifecycle has no effect.
        shouldTrackExposure = isExposureEnabled();
        isInBackground = false;


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        KeyboardUtils.release(this);
        ActivityTracker.remove(this);
    }

    /**
     * Subclasses override this to return false and opt out of exposure tracking.
     */
    public boolean isExposureEnabled() {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();

        ActivityObserverManager.Companion.getInstance().onActivityPause(this);

        // The splash screen does not report page pause to Analytics.
        if (!(this instanceof SplashActivity)) {
            Analytics.getInstance().onPagePause(this);
        }

        try {
            if (pushReceiver != null) {
                // Unregistering a receiver that is not registered throws IllegalArgumentException,
                // which is caught and printed here.
                unregisterReceiver(pushReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        if (shouldTrackExposure) {
            ExposureTracker.Companion.getInstance().track(this);
        }

        ActivityObserverManager.Companion.getInstance().onActivityResume(this);

        // Splash and connect screens do not report page resume.
        if (!(this instanceof SplashActivity) && !(this instanceof ConnectActivity)) {
            Analytics.getInstance().onPageResume(this);
        }

        // push
        if (!(this instanceof SplashActivity)) {
            pushReceiver = new PushReceiver();
            // With RECEIVER_NOT_EXPORTED, only broadcasts sent from within this app reach the
            // receiver.
            registerReceiver(pushReceiver, new IntentFilter("PUSH_ACTION"), Context.RECEIVER_NOT_EXPORTED);
        }

        if (BaseActivity.hasPendingTask) {
            BaseActivity.hasPendingTask = false;
            if (!TextUtils.isEmpty(BaseActivity.pendingTaskId)) {
                DownloadTask task = DownloadTaskFactory.toDownloadTask(DownloadCenter.getInstance().getDownloadInfo(BaseActivity.pendingTaskId));
                // The task is rebuilt from DownloadCenter's stored info for the pending id before
                // install is called.
                InstallManager.getInstance().install(task, true);
                BaseActivity.pendingTaskId = null;
            }
        }
        isInBackground = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Back presses are ignored from here until the next onStart or onResume.
        isInBackground = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        isInBackground = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        isInBackground = true;
    }
}
