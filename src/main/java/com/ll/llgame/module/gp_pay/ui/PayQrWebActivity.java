/*
 * Shows a QR payment page in the inherited web view and polls the order's recharge status on a
 * background thread every two seconds until the order is no longer pending or the page is
 * destroyed, then closes. launch stores the caller's listener in a static field, and each new
 * instance captures that field when it is constructed. onDestroy calls the captured listener and
 * clears the static field if it still holds that listener.
 */
package com.ll.llgame.module.gp_pay.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ll.llgame.view.activity.SimpleWebViewActivity;

import proto.RechargeResponse;
import proto.RechargeState;
import proto.RechargeStateEnum;

import net.NetResult;

import android.os.SystemClock;
import util.ToastUtils;

import qrpay.AppConfig;

import recharge.RechargeApi;

public class PayQrWebActivity extends SimpleWebViewActivity {

    public AppConfig payParam;

    public interface OnFinishListener {
        void onFinish();
    }

    public static OnFinishListener finishListener = null;

    /**
     * Captured at construction, so it is the listener from the launch call that started this
     * instance; a later launch that replaces the static does not change it.
     */
    private final OnFinishListener ownListener = finishListener;

    public PayQrWebActivity() {
        checkThread = new CheckStateThread();
    }

    public static void launch(Context context, AppConfig param, OnFinishListener listener) {
        finishListener = listener;
        Intent intent = new Intent(context, PayQrWebActivity.class);
        intent.putExtra("webview_url", param.payUrl);
        intent.putExtra("WEBVIEW_IS_RECHARGE", param);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void landscape(String url) {
        super.landscape(url);
        finish();
    }

    // 检查充值中线程
    public class CheckStateThread extends Thread {
        @Override
        public void run() {
            super.run();
            // destroyed is set in onDestroy, and SystemClock.sleep keeps sleeping through
            // interrupts, so the loop ends at its next check of the flag rather than mid-sleep.
            while (!destroyed) {
                SystemClock.sleep(2000);
                if (!queryRechargePending()) {
                    finish();
                    break;
                }
            }
        }
    }

    public CheckStateThread checkThread;

    // 判断充值中的状态 是否结束 还是在充值中
    // true 充值中 ； false 结束
    public final boolean queryRechargePending() {
        NetResult netResult = RechargeApi.queryRechargeStatus(payParam.orderId, payParam.payId);
        // A 1000 result with a ret of 0 counts only Succeed or Failed as ended; a missing body, a
        // nonzero ret or any unknown code counts as pending, so polling continues, while 1001
        // stops it.
        switch (netResult.code) {
            case 1000:
                RechargeResponse rsp = (RechargeResponse) netResult.data;
                if (rsp == null || rsp.getRet() != 0)
                    return true;
                RechargeState state = rsp.getRechargeState();
                return state.getState() != RechargeStateEnum.XXPayRechargeState_Succeed
                        && state.getState() != RechargeStateEnum.XXpayRechargeState_Failed;
            case 1001:
                return false;
            default:
                return true;
        }
    }

    public boolean destroyed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!getIntent().hasExtra("WEBVIEW_IS_RECHARGE")) {
            ToastUtils.showToast("payParam no invaild");
            // payParam stays null here, and the thread is not started, because
            // queryRechargePending reads payParam.
            return;
        }

        payParam = (AppConfig) getIntent().getSerializableExtra("WEBVIEW_IS_RECHARGE");

        checkThread.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        try {
            checkThread.interrupt();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (ownListener != null) {
            ownListener.onFinish();
        }
        // Clears the static only if no newer launch has replaced it, so a later page's listener is
        // kept.
        if (finishListener == ownListener) {
            finishListener = null;
        }
    }

}
