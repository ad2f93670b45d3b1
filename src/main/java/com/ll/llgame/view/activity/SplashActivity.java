/*
 * Shows the splash layout and holds back app initialisation until the privacy agreement is
 * accepted. Acceptance is stored in LoginStore under "KEY_OF_PRIVACY_POLICY_ADMIT_NEW". On a first
 * launch a bottom-sheet dialog asks for consent. Declining opens a reminder whose button brings
 * the dialog back, so the app only continues through the agree button. After consent,
 * proceedToMain runs initialisation and posts message 1001, which opens the main activity three
 * seconds later.
 */
package com.ll.llgame.view.activity;

import span.ClickableLinkSpan;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ll.jiaoyi.R;

import app.AppInitializer;
import router.ActivityRouter;

import observer.ActivityObserverManager;

import config.AppConstants;

import analytics.Analytics;

import ji.LoginStore;

import dialog.DialogHelper;
import zf.ConfirmDialogBuilder;

public class SplashActivity extends BaseActivity {

  /**
   * Built once by showPrivacyDialog and reused whenever the reminder reopens it.
   */
  public BottomSheetDialog privacyDialog;

  /**
   * Only message 1001 is handled; it opens the main activity and closes the splash.
   */
  @SuppressLint("HandlerLeak")
  public Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      if (msg.what == 1001) {
        ActivityRouter.openMainActivity(SplashActivity.this);
        finish();
      }
    }
  };

  @Override
  public void setLightStatusBarMode() {
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    // Runs either at once, when consent is already stored, or from the agree button.
    Runnable runnable = () -> {
      // 清空权限提示所需要的时间
      LoginStore.putLong("KEY_PERMISSION_GUIDE_SPLASH", 0L);
      proceedToMain();
    };

    // A missing flag reads as false, so a first launch always shows the dialog.
    if (!LoginStore.getBoolean("KEY_OF_PRIVACY_POLICY_ADMIT_NEW", false)) {
      // 显示隐私确认弹窗
      showPrivacyDialog(runnable);
    } else {
      runnable.run();
    }

    getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
  }

  /**
   * 开始跳转主界面
   */
  public final void proceedToMain() {
    // Initialisation and the tracker event 1000 happen only after consent, before the delayed jump
    // is scheduled.
    AppInitializer.init();
    ActivityObserverManager.Companion.getInstance().init();
    Analytics.getInstance().getTracker().track(1000);
    // The main screen opens about 3000 ms after consent, unless onDestroy removes the message
    // first.
    handler.sendEmptyMessageDelayed(1001, 3000);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    if (handler != null) {
      // Removing the pending message keeps the main activity from opening after the splash has
      // been destroyed.
      handler.removeMessages(1001);
      handler = null;
    }
  }

  /**
   * 展示隐私说明弹窗
   */
  public final void showPrivacyDialog(Runnable onAgree) {
    // The dialog and its listeners are built only on the first call; later calls just show it
    // again.
    if (privacyDialog == null) {
      privacyDialog = new BottomSheetDialog(this);
      privacyDialog.setContentView(R.layout.bottom_dialog_privacy_policy_tips);
      if (privacyDialog.getWindow() != null) {
        privacyDialog.getWindow().findViewById(R.id.design_bottom_sheet)
            .setBackgroundResource(R.drawable.bg_bottom_sheet_dialog);
        View parent = ((View) privacyDialog.findViewById(R.id.privacy_policy_tips_layout)
            .getParent());
        // measure(0, 0) measures with an UNSPECIFIED spec, so the measured height is the content's
        // full height; using it as the peek height shows the whole sheet when collapsed.
        parent.measure(0, 0);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        int peekHeight = parent.getMeasuredHeight();
        behavior.setPeekHeight(peekHeight);
      }
      // Back and outside taps cannot dismiss the sheet; the user must press one of its buttons.
      privacyDialog.setCancelable(false);
      TextView agreeButton = privacyDialog.findViewById(R.id.agree_bottom_button);
      agreeButton.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          // The flag is stored before onAgree runs, so later launches skip the dialog.
          LoginStore.putBoolean("KEY_OF_PRIVACY_POLICY_ADMIT_NEW", true);
          privacyDialog.dismiss();
          onAgree.run();
        }
      });
      TextView noUseNowBottomView = privacyDialog.findViewById(R.id.no_use_now_bottom_button);
      noUseNowBottomView.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          // Declining hides the sheet and shows the reminder, whose single button calls
          // showPrivacyDialog again with the same onAgree.
          privacyDialog.dismiss();
          showReminderDialog(onAgree);
        }
      });
      TextView linkTextView = (TextView) privacyDialog.findViewById(R.id.privacy_policy_content);
      if (linkTextView != null) {
        // Despite their names, priPolicy holds 《用户协议》 and links to the user agreement, while
        // userCount holds 《隐私政策》 and links to the privacy policy.
        String priPolicy = "《用户协议》", userCount = "《隐私政策》";
        String hintStr = "为了更好地保护您的隐私和个人信息安全，根据国家相关法律规定和标准更新了" +
            priPolicy + "和" + userCount + "，请您在使用前仔细阅读并了解。\n" +
            "若您同意上述用户协议和隐私政策，请点击“同意”并开始使用我们的产品和服务。我们必会竭尽全力保护您的隐私和信息安全。";
        SpannableString spannableString = new SpannableString(hintStr);
        // indexOf returns the first occurrence, and each span covers exactly one title: from its
        // index to index plus 6, the length of 《用户协议》.
        int priPolicyIndex = hintStr.indexOf(priPolicy);
        spannableString.setSpan(new ClickableLinkSpan(getResources().getColor(R.color.common_blue), true,
            new OnClickListener() {
              @Override
              public void onClick(View view) {
                ActivityRouter
                    .openWebPage(SplashActivity.this, "", AppConstants.URL_USER_AGREEMENT,
                        false,
                        "",
                        false);
              }
            }), priPolicyIndex, priPolicyIndex + priPolicy.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        int userAgreementIndex = hintStr.indexOf(userCount);
        spannableString
            .setSpan(new ClickableLinkSpan(getResources().getColor(R.color.common_blue), true,
                new OnClickListener() {
                  @Override
                  public void onClick(View view) {
                    ActivityRouter
                        .openWebPage(SplashActivity.this, "", AppConstants.URL_PRIVACY_POLICY,
                            false,
                            "",
                            false);
                  }
                }), userAgreementIndex, userAgreementIndex + userCount.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        linkTextView.setText(spannableString);
        // LinkMovementMethod is required for the clickable spans to receive taps in the TextView.
        linkTextView.setMovementMethod(LinkMovementMethod.getInstance());
      }
    }
    // Prevents calling show on a sheet that is already visible.
    if (!privacyDialog.isShowing()) {
      privacyDialog.show();
    }
  }

  /**
   * 隐私弹窗不同意则再显示说明
   */
  public final void showReminderDialog(Runnable onAgree) {
    // Unlike the privacy sheet, the reminder is built from scratch on every call.
    ConfirmDialogBuilder dialogBuilder = new ConfirmDialogBuilder();
    dialogBuilder.setShowTitle(true);
    dialogBuilder.setTitle("温馨提示");
    String priPolicy1 = "《用户协议》", userCount1 = "《隐私政策》";
    String hintStr = "根据相关法律规定，请您同意" + priPolicy1 + "和" + userCount1 + "后再开始使用我们的应用服务。";
    SpannableString spannableString = new SpannableString(hintStr);
    // The spans are built the same way as in showPrivacyDialog, so both titles open the same
    // pages.
    int policyIndex = hintStr.indexOf(priPolicy1);
    spannableString.setSpan(new ClickableLinkSpan(getResources().getColor(R.color.common_blue), true,
        new OnClickListener() {
          @Override
          public void onClick(View view) {
            ActivityRouter.openWebPage(SplashActivity.this, "", AppConstants.URL_USER_AGREEMENT, false, "",
                false);
          }
        }), policyIndex, policyIndex + priPolicy1.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    int agreeIndex = hintStr.indexOf(userCount1);
    spannableString.setSpan(new ClickableLinkSpan(getResources().getColor(R.color.common_blue), true,
        new OnClickListener() {
          @Override
          public void onClick(View view) {
            ActivityRouter.openWebPage(SplashActivity.this, "", AppConstants.URL_PRIVACY_POLICY, false, "",
                false);
          }
        }), agreeIndex, agreeIndex + userCount1.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    dialogBuilder.setMessage(spannableString);

    dialogBuilder.setContentClickable(true);
    dialogBuilder.setSingleButton(true);
    dialogBuilder.setPositiveText("我知道了");
    dialogBuilder.setListener(new ConfirmDialogBuilder.DialogButtonListener() {
      @Override
      public void onPositiveClick(Dialog dialog, Context context) {
        dialog.dismiss();
        // Reopens the privacy sheet with the same onAgree, so agreeing there still runs
        // proceedToMain.
        showPrivacyDialog(onAgree);
      }

      @Override
      public void onNegativeClick(Dialog dialog, Context context) {

      }
    });
    DialogHelper.show(this, dialogBuilder);
  }

}
