/*
 * Shows an update prompt built from the static pendingInfo, and finishes at once if that is unset
 * or has no download URL. Tapping the positive button downloads the APK on a worker thread into
 * the download folder. Progress is posted back to the main thread through a Handler. When it
 * completes, channel data is stored under the APK path and the installer is launched. A forced
 * update hides the negative button and blocks cancelling. If its download fails, the user is sent
 * home and the app restarts, while an optional update shows a toast and closes.
 */
package com.ll.llgame.view.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.veltevio.basic_lib.util.InstallUtils;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.main.view.activity.LLMainActivity;

import proto.UpdateInfo;

import manager.NetworkMonitor;

import hi.AppContext;
import ji.LoginStore;
import hi.ProcessUtil;
import util.StringFormatter;
import util.ToastUtils;

import java.io.File;
import java.io.IOException;

import httpdownload.FileDownloader;
import httpdownload.ProgressListener;

import org.json.JSONException;
import org.json.JSONObject;

import filepath.PathConfig;

import config.AppConfig;

import analytics.Analytics;

public class UpdateDialogActivity extends BaseActivity {

  /**
   * True only when the update type equals 103. It disables cancelling and keeps the negative
   * button hidden.
   */
  public boolean forceUpdate = false;
  public String softName = "";
  public String downloadUrl = "";
  public String contentDefault = "";
  public int updateState = 0;
  /**
   * Set on the main thread once a progress report has done equal to total. After that, the
   * positive button installs the file instead of downloading again.
   */
  public boolean downloaded = false;
  /**
   * Download target for the APK, and also the key under which putChannelInfo stores its channel
   * JSON.
   */
  public String apkPath = "";
  /**
   * Optional texts read from the launch intent. Each empty one falls back to a string resource, or
   * to the update description for the content.
   */
  public String titleText, contentText, positiveText, negativeText;

  public TextView contentView, titleView, positiveButton, negativeButton;
  public Dialog dialog;
  /**
   * Must be assigned by the caller before this activity starts. onCreate reads it but does not
   * clear it.
   */
  public static UpdateInfo pendingInfo = null;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (pendingInfo == null) {
      finish();
      return;
    }

    updateState = pendingInfo.getUpdateType();
    forceUpdate = updateState == 103 ? true : false;
    pendingInfo.getVersion();

    contentDefault = pendingInfo.getDescription();
    if (pendingInfo.getSoftInfo() != null) {
      softName = pendingInfo.getSoftInfo().getName();
      downloadUrl = pendingInfo.getSoftInfo().getDownloadUrl();
    }

    if (TextUtils.isEmpty(downloadUrl)) {
      finish();
      return;
    }

    // Without a soft name, the file is named after the current time in milliseconds.
    String name = TextUtils.isEmpty(softName) ? System.currentTimeMillis() + "" : softName;
    apkPath = PathConfig.downloadPath + name + ".apk";
    // If the name holds path parts that resolve outside the download folder, the timestamp name is
    // used instead, so the file is written directly in that folder.
    if (!isInsideFolder(String.valueOf(PathConfig.downloadPath), apkPath)) {
      apkPath = PathConfig.downloadPath + System.currentTimeMillis() + ".apk";
    }
    // Bound to the main looper so the download thread can post UI updates through it.
    final Handler handler = new Handler(getMainLooper());
    // Must run before the texts are applied below, because it fills the override fields they
    // check.
    readIntentExtras();
    dialog = new AlertDialog.Builder(this, R.style.UpdateDialogTheme).create();
    // show() comes before setContentView because AlertDialog installs its own layout when first
    // shown, which would replace one set earlier. A failure to show is only logged.
    try {
      dialog.show();
    } catch (Exception e) {
      e.printStackTrace();
    }
    dialog.setCancelable(!forceUpdate);
    dialog.setCanceledOnTouchOutside(!forceUpdate);
    // Cancelling by back or by an outside touch is possible only for optional updates, and it also
    // closes the activity.
    dialog.setOnCancelListener(d -> finish());
    dialog.setContentView(R.layout.update_dialog_layout);
    titleView = dialog.findViewById(R.id.update_dialog_title);
    contentView = dialog.findViewById(R.id.update_dialog_content);
    negativeButton = dialog.findViewById(R.id.update_dialog_btn_neg);
    positiveButton = dialog.findViewById(R.id.update_dialog_btn_pos);

    if (forceUpdate) {
      dialog.findViewById(R.id.update_dialog_vertical_divider).setVisibility(View.GONE);
      negativeButton.setVisibility(View.GONE);
    } else {
      String negText = !TextUtils.isEmpty(negativeText) ? negativeText
          : getString(R.string.gp_game_update_no_btn_str);
      negativeButton.setText(negText);
    }
    String titleStr = !TextUtils.isEmpty(titleText) ? titleText
        : getString(R.string.gp_game_update_title);
    titleView.setText(titleStr);
    String content = !TextUtils.isEmpty(contentText) ? contentText
        : contentDefault;
    contentView.setText(content);

    String posText = !TextUtils.isEmpty(positiveText) ? positiveText
        : getString(R.string.gp_game_update_yes_btn_str);
    positiveButton.setText(posText);
    dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
      @Override
      public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // 只放行返回键抬起事件, 其余按键事件全部拦截
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
          return false;
        }

        return true;
      }
    });

    positiveButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // 1 表示当前无网络
        if (NetworkMonitor.getNetworkState(AppContext.getContext()) == 1) {
          ToastUtils.showToast(getString(R.string.gp_game_no_net));
          return;
        }
        // A tap after a finished download goes straight to install, using a FileProvider URI whose
        // authority is the package name plus .fileProvider.
        if (downloaded) {
          InstallUtils.installApk(UpdateDialogActivity.this, new File(apkPath),
              new InstallUtils.UriProvider() {
                @Override
                public Uri getUriForFile(File file) {
                  return FileProvider
                      .getUriForFile(AppContext.getAppContext(),
                          AppContext.getPackageName() + ".fileProvider", file);
                }
              });
          return;
        }
        // Swaps the button row for the progress area while the download runs.
        dialog.findViewById(R.id.update_dialog_pro).setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.update_dialog_btn_view).setVisibility(View.GONE);
        dialog.findViewById(R.id.update_dialog_horizontal_divider).setVisibility(View.GONE);
        final ProgressBar progressBar = dialog
            .findViewById(R.id.update_download_progressBar);
        final TextView progressText = dialog
            .findViewById(R.id.update_dialog_download_pro);
        Thread t = new Thread() {
          @Override
          public void run() {

            // Called on the worker thread and returns whether the download succeeded. Its progress
            // callbacks are posted to the main thread through the handler.
            boolean isSuccess = FileDownloader
                .download(downloadUrl, apkPath, new ProgressListener() {
                  @Override
                  public void onProgress(final int total, final int done,
                      Object... data) {
                    handler.post(
                        new Runnable() {
                          @Override
                          public void run() {
                            // Percent done as an int. For example, done 512 of total 2048 gives
                            // 0.25 * 100 = 25.
                            int pro = (int) ((float) done / (float) total * 100);
                            progressBar.setProgress(pro);
                            progressText.setText(StringFormatter.format("%s",
                                getString(R.string.gp_game_update_progress, pro) + "%"));
                            // Completion is detected from progress rather than from the return
                            // value. This is what switches the dialog to install mode and opens
                            // the installer automatically.
                            if (done == total) {
                              // Stores the channel JSON under the APK path before the installer is
                              // launched.
                              putChannelInfo(apkPath);
                              downloaded = true;
                              dialog.findViewById(R.id.update_dialog_pro).setVisibility(View.GONE);
                              dialog.findViewById(R.id.update_dialog_btn_view)
                                  .setVisibility(View.VISIBLE);
                              dialog.findViewById(R.id.update_dialog_horizontal_divider)
                                  .setVisibility(View.VISIBLE);
                              positiveButton.setText(R.string.gp_game_update_install_btn_str);
                              // The button row becomes visible again here, so for a forced update
                              // the negative button and its divider must be hidden again.
                              if (forceUpdate) {
                                dialog.findViewById(R.id.update_dialog_vertical_divider)
                                    .setVisibility(View.GONE);
                                negativeButton.setVisibility(View.GONE);
                              }
                              InstallUtils.installApk(UpdateDialogActivity.this,
                                  new File(apkPath),
                                  new InstallUtils.UriProvider() {
                                    @Override
                                    public Uri getUriForFile(File file) {
                                      return FileProvider.getUriForFile(
                                          AppContext.getAppContext(),
                                          AppContext.getPackageName()
                                              + ".fileProvider", file);
                                    }
                                  });
                            }
                          }
                        });
                  }
                });
            // Runs on the worker thread. A forced update sends the user to the home screen and
            // restarts the app instead of just closing the prompt.
            if (!isSuccess) {
              if (forceUpdate) {
                goHome();
              } else {
                ToastUtils.showToast(getString(R.string.load_no_net));
                finish();
                dialog.dismiss();
              }
            }
          }
        };

        t.start();
        // Reports event 1011, tagged with whether the update is forced or optional.
        Analytics.getInstance().getTracker()
            .addParam("state", forceUpdate ? "强更" : "选更").report(1011);
      }
    });
    negativeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
        dialog.dismiss();
        Analytics.getInstance().getTracker().report(1012);
      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  /**
   * Launches the home screen as a new task and finishes the main activity if its static instance
   * is set. It then asks ProcessUtil to restart the app by package name.
   */
  public void goHome() {
    Intent homeIntent = new Intent(Intent.ACTION_MAIN);
    homeIntent.addCategory(Intent.CATEGORY_HOME);
    homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(homeIntent);
    if (LLMainActivity.instance != null) {
      LLMainActivity.instance.finish();
    }
    ProcessUtil.restartApp(this, this.getPackageName());
  }

  /**
   * Copies four optional text overrides from the launch intent. Missing extras leave the fields
   * null, which the later TextUtils.isEmpty checks treat as empty.
   */
  public final void readIntentExtras() {
    Intent intent = getIntent();
    if (intent == null) {
      return;
    }
    titleText = intent
        .getStringExtra("INTENT_KEY_BANNER_CLICK_UPDATAE_DIALOG_TITLE");
    contentText = intent
        .getStringExtra("INTENT_KEY_BANNER_CLICK_UPDATE_DIALOG_CONTENT");
    positiveText = intent
        .getStringExtra("INTENT_KEY_BANNER_CLICK_UPDATE_DIALOG_POS_STR");
    negativeText = intent.getStringExtra(
        "INTENT_KEY_BANNER_CLICK_UPDATE_DIALOG_NEG_STR");
  }


  /**
   * Compares canonical paths, which resolve .. and symbolic links. A separator is appended to the
   * base so that a sibling folder such as /dl-old does not match /dl. Any IOException counts as
   * outside. Example: folder /data/dl and path /data/dl/../x.apk resolve to /data/dl/ and
   * /data/x.apk, so the prefix test fails.
   */
  private static boolean isInsideFolder(String folder, String path) {
    try {
      String base = new File(folder).getCanonicalPath();
      if (!base.endsWith(File.separator)) {
        base = base + File.separator;
      }
      return new File(path).getCanonicalPath().startsWith(base);
    } catch (IOException e) {
      return false;
    }
  }

  /**
   * Merges AppConfig.channel into the JSON stored under the given path, starting from {} when
   * nothing is stored. An existing channel key is overwritten. If the stored text is not valid
   * JSON, jsonObject stays null and nothing is written back.
   */
  public final void putChannelInfo(String path) {
    String chanelJsonStr = LoginStore.getString(path);
    if (TextUtils.isEmpty(chanelJsonStr)) {
      chanelJsonStr = "{}";
    }
    JSONObject jsonObject = null;
    try {
      jsonObject = new JSONObject(chanelJsonStr);
      jsonObject.put("channel", AppConfig.channel);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    if (jsonObject != null) {
      LoginStore.putString(path, jsonObject.toString());
    }
  }
}
