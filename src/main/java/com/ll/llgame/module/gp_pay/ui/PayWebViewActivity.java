/*
 * Opens a payment URL either in the system browser or in the inherited web view, then asks the
 * server for the order's recharge state when the user comes back, and reports the outcome as a
 * StatTracker event on the EventBus before closing. onCreate reads the channel parameters from the
 * launch extras. onPause arms canCheck, so onResume queries only after a pause has happened, and
 * only for WxPayParam and AliPayParam parameters. The checking flag keeps queries from
 * overlapping, and every path out of a query resets it.
 */
package com.ll.llgame.module.gp_pay.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ll.jiaoyi.R;
import com.ll.llgame.view.activity.SimpleWebViewActivity;

import proto.RechargeResponse;
import proto.RechargeState;
import proto.RechargeStateEnum;

import g.NetCallback;
import net.NetResult;

import util.ToastUtils;

import paychannel.TimeFormat;
import paychannel.StatTracker;

import org.greenrobot.eventbus.EventBus;

import dialog.DialogHelper;

import log.Logger;

import recharge.RechargeApi;

import wxpay.WxPayParam;
import alipay.AliPayParam;

// 支付用的WebView
public class PayWebViewActivity extends SimpleWebViewActivity {

    public TimeFormat payChannelParam;
    public boolean checking = false;
    public boolean jumpToSystemBrowser;
    /**
     * Never reset once set, so every resume after the first pause triggers a check.
     */
    public boolean canCheck = false;
    /**
     * Sent with the status query; onCreate replaces it with the WEBVIEW_IS_DISCOUNT extra, which
     * also defaults to 2.
     */
    public int discountType = 2;

    public static void launch(Context context, String url, TimeFormat payChannelParam,
                              boolean isJumpToSystemBrowser, int isDiscount) {
        Intent intent = new Intent(context, PayWebViewActivity.class);

        intent.putExtra("webview_url", url);
        intent.putExtra("webview_use_pre_title", false);
        intent.putExtra("webview_title", "");
        intent.putExtra("WEBVIEW_NEED_SHOW_SHARE", false);
        intent.putExtra("pay_channel_base_param", payChannelParam);
        intent.putExtra("WEBVIEW_IS_DISCOUNT", isDiscount);
        intent.putExtra("IS_JUMP_TO_SYSTEM_BROWSER", isJumpToSystemBrowser);

        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public final void checkRechargeState(TimeFormat payChannelParam) {
        if (checking) {
            return;
        }
        checking = true;

        final StatTracker statTracker = new StatTracker();
        // The array holder lets the anonymous callback null the dialog after dismissing it, so
        // whichever path ends the request dismisses it only once.
        final Dialog[] dialogHolder = {null};
        dialogHolder[0] = DialogHelper.showLoadingDialog(this);

        boolean sendSucc = RechargeApi.checkRechargeState(payChannelParam.orderId, discountType, new NetCallback() {

            @Override
            public void onSuccess(NetResult netResult) {
                checking = false;
                Logger.error("PayWebViewActivity", "checkRechargeState request succ");
                RechargeResponse rsp = (RechargeResponse) netResult.data;
                // A missing body or nonzero ret is handled as a failure, and that path also
                // dismisses the dialog; netResult.code then picks the network or login-expired
                // branch.
                if (rsp == null || rsp.getRet() != 0) {
                    onFailure(netResult);
                    return;
                }
                if (dialogHolder[0] != null) {
                    dialogHolder[0].dismiss();
                    dialogHolder[0] = null;
                }
                RechargeState state = rsp.getRechargeState();
                // Succeed posts code 9000, and Ing and every other state post 4000; each posts
                // before finishing.
                if (state.getState() == RechargeStateEnum.XXPayRechargeState_Succeed) {
                    statTracker.code = 9000;
                    EventBus.getDefault().post(statTracker);
                    finish();
                } else if (state.getState() == RechargeStateEnum.XXPayRechargeState_Ing) {
                    statTracker.code = 4000;
                    EventBus.getDefault().post(statTracker);
                    finish();
                } else {
                    statTracker.code = 4000;
                    EventBus.getDefault().post(statTracker);
                    finish();
                }
            }

            @Override
            public void onProgress(int i, int i1) {

            }

            @Override
            public void onFailure(NetResult netResult) {
                checking = false;
                Logger.error("PayWebViewActivity", "checkRechargeState request fail");
                if (dialogHolder[0] != null) {
                    dialogHolder[0].dismiss();
                    dialogHolder[0] = null;
                }
                // Any code other than 1001 is treated as a network error. In browser mode the page
                // closes; otherwise it stays open and the next resume queries again.
                if (netResult.code != 1001) {
                    ToastUtils.showToast(R.string.gp_game_no_net);
                    if (jumpToSystemBrowser) {
                        finish();
                    }
                    return;
                }
                // A 1001 result is reported as an expired login: code 1004 with a message is
                // posted and the page closes.
                ToastUtils.showToast(R.string.gp_user_login_expired_msg);
                statTracker.code = 1004;
                statTracker.message = "登录态失效，请重新登录";
                EventBus.getDefault().post(statTracker);
                finish();
            }
        });
        // The request was not sent, so the network-failure cleanup is done here, and checking is
        // reset so a later resume can query again.
        if (!sendSucc) {
            if (dialogHolder[0] != null) {
                dialogHolder[0].dismiss();
                dialogHolder[0] = null;
            }
            ToastUtils.showToast(R.string.gp_game_no_net);
            if (jumpToSystemBrowser) {
                finish();
            }
            checking = false;
        }
    }

    @Override
    public void initWebPage() {
        if (!getIntent().hasExtra("webview_url")) {
            finish();
            return;
        }
        if (jumpToSystemBrowser) {
            // 直接跳转到系统浏览器中打开
            Intent intent;
            try {
                intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(getIntent().getStringExtra("webview_url")));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                StatTracker statTracker = new StatTracker();
                statTracker.code = 1001;
                EventBus.getDefault().post(statTracker);
                finish();
            }

        } else {
            super.initWebPage();
        }
    }

    @Override
    public void onBackPressed() {
        // Posts 6001 on every back press, including the one onResume triggers when no channel
        // parameters were passed.
        StatTracker statTracker = new StatTracker();
        statTracker.code = 6001;
        EventBus.getDefault().post(statTracker);

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate so the fields are already set for any
        // overridden method the base creation calls, such as initWebPage.
        payChannelParam = (TimeFormat) getIntent().getSerializableExtra("pay_channel_base_param");
        jumpToSystemBrowser = getIntent().getBooleanExtra("IS_JUMP_TO_SYSTEM_BROWSER", true);
        discountType = getIntent().getIntExtra("WEBVIEW_IS_DISCOUNT", 2);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.error("PayWebViewActivity", "onPause");
        canCheck = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        Logger.error("PayWebViewActivity", "onResume, isCanCheck = " + canCheck);

        if (payChannelParam == null) {
            onBackPressed();
            return;
        }

        if (canCheck) {

            if (payChannelParam instanceof WxPayParam || payChannelParam instanceof AliPayParam) {
                checkRechargeState(payChannelParam);
            }
        }
    }

    @Override
    public void setTheme(int resid) {
        // setTheme can run before onCreate, so the extra is read here directly. The in-app web
        // view gets com.sdk.R.style.AppTheme, and browser mode keeps the requested theme.
        jumpToSystemBrowser = getIntent().getBooleanExtra("IS_JUMP_TO_SYSTEM_BROWSER", true);
        if (!jumpToSystemBrowser) {
            super.setTheme(com.sdk.R.style.AppTheme);
        } else {
            super.setTheme(resid);
        }
    }
}
