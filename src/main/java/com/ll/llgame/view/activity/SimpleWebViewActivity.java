/*
 * Hosts one web page in an in-app web view and connects it to native features. onCreate reads the
 * launch extras (URL, title, share button, fullscreen and orientation) and appends login
 * parameters when a user is logged in. It then builds the title bar and status view and wires the
 * web client, chrome client and a JS bridge. The first load waits for the web view's first
 * pre-draw. File inputs from the page pass through a camera/storage permission check into image,
 * video or file pickers, and their results return through onActivityResult to the web view or, for
 * the bridge's image request, as base64 JSON. Page-finish, title and error callbacks keep
 * mCurrentUrl, mIsLoadError, the status view and the title bar in step.
 */
package com.ll.llgame.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltevio.basic_lib.util.JsonUtils;
import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.ExWebView;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.share.ShareDialogHelper;
import com.garrofen.widget.ExBaseWebView;

import analytics.Analytics;

import config.AppConfig;

import core.JsBridge;
import fb.UserInfoManager;

import zf.ConfirmDialogBuilder;
import dialog.DialogHelper;

import org.jsoup.Jsoup;

import org.jsoup.nodes.Element;


import imagechoose.ImageChooseNotifier;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import jsapi.JsHandler;

import ii.KeyboardUtils;

import log.Logger;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import permission.PermissionRequest;
import permission.PermissionRequester;

import platform.AppInstance;

import permissionutil.PermissionUtils;

import share.ShareCallback;
import share.ShareEvent;
import share.ShareInfo;

import z2.EmptyViewBuilder;

import thread.ThreadPool;

import fileutil.FileUtils;
import hi.BitmapUtils;
import util.NetworkUtils;
import util.ToastUtils;
import utils.UrlUtils;

/**
 * Implements JsBridge.Callback so the bridge built in initWebView can call onChooseImage,
 * onPageTitle and onJsEvent on this activity.
 */
@SuppressLint("NewApi")
public class SimpleWebViewActivity extends BaseActivity implements JsBridge.Callback {

  /**
   * Static copies of the launch URL and title, written in parseIntent; they are shared by all
   * instances, so the latest parsed launch overwrites them.
   */
  public static String sCurrentUrl = "";
  public static String sCurrentTitle = "";

  public Context mContext;
  public ExWebView mWebView;
  /**
   * Launch URL, extended with login parameters in initActivity when logged in; loadPage always
   * loads this, and share compares the live URL against it.
   */
  public String mFirstUrl = "";
  /**
   * URL of the last finished page, seeded with mFirstUrl; updateTitle compares it to mFirstUrl to
   * tell whether the first page is still showing.
   */
  public String mCurrentUrl = "";
  public String mTitle; // topbar 标题
  public String mGamePkg = "";

  public boolean mUsePreTitle = false; //使用传入的标题
  /**
   * Set true by the bridge's onPageTitle and reset on every shouldOverrideUrlLoading, so a
   * bridge-supplied title blocks updateTitle until the next navigation.
   */
  public boolean mHasWebTitle = false; //通过web返回的标题

  //布局
  public LinearLayout mRootLayout;
  public GPGameTitleBar mTitleBar; // 标题栏

  public WebViewClient mWebViewClient;
  public WebChromeClient mWebChromeClient;
  /**
   * Non-null only while a fullscreen video view sits in the web view's place; onKeyDown checks it
   * to turn back presses into leaving the video.
   */
  public View mCustomView; // 视频全屏时显示的view

  public EmptyViewBuilder mStatusView; //状态view

  /**
   * Saved by onChooseImage and sent back with the encoded images in onActivityResult, so the page
   * can match the reply to its request.
   */
  public String mImageChooseCallbackId; //img choose callbackid

  /**
   * Set false in onReceivedError when the failing URL starts with "weixin".
   */
  public boolean mIsWeixinSupported = true; // 打开微信链接失败时置为false

  public boolean mNeedShowShare = false;

  public JsHandler mJsHandler;

  //网页meta中的description，分享时使用
  public String mWebContent = "";


  public boolean mIsFullScreen = false; // 是否全屏展示

  public boolean mH5GameOrientation;

  /**
   * Set by onReceivedError and by an offline loadPage, cleared by loadPage and back navigation;
   * onPageFinished only reveals the page while it is false.
   */
  public boolean mIsLoadError = false; // 标记网页是否加载错误

  /**
   * 分享
   */
  public final void share() {
    // When the live URL equals mFirstUrl, which may carry login parameters, the raw launch extra
    // is shared instead, so the link given out is the one passed in.
    String url = mWebView.getUrl();
    if (url != null && url.equals(mFirstUrl)) {
      url = getIntent().getStringExtra("webview_url");
    }

    Analytics.getInstance().newEvent()
        .put("page", "活动")
        .put("sourceName", url)
        .put("shareType", "文字链接")
        .send(1700);

    // Bracketed app name followed by the document title, e.g. "【App】Event page".
    String title = "【" + getString(R.string.app_name) + "】" + mWebView.getTitle();

    String content = !TextUtils.isEmpty(mWebContent) ? mWebContent : getString(R.string.web_share_content);

    ShareDialogHelper.createDialog(this, ShareInfo.create(url, title, null, content,
        new ShareCallback() {
          @Override
          public void onShareEvent(ShareEvent event) {
            // Every share event is reported as a click; only events of type 2 also send the
            // success event.
            reportShareClick(event.getChannel());

            if (event.getType() == 2) {
              reportShareSuccess(event.getChannel());
            }
          }
        })).show();
  }

  /**
   * The native image chooser's result goes through onImageChooseResult, which moves the answer to
   * the UI thread.
   */
  public final void chooseImage() {
    ImageChooseNotifier.getInstance().chooseImage(this, (status, paths) -> onImageChooseResult(status, paths));
  }

  /**
   * Offers any content type via ACTION_GET_CONTENT, with camera capture added as an extra initial
   * choice; the capture file is named by the current millisecond timestamp plus ".jpg" under DCIM.
   */
  public final void openFileChooser() {
    long timeStamp = System.currentTimeMillis();
    String filename = String.valueOf(timeStamp);

    File sdCard = Environment.getExternalStorageDirectory();

    File outFile = new File(sdCard + "/DCIM/" + filename + ".jpg");
    // Creating the DCIM folder first lets the camera write to EXTRA_OUTPUT.
    if (!outFile.getParentFile().exists()) {      //如果文件所在的目录不存在，自动创建
      outFile.getParentFile().mkdirs();
    }
    Uri out = Uri.fromFile(outFile);
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    intent.putExtra(MediaStore.EXTRA_OUTPUT, out);

    Intent takePictureIntent = new Intent(Intent.ACTION_GET_CONTENT);
    takePictureIntent.setType("*/*");
    Intent chooser = Intent.createChooser(takePictureIntent, "选择操作");
    chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{intent});
    // Request code 130 is shared with pickVideo; onActivityResult resolves the returned URI to a
    // path and checks it is a file.
    startActivityForResult(chooser, 130);
  }

  /**
   * Bottom sheet with a record option (relabelled "拍摄") and a pick option; both the cancel button
   * and a dialog cancel answer the page's pending request with failure so it is never left
   * waiting.
   */
  public final void showVideoChooseDialog() {
    Dialog mChooseImageDialog = new Dialog(this, R.style.ChooseImageDialogTheme);
    View view = View.inflate(this, R.layout.dialog_choose_image, null);
    mChooseImageDialog.setContentView(view);
    TextView takePhoto = (TextView) view.findViewById(R.id.dialog_choose_post_btn_1_layout);
    takePhoto.setText("拍摄");
    View pickPick = view.findViewById(R.id.dialog_choose_post_btn_2_layout);
    View cancel = view.findViewById(R.id.btn_cancel);

    mChooseImageDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialog) {
        SimpleWebViewActivity.this.onChooseDialogCancel(dialog);
      }
    });
    cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        SimpleWebViewActivity.this.onCancelClick(mChooseImageDialog, v);
      }
    });

    takePhoto.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        SimpleWebViewActivity.this.onRecordVideoClick(mChooseImageDialog, v);
      }
    });
    pickPick.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        SimpleWebViewActivity.this.onPickVideoClick(mChooseImageDialog, v);
      }
    });

    // Window gravity and full width are set after setContentView and before show so the sheet sits
    // at the bottom edge.
    mChooseImageDialog.getWindow().setGravity(Gravity.BOTTOM);
    mChooseImageDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
        .LayoutParams.WRAP_CONTENT);
    mChooseImageDialog.show();
  }

  /**
   * Status 0 counts as success and only the first path is passed on; any other status reports
   * failure.
   */
  private void onImageChooseResult(int status, List<String> paths) {
    // Posted to the UI thread because WebView methods must be called on the thread that owns the
    // view.
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (status == 0) {
          File file = new File(paths.get(0));
          mWebView.onFileChooseResult(true, Uri.fromFile(file));
        } else {
          mWebView.onFileChooseResult(false, null);
        }
      }
    });
  }

  /**
   * Covers a dialog dismissed by back press or an outside touch rather than the cancel button.
   */
  private void onChooseDialogCancel(DialogInterface dialog) {
    if (mWebView != null) {
      mWebView.onFileChooseResult(false, null);
    }
  }

  private void onCancelClick(Dialog dialog, View v) {
    dialog.dismiss();
    if (mWebView != null) {
      mWebView.onFileChooseResult(false, null);
    }
  }

  /**
   * The dialog is dismissed before the capture activity starts so it is not left behind when the
   * user returns.
   */
  private void onRecordVideoClick(Dialog dialog, View v) {
    dialog.dismiss();
    recordVideo();
  }

  private void onPickVideoClick(Dialog dialog, View v) {
    dialog.dismiss();
    pickVideo();
  }

  // 缺少相机或存储权限时先弹窗申请，权限已有时直接执行
  public final void checkPermissionAndRun(Runnable action) {
    // Both camera and external-storage write permission are required; any one of them denied leads
    // to the explanation dialog.
    PermissionRequest request = new PermissionRequest()
        .addPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
    List deniedPermissions = PermissionUtils.getDeniedPermissions(request.getPermissions());
    // An empty denied list means everything is granted, so the action runs at once without a
    // dialog.
    if (deniedPermissions.size() <= 0) {
      action.run();
    } else {
      ConfirmDialogBuilder builder = new ConfirmDialogBuilder();
      builder.title = getString(R.string.tips);
      builder.negativeText = getString(R.string.cancel);
      builder.message = "未获取相机权限，无法使用摄像头功能。\n如需使用，请在【授权对话框】或【系统授权设置】中允许“相机”权限 ";
      builder.positiveText = "设置权限";
      builder.listener = new ConfirmDialogBuilder.DialogButtonListener() {
        // If anything is still denied, the same dialog is shown again so the user can retry or
        // cancel; otherwise the action runs. The originally denied list is recorded and reported
        // together with the granted ones.
        private void onPermissionResult(ConfirmDialogBuilder dialogBuilder, Runnable runnable,
            List permissions, String[] granted, String[] denied) {
          if (denied.length > 0) {
            DialogHelper.show(SimpleWebViewActivity.this, dialogBuilder);
          } else {
            runnable.run();
          }
          PermissionUtils.record(permissions, granted);
          PermissionUtils.report("在线客服", permissions, granted);
        }

        @Override
        public void onPositiveClick(Dialog dialog, Context context) {
          dialog.dismiss();
          // The lambda captures the builder, the action and the denied list so onPermissionResult
          // can show the dialog again or run the action later.
          PermissionRequester.request(context, request,
              (granted, denied) -> onPermissionResult(builder, action, deniedPermissions, granted, denied));
        }

        @Override
        public void onNegativeClick(Dialog dialog, Context context) {
          // Declining answers the page's file request with failure so its input is released.
          dialog.dismiss();
          if (mWebView != null) {
            mWebView.onFileChooseResult(false, null);
          }
        }
      };
      DialogHelper.show(this, builder);
    }
  }

  @Override
  public void onChooseImage(String params, String callbackId) {
    try {
      int maxCount = JsonUtils.getInt(new JSONObject(params), "maxCount", 0);
      Intent intent = new Intent(this, PicChooseActivity.class);
      intent.putExtra("maxSelectCountExtraKey", maxCount);
      startActivityForResult(intent, 1);
      mImageChooseCallbackId = callbackId;
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public final void recordVideo() {
    Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
    // Per MediaStore, quality 1 asks for high quality and the duration limit is in seconds, so
    // clips stop at 10 seconds; the result returns under request code 120.
    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
    intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
    startActivityForResult(intent, 120);
  }

  public final void pickVideo() {
    // Returns under request code 130, the same path as openFileChooser.
    Intent intent = new Intent();
    intent.setType("video/*");
    intent.setAction(Intent.ACTION_GET_CONTENT);
    startActivityForResult(intent, 130);
  }

  public final void reportShareClick(int shareType) {
    // sourceName is always the raw launch extra, not the live URL.
    String channelName = AppInstance.getShareChannelName(shareType);

    Analytics.getInstance().newEvent()
        .put("page", "活动")
        .put("sourceName", getIntent().getStringExtra("webview_url"))
        .put("channelName", channelName)
        .put("shareType", "文字链接")
        .send(1723);
  }


  public final void reportShareSuccess(int shareType) {
    String channelName = AppInstance.getShareChannelName(shareType);
    Analytics.getInstance().newEvent()
        .put("page", "活动")
        .put("sourceName", getIntent().getStringExtra("webview_url"))
        .put("channelName", channelName)
        .put("shareType", "文字链接")
        .send(1701);
  }

  /**
   * Commons Codec's encodeBase64 here does not insert line breaks; e.g. bytes {1, 2, 3} give
   * "AQID". Base64 output is ASCII, so the platform charset does not change it.
   */
  public final String encodeBase64(byte[] data) {
    return new String(Base64.encodeBase64(data));
  }

  /**
   * Order matters: parseIntent sets the fullscreen window flag before setContentView; the URL is
   * logged before login parameters are appended; mCurrentUrl is seeded before the views and
   * clients that read it are built.
   */
  public void initActivity() {
    mContext = this;

    parseIntent();
    setContentView(R.layout.gp_game_simple_webview);
    Logger.debug("SimpleWebViewActivity", "mFirstUrl " + mFirstUrl);
    Logger.debug("SimpleWebViewActivity", "mTitle " + mTitle);

    if (UserInfoManager.getUserInfo().isLogined()) {
      // Adds the user's uin, login key, product id and the constant 136 to the URL via UrlUtils.
      mFirstUrl = UrlUtils.appendLoginParams(mFirstUrl, UserInfoManager.getUserInfo().getUin() + "",
          UserInfoManager.getUserInfo().getLoginKey(), AppConfig.productId, 136, "");
    }

    mCurrentUrl = mFirstUrl;

    initView();

    initWebView();
  }


  public final void parseIntent() {
    Intent intent = getIntent();
    // Without the URL extra there is nothing to show, so the activity finishes.
    if (!intent.hasExtra("webview_url")) {
      finish();
      return;
    }

    mFirstUrl = intent.getStringExtra("webview_url");
    mTitle = intent.getStringExtra("webview_title");
    // The statics are set before the empty-URL check, so an empty URL still overwrites them.
    sCurrentUrl = mFirstUrl;
    sCurrentTitle = mTitle;
    mUsePreTitle = intent.getBooleanExtra("webview_use_pre_title", false);

    if (intent.hasExtra("webview_game_pkg")) {
      mGamePkg = intent.getStringExtra("webview_game_pkg");
    }

    // A present but null or empty URL also finishes the activity.
    if (mFirstUrl == null || mFirstUrl.isEmpty()) {
      finish();
      return;
    }

    if (intent.hasExtra("WEBVIEW_NEED_SHOW_SHARE")) {
      mNeedShowShare = intent.getBooleanExtra("WEBVIEW_NEED_SHOW_SHARE", false);
    }

    //全屏幕
    if (intent.hasExtra("INTENT_KEY_H5_GAME_IS_FULL_SCREEN")) {
      mIsFullScreen = intent.getBooleanExtra("INTENT_KEY_H5_GAME_IS_FULL_SCREEN", false);
      // The fullscreen window flag is applied here, before content is set; initView also hides the
      // title bar for it.
      if (mIsFullScreen) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
      }
    }

    //横竖屏
    if (intent.hasExtra("INTENT_KEY_H5_GAME_ORIENTATION")) {
      // Read only when the extra exists, defaulting to true; otherwise the field stays false.
      mH5GameOrientation = intent.getBooleanExtra("INTENT_KEY_H5_GAME_ORIENTATION", true);
    }
  }

  public final void onFileChosen(File output) {
    // Only a regular file counts; a missing path or a directory reports failure to the web view.
    if (output.isFile()) {
      Uri imageUri = Uri.fromFile(output);
      mWebView.onFileChooseResult(true, imageUri);
    } else {
      mWebView.onFileChooseResult(false, null);
    }
  }

  @Override
  public void onPageTitle(String title) {
    // The flag is set even for an empty title, which leaves the current title but still keeps
    // updateTitle from replacing it.
    mHasWebTitle = true;
    if (!(TextUtils.isEmpty(title))) {
      mTitleBar.setTitle(title);
    }
  }

  @Override
  public void onJsEvent(String key) {
  }

  public void initWebView() {
    // One try covers client creation and binding, so an exception leaves later steps undone and is
    // only printed.
    try {
      mWebViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
          super.onPageFinished(view, url);
          Logger.info("SimpleWebViewActivity", "onPageFinished url " + url + " " + System.currentTimeMillis());
          // The browser's own error page URL is skipped so mCurrentUrl keeps the last real page.
          if (!url.equals("data:text/html,chromewebdata")) {
            mCurrentUrl = url;
          }
          // After an error the status view stays up; only a clean load hides it, shows the web
          // view and refreshes the title.
          if (!mIsLoadError) {
            mStatusView.hide();
            if (mWebView != null) {
              mWebView.setVisibility(View.VISIBLE);
              updateTitle();
            }
          }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
          Logger.info("SimpleWebViewActivity", "shouldOverrideUrlLoading url " + url);
          // Cleared on each navigation so the next page's document title can be shown by
          // updateTitle.
          SimpleWebViewActivity.this.mHasWebTitle = false;

          // ExWebView gets the first chance to consume the URL; returning true stops the web view
          // from loading it.
          if (mWebView.interceptUrl(url)) {
            return true;
          }

          return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
            String failingUrl) {
          super.onReceivedError(view, errorCode, description, failingUrl);

          Logger.warn("SimpleWebViewActivity", "webview onReceivedError failingUrl " + failingUrl);

          // Failures on "weixin" URLs get state 2 with a dedicated tip; every other failure uses
          // state 3. The web view is then hidden and the error flag set.
          if (failingUrl.startsWith("weixin")) {
            mIsWeixinSupported = false;
            mStatusView.setErrorTips(R.string.gp_game_webview_no_wx_tips);
            mStatusView.setState(2);
          } else {
            mStatusView.setState(3);
          }
          if (mWebView != null) {
            mWebView.setVisibility(View.GONE);
          }
          mIsLoadError = true;
        }
      };

      mWebChromeClient = new ExBaseWebView.ChromeClient() {

        // Non-null while a custom video view is showing; onHideCustomView uses it to notify the
        // page.
        private CustomViewCallback customViewCallback;

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
          Logger.info("SimpleWebViewActivity", "onProgressChanged-----newProgress=" + newProgress);
          super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
          super.onReceivedTitle(view, title);
          Logger.info("SimpleWebViewActivity", "onReceivedTitle title = " + title + " " + System.currentTimeMillis());
          updateTitle();
        }

        /**
         * 全屏播放配置
         */
        @Override
        public void onShowCustomView(View view,
            CustomViewCallback callback) {
          // A second show request while one is active hides the current one through its callback
          // and returns without showing the new view.
          if (this.customViewCallback != null) {
            this.customViewCallback.onCustomViewHidden();
            this.customViewCallback = null;
            return;
          }
          // Orientation 0 is SCREEN_ORIENTATION_LANDSCAPE.
          setRequestedOrientation(0);
          mCustomView = view;
          view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
          // Root padding and fitsSystemWindows are dropped so the video can cover the status bar
          // area.
          clearPadding(mRootLayout);
          setRootFitsSystemWindows(false);

          // The video view takes the web view's place in the same parent, which must be a
          // ViewGroup.
          ViewParent viewParent = mWebView.getParent();
          ((ViewGroup) viewParent).removeView(mWebView);
          ((ViewGroup) viewParent).addView(view);
          this.customViewCallback = callback;
        }

        @Override
        public void onHideCustomView() {
          // Only acts while a video view is showing; it swaps the web view back into that parent,
          // forces portrait and notifies the page.
          if (mCustomView != null) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            ViewGroup viewParent = (ViewGroup) mCustomView.getParent();
            viewParent.removeView(mCustomView);
            viewParent.addView(mWebView);
            mCustomView = null;

            setRootFitsSystemWindows(true);

            if (this.customViewCallback != null) {
              this.customViewCallback.onCustomViewHidden();
              this.customViewCallback = null;
            }
          }
        }

        @Override
        public View getVideoLoadingProgressView() {
          // An empty full-size frame stands in for the loading view while video buffers.
          FrameLayout layout = new FrameLayout(SimpleWebViewActivity.this);
          layout.setLayoutParams(
              new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                  FrameLayout.LayoutParams.MATCH_PARENT));
          return layout;
        }
      };

      // Page file inputs are routed by accept type through onFileChooserRequest.
      mWebView.setFileChooserListener(true, acceptType -> onFileChooserRequest(acceptType));

      mWebView.setWebChromeClient(mWebChromeClient);
      mWebView.setWebViewClient(mWebViewClient);
      // The bridge gets this activity as both context and callback, plus the game package from the
      // launch extras.
      mJsHandler = new JsBridge(this, this, this.mGamePkg);
      mJsHandler.bindWebView(this.mWebView);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void onFileChooserRequest(String acceptType) {
    if (acceptType.equals("image/*")) {
      checkPermissionAndRun(() -> chooseImage());
    } else if (acceptType.equals("video/*")) {
      checkPermissionAndRun(() -> showVideoChooseDialog());
    } else if (acceptType.equals("*/*")) {
      checkPermissionAndRun(() -> openFileChooser());
    } else {
      if (mWebView != null) {
        mWebView.onFileChooseResult(false, null);
      }
    }
  }

  /**
   * The back arrow goes through onBackPressed, so it walks web history first; the close text
   * finishes directly.
   */
  public void initView() {
    mRootLayout = (LinearLayout) findViewById(R.id.gp_game_rl_root);
    mWebView = (ExWebView) findViewById(R.id.webview);

    //topbar设置
    mTitleBar = (GPGameTitleBar) findViewById(R.id.gp_game_simple_webview_action_bar);

    if (!TextUtils.isEmpty(mTitle)) {
      mTitleBar.setTitle(mTitle);
    }

    //返回
    View.OnClickListener closeListener = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onBackPressed();
      }
    };
    mTitleBar.setLeftImg(R.drawable.icon_black_back, closeListener);

    View.OnClickListener finishListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    };
    mTitleBar.setRightTextResWithListener(R.string.close, finishListener);

    //全屏时隐藏标题栏
    if (mIsFullScreen) {
      mTitleBar.setVisibility(View.GONE);
    }

    //分享按钮点击绑定事件
    if (mNeedShowShare) {
      mTitleBar.setRightImgOne(R.drawable.icon_share, new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {
          SimpleWebViewActivity.this.share();
        }

      });
    }

    //stateview
    mStatusView = new EmptyViewBuilder();
    // The status view is attached over the web view inside the root layout.
    mStatusView.attach(mRootLayout, mWebView);
    mStatusView.setOnStateChangedListener(new EmptyViewBuilder.OnStateChangedListener() {

      @Override
      public void onStateChanged(int newState) {
        // Entering state 3 or 4 triggers a fresh loadPage.
        if (newState == 3 || newState == 4) {
          SimpleWebViewActivity.this.loadPage();
        }
      }
    });

    //添加onPreDrawListener
    mWebView.getViewTreeObserver()
        .addOnPreDrawListener(new ViewTreeOnPreDrawListener());

  }

  /**
   * initActivity runs after super.onCreate so BaseActivity setup comes first.
   */
  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    initActivity();
  }

  @Override
  public void onPause() {
    super.onPause();
    if (mWebView != null) {
      // Passing pause and resume to the web view pauses and resumes its page activity with the
      // screen.
      mWebView.onPause();
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    if (mWebView != null) {
      mWebView.onResume();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    try {
      if (null != mWebView) {
        // Detached from the layout before destroy, then nulled so later null checks skip it; any
        // exception is only logged.
        if (mRootLayout != null) {
          mRootLayout.removeView(mWebView);
        }
        mWebView.removeAllViews();
        mWebView.destroy();
        mWebView = null;
      }
    } catch (Exception e) {
      Logger.error("SimpleWebViewActivity", e);
    }

  }

  //选择图片、视频或文件后回调处理
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Any result other than RESULT_OK, for any request code, answers the web view's file request
    // with failure.
    super.onActivityResult(requestCode, resultCode, data);

    boolean finished = true;
    if (resultCode != Activity.RESULT_OK) {
      if (mWebView != null) {
        mWebView.onFileChooseResult(false, null);
      }
      return;
    }

    // Request code 1 is the bridge's image picker; encoding runs on a new thread behind a loading
    // indicator.
    if (requestCode == 1) { //from picChooseActivity
      if (data != null && data.hasExtra("photoPathListExtraKey")) {
        showLoading();

        new Thread(new Runnable() {
          @Override
          public void run() {
            List<String> paths = data.getStringArrayListExtra("photoPathListExtraKey");
            if (paths != null && paths.size() > 0) {

              Logger.info("SimpleWebViewActivity", "image choose succ, " + "paths " + paths.toString());

              if (mJsHandler != null) {
                try {
                  JSONArray jsonArray = new JSONArray();
                  BitmapFactory.Options opts = new BitmapFactory.Options();
                  // inJustDecodeBounds fills outMimeType without allocating pixels, and the same
                  // options object is reused for each path.
                  opts.inJustDecodeBounds = true;

                  for (String p : paths) {
                    if (TextUtils.isEmpty(p)) {
                      continue;
                    }
                    //只解码尺寸，用于取得图片类型
                    BitmapFactory.decodeFile(p, opts);

                    // Drops the leading "image/", e.g. "image/jpeg" gives "jpeg".
                    String typ = opts.outMimeType.substring(6);

                    byte[] bytes = BitmapUtils.compressToBytes(mContext, p, 960, 60);
                    String filedata = encodeBase64(bytes);

                    Logger.info("SimpleWebViewActivity", "size:" + bytes.length);
                    Logger.info("SimpleWebViewActivity", "type:" + typ);
                    JSONObject obj = new JSONObject();
                    obj.put("path", filedata);
                    obj.put("type", typ);
                    jsonArray.put(obj);
                  }

                  JSONObject json = new JSONObject();
                  // result is 1 when at least one image was encoded, otherwise 0.
                  if (jsonArray.length() > 0) {
                    json.put("result", 1);
                  } else {
                    json.put("result", 0);
                  }
                  json.put("paths", jsonArray);

                  Logger.info("SimpleWebViewActivity", "json size:" + json.toString().length());
                  final JSONObject finalJson = json;
                  runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                      hideLoading();
                      // The limit is on the JSON text, 2 × 1024 × 1024 = 2097152 characters, and
                      // base64 adds about a third: three 600 KB images give about 2.4 M characters
                      // and only the toast is shown.
                      if (finalJson.toString().length() > 2 * 1024 * 1024) {
                        ToastUtils.show("所有图片上传不得超过2M");
                        return;
                      }
                      ((JsBridge) mJsHandler).notifyImageChooseResult(mWebView, finalJson.toString(),
                          mImageChooseCallbackId);
                    }
                  });
                } catch (Exception e) {
                  e.printStackTrace();
                  // Any exception while encoding still answers the page, with result 0 and an
                  // empty path list.
                  runOnUiThread(() -> {
                    hideLoading();
                    ((JsBridge) mJsHandler).notifyImageChooseResult(mWebView, "{\"result\":0,\"paths\":[]}",
                        mImageChooseCallbackId);
                  });
                }
              }

            }
          }
        }).start();

      }

    } else if (requestCode == 120) {
      // Request code 120 is video capture; the URI comes straight from the result data.
      Uri uri = data == null ? null : data.getData();
      if (uri != null) {
        finished = true;
        mWebView.onFileChooseResult(finished, uri);
      } else {
        mWebView.onFileChooseResult(false, null);
      }
    } else if (requestCode == 130) { // 其他类型文件处理
      if (data == null) {
        mWebView.onFileChooseResult(false, null);
        return;
      }
      // Request code 130 turns the content URI into a file path and onFileChosen checks that it is
      // a real file.
      String finalFile = FileUtils.getPathFromUri(this, data.getData());
      File file = new File(finalFile);
      onFileChosen(file);
    }
  }

  @Override
  public void onBackPressed() {
    // Web history is walked first; the activity only closes once the web view cannot go back.
    boolean canGoBack = mWebView != null && mWebView.isCanGoBack();
    Logger.info("SimpleWebViewActivity", "isCanGoBack " + canGoBack);
    if (canGoBack) {
      mWebView.goBackPage();
      // Cleared so the next onPageFinished can hide the status view again.
      mIsLoadError = false;
    } else {
      KeyboardUtils.hideKeyboard(this);
      super.onBackPressed();
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back during fullscreen video leaves the video instead of navigating.
    if (keyCode == KeyEvent.KEYCODE_BACK && mWebChromeClient != null && mCustomView != null) {
      mWebChromeClient.onHideCustomView();
      return true;
    }

    return super.onKeyDown(keyCode, event);
  }

  public final void setRootFitsSystemWindows(boolean isFit) {
    if(mRootLayout != null){
      mRootLayout.setFitsSystemWindows(isFit);
    }
  }

  public void updateTitle() {
    //判断是否采用web提供的标题
    if (TextUtils.isEmpty(mTitle) || !mUsePreTitle
        || TextUtils.isEmpty(mFirstUrl) || TextUtils.isEmpty(mCurrentUrl) || !mFirstUrl.equals(mCurrentUrl)) {
      if (!SimpleWebViewActivity.this.mHasWebTitle) {
        String title = mWebView.getTitle();
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(title.trim())) {
          title = title.trim();
          // trim leaves U+200E, the left-to-right mark, because it is above U+0020, so a title
          // made only of that mark is caught here.
          if (title.length() == 1 && title.charAt(0) == '\u200E') {
            Logger.info("SimpleWebViewActivity", "not show empty title");
          } else {
            mTitleBar.setTitle(title.trim());
          }
        }
      }
    } else {
      mTitleBar.setTitle(mTitle);
    }
  }

  /**
   * One-shot: it removes itself before loading, and returning false cancels only this frame's
   * draw.
   */
  final class ViewTreeOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    @Override
    public boolean onPreDraw() {
      mWebView.getViewTreeObserver().removeOnPreDrawListener(this);

      initWebPage();

      return false;
    }

  }

  /** Opens the first page once the web view is laid out; subclasses may open it elsewhere. */
  public void initWebPage() {
    loadPage();
  }

  /** The page asks to be shown across the screen, at the given address. */
  public void landscape(String url) {
    // Orientation changes even when the URL is empty; a page loads only for a non-empty URL.
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    if (mWebView != null && !TextUtils.isEmpty(url)) {
      mWebView.loadUrl(url);
    }
  }

  public void loadPage() {
    // Loads when a network is available, or offline when the URL is a local file. The cache is
    // cleared on every load, and state 1 is shown before the request starts.
    if (NetworkUtils.isNetworkAvailable(SimpleWebViewActivity.this) || mFirstUrl.startsWith("file:///")) {
      mWebView.clearCache(true);
      mIsLoadError = false;

      mStatusView.setState(1);
      mWebView.loadUrl(mFirstUrl);

      //解析网页的description内容，分享时使用
      ThreadPool.getInstance().execute(new Runnable() {

        @Override
        public void run() {
          try {
            //用JSOUP解析,拿到description
            Iterator<Element> it = Jsoup.connect(mFirstUrl).get().select("meta").iterator();
            while (it.hasNext()) {
              Element element = it.next();
              // If several description tags exist, the last one wins.
              if (element.attr("name").equals("description")) {
                mWebContent = element.attr("content");
                Logger.info("SimpleWebViewActivity", "mWebContent:" + mWebContent);
              }
            }
          } catch (Throwable e) {
            e.printStackTrace();
          }
        }
      });
    } else {
      // Offline with a non-file URL: the status view switches to state 3 and the error flag blocks
      // onPageFinished from revealing the page.
      mStatusView.setState(3);
      mIsLoadError = true;
    }
  }


}
