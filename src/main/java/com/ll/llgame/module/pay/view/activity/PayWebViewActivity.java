/*
 * Hosts a payment page and then asks the server whether the payment went through. onCreate reads
 * the channel parameter and a browser flag from the intent, and initWebPage either hands the URL
 * to an external browser through ACTION_VIEW or loads it in the inherited web view. onPause sets
 * canCheck, so each later onResume starts checkPayResult for web or H5 channel parameters. The
 * outcome is posted on EventBus as a PayResult code, usually followed by finish. isChecking keeps
 * at most one result request in flight.
 */
package com.ll.llgame.module.pay.view.activity;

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

import org.greenrobot.eventbus.EventBus;

import util.ToastUtils;

import paymodel.PayChannelParam;
import paymodel.PayResult;

import log.Logger;

import webpay.PayWebParam;

import h5pay.PayH5Param;

import payapi.NetworkUtil;

import zf.ConfirmDialogBuilder;
import dialog.DialogHelper;

public class PayWebViewActivity extends SimpleWebViewActivity {

    /**
     * Set while a result request is pending; every exit path of checkPayResult clears it, so a
     * later resume can check again.
     */
    public boolean isChecking = false;
    /**
     * Stays false until the first onPause, so the onResume that follows creation runs no check.
     */
    public boolean canCheck = false;
    /**
     * Defaults to true when the intent lacks the extra; setTheme reads the intent itself rather
     * than this field, because the platform may apply a theme before onCreate has set it.
     */
    public boolean isJumpToSystemBrowser;
    public PayChannelParam payChannelParam;

    @Override
    public void initWebPage() {
        // Without a URL extra there is nothing to show, so the activity closes at once.
        if (!getIntent().hasExtra("webview_url")) {
            finish();
            return;
        }

        // In browser mode this activity stays open behind the browser; leaving it runs onPause,
        // and returning runs the result check.
        if (isJumpToSystemBrowser) {
            final Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            final Uri uri = Uri.parse(getIntent().getStringExtra("webview_url"));
            intent.setData(uri);
            startActivity(intent);
        } else {
            super.initWebPage();
        }
    }

    public final void checkPayResult(PayChannelParam param) {
        // A resume that arrives while a request is pending returns here instead of sending a
        // second query.
        if (isChecking) {
            return;
        }
        isChecking = true;
        final PayResult payResult = new PayResult();
        // Kept in a one-element array so the anonymous callback can dismiss the dialog and null
        // the slot; the null checks make repeated dismissal harmless.
        final Dialog[] loadingDialog = new Dialog[]{DialogHelper.showLoadingDialog(PayWebViewActivity.this)};
        // A false return means the request was not sent, which is handled by the block after the
        // callback.
        if (!NetworkUtil.requestPayResult(param.data, new NetCallback() {
            @Override
            public void onSuccess(NetResult result) {
                if (loadingDialog[0] != null) {
                    loadingDialog[0].dismiss();
                    loadingDialog[0] = null;
                }
                final RechargeResponse response = (RechargeResponse) result.data;
                RechargeState mState = response.getRechargeState();
                // A succeeded state posts 9000 and closes; an in-progress state asks the user to
                // confirm before posting 4000; any other state shows a failure toast and posts
                // 4000 at once.
                if (mState.getState() == RechargeStateEnum.XXPayRechargeState_Succeed) {
                    payResult.code = 9000;
                    EventBus.getDefault().post(payResult);
                    finish();
                } else {
                    if (mState.getState() == RechargeStateEnum.XXPayRechargeState_Ing) {
                        final ConfirmDialogBuilder dialogBuilder = new ConfirmDialogBuilder();
                        // Back can dismiss this dialog without posting any result, which leaves
                        // the activity open.
                        dialogBuilder.cancelable = true;
                        dialogBuilder.canceledOnTouchOutside = false;
                        dialogBuilder.singleButton = true;
                        dialogBuilder.message = getString(R.string.web_pay_check_result_maybe_recharge);
                        dialogBuilder.positiveText = getString(R.string.ok);
                        dialogBuilder.listener = new ConfirmDialogBuilder.DialogButtonListener() {
                            @Override
                            public void onPositiveClick(Dialog dialog, Context context) {
                                dialog.dismiss();
                                payResult.code = 4000;
                                EventBus.getDefault().post(payResult);
                                finish();
                            }

                            @Override
                            public void onNegativeClick(Dialog dialog, Context context) {

                            }
                        };
                        DialogHelper.show(PayWebViewActivity.this, dialogBuilder);
                    } else {
                        ToastUtils.show(R.string.web_pay_text_failed);
                        payResult.code = 4000;
                        EventBus.getDefault().post(payResult);
                        finish();
                    }
                }

                // Runs right after the in-progress dialog is shown, so the flag clears before the
                // user answers it.
                isChecking = false;
            }

            @Override
            public void onProgress(int progress, int max) {

            }

            @Override
            public void onFailure(NetResult result) {
                if (loadingDialog[0] != null) {
                    loadingDialog[0].dismiss();
                    loadingDialog[0] = null;
                }
                // Code 1001 shows the login-expired toast and ends the payment with 4000; any
                // other failure shows a network toast, which closes browser mode but leaves an
                // in-app page open for a later resume to check again.
                if (result.code == 1001) {
                    ToastUtils.show(R.string.gp_user_login_expired_msg);
                    payResult.code = 4000;
                    EventBus.getDefault().post(payResult);
                    finish();
                } else {
                    ToastUtils.show(R.string.gp_game_no_net);
                    if (isJumpToSystemBrowser) {
                        finish();
                    }
                }
                isChecking = false;
            }
        })) {
            if (loadingDialog[0] != null) {
                loadingDialog[0].dismiss();
                loadingDialog[0] = null;
            }
            ToastUtils.show(R.string.gp_game_no_net);
            isChecking = false;
            if (isJumpToSystemBrowser) {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        PayResult payResult = new PayResult();
        // Backing out reports 6001 before the normal back handling runs.
        payResult.code = 6001;
        EventBus.getDefault().post(payResult);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both extras are read before super.onCreate, so the fields are already set when
        // base-class setup runs.
        payChannelParam = (PayChannelParam) getIntent().getSerializableExtra("pay_channel_base_param");
        isJumpToSystemBrowser = getIntent().getBooleanExtra("IS_JUMP_TO_SYSTEM_BROWSER", true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setTheme(int resid) {
        isJumpToSystemBrowser = getIntent().getBooleanExtra("IS_JUMP_TO_SYSTEM_BROWSER", true);
        if (isJumpToSystemBrowser) {
            super.setTheme(resid);

        } else {
            // In-app mode ignores the requested theme and applies AppTheme from com.sdk instead.
            super.setTheme(com.sdk.R.style.AppTheme);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.e("PayWebViewActivity", "onResume, isCanCheck = " + canCheck);
        // A missing channel parameter leaves nothing to check, so the page closes through
        // onBackPressed, which also posts 6001.
        if (payChannelParam == null) {
            onBackPressed();
            return;
        }

        // Only web and H5 channel parameters are checked; other types resume without a query.
        if (canCheck && (payChannelParam instanceof PayWebParam || payChannelParam instanceof PayH5Param)) {
            checkPayResult(payChannelParam);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.e("PayWebViewActivity", "onPause");
        // Once the page has been left, coming back triggers a pay result check in onResume
        canCheck = true;
    }

}
