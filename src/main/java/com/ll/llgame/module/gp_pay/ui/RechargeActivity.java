/*
 * Runs the platform-currency top-up screen: the user picks a preset amount or types one, then
 * tapping a pay channel both selects that channel and submits. On creation the screen shows a
 * loading state and requests the pay config; content becomes visible only when the manager holds a
 * non-empty channel list, and error states 3 or 4 trigger a reload. Submission validates the
 * amount on the UI thread, then runs initPayment, prepay and pay on a worker thread, and hands
 * only the final pay result back to the UI thread. The volatile paying flag blocks a second
 * submission until the prepay or pay path clears it. The balance line is redrawn when the login
 * manager reports a balance change, and a settable callback receives resume and activity-result
 * events.
 */
package com.ll.llgame.module.gp_pay.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ll.jiaoyi.R;
import com.ll.llgame.databinding.ActivityRechargeBinding;
import com.ll.llgame.module.pay.api.GPSDKGamePayment;
import com.ll.llgame.module.pay.api.IActivityLifeCycleCallback;
import com.ll.llgame.module.pay.view.adapter.RechargeChannelAdapter;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.recycler.LinearDecoration;

import proto.RechargeConfig;
import proto.RechargeResponse;

import router.ActivityRouter;
import manager.DownloadCache;
import fb.UserInfoManager;

import g.HelpRequest;
import g.NetCallback;
import net.NetResult;

import login.LoginManager;
import login.LoginStateListener;

import util.MineGameItemData;
import hi.NumberUtil;
import util.ToastUtils;

import ii.KeyboardUtils;

import java.math.BigDecimal;

import log.Logger;

import request.NetworkUtil;

import event.RechargeRefreshEvent;

import org.greenrobot.eventbus.EventBus;

import analytics.Analytics;

import z2.EmptyViewBuilder;

import zf.ConfirmDialogBuilder;
import dialog.DialogHelper;

import payment.GamePayManager;

import order.PayChannelParam;
import order.PayResult;
import order.PrepayResult;

public class RechargeActivity extends BaseActivity implements LoginStateListener, View.OnClickListener {

    private static final String TAG = "RechargeActivity";

    /**
     * View binding created first in onCreate; every setup method below reads views through it.
     */
    public ActivityRechargeBinding mUi;

    public RechargeChannelAdapter channelAdapter;
    /**
     * Preset amount view that is currently highlighted, or null when the typed amount matches no
     * selected preset.
     */
    public TextView selectedView;
    /**
     * Written from the UI thread and the payment worker thread, hence volatile; set in
     * submitRecharge and cleared by handlePrepayResponse or startPay.
     */
    public volatile boolean paying;

    /**
     * Null unless setLifeCycleCallback was called; then it gets onResume and onActivityResult
     * events.
     */
    public IActivityLifeCycleCallback lifeCycleCallback;

    public EmptyViewBuilder statusView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUi = ActivityRechargeBinding.inflate(getLayoutInflater());
        setContentView(mUi.getRoot());
        LoginManager.getInstance().addListener(this);
        // Long press is disabled, so the amount can only be typed, and each edit passes through
        // the afterTextChanged filter.
        mUi.etWithClearRechargeInputAmount.getEditText().setLongClickable(false);

        setupStatusView();
        setupTexts();
        initViews();
        bindListeners();
        // Must come after initViews and bindListeners: the click needs the Float tag and the
        // listener, and it opens the screen with 50 selected and filled in.
        mUi.activityRechargeMoneyItem50.performClick();
        statusView.setState(1);
        loadPayChannels();
    }

    public final void setupStatusView() {
        statusView = new EmptyViewBuilder();
        statusView.attach(mUi.rootLayoutCopy, R.id.activity_recharge_content);
        statusView.setOnStateChangedListener(this::onPageStateChanged);
    }

    private void onPageStateChanged(int state) {
        // Only states 3 and 4 reload the channels; other states, such as loading (1), are ignored
        // here.
        if (state == 3 || state == 4) {
            loadPayChannels();
        }
    }

    public final void setupTexts() {
        mUi.tvRechargeMyBalanceTips.setText("我的平台币");
        mUi.tvRechargeTips.setText(getString(R.string.recharge_sweet_tips, "平台币"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with addListener in onCreate so balance callbacks stop reaching a destroyed
        // screen.
        LoginManager.getInstance().removeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (lifeCycleCallback != null) {
            lifeCycleCallback.onActivityResume();
        }

    }

    @Override
    public void setLightStatusBarMode() {
        // The light status bar flag and the status bar colour exist only from API 23 (M) on; older
        // devices keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    private void onBillClick(View view) {
        Analytics.getInstance().getTracker().report(2300);
        ActivityRouter.openBillPage(this);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    public final void initViews() {
        mUi.activityRechargeTitleBar.setTitle(R.string.recharge_title);
        mUi.activityRechargeTitleBar.setTitleBarBackgroundColor(Color.WHITE);
        mUi.activityRechargeTitleBar.setRightTextResWithListener(R.string.bill_title, this::onBillClick);
        mUi.activityRechargeTitleBar.setLeftImg(R.drawable.icon_black_back, this::onBackClick);

        // Tags hold each preset as a Float; selectMoneyItem and the text watcher cast them back,
        // so they must stay Float.
        mUi.activityRechargeMoneyItem50.setTag(50f);
        mUi.activityRechargeMoneyItem80.setTag(80f);
        mUi.activityRechargeMoneyItem100.setTag(100f);
        mUi.activityRechargeMoneyItem500.setTag(500f);
        mUi.activityRechargeMoneyItem1000.setTag(1000f);
        mUi.activityRechargeMoneyItem2000.setTag(2000f);
        // Numeric keyboard that also allows a decimal point.
        mUi.etWithClearRechargeInputAmount.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        channelAdapter = new RechargeChannelAdapter(this);
        mUi.activityRechargeChannelRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        final LinearDecoration linearDecoration = new LinearDecoration.Builder(this)
                .setColor(getResources().getColor(R.color.divider_light)).setSpace(0.5f).build();
        mUi.activityRechargeChannelRecyclerView.addItemDecoration(linearDecoration);
        mUi.activityRechargeChannelRecyclerView.setAdapter(channelAdapter);

        refreshBalance();
    }

    /**
     * Accepts at most 7 characters, at most 2 digits after the first dot, and no leading dot.
     * Examples: "12.345" gives 6 - 2 - 1 = 3 decimals and fails; "12345678" fails on length; ".5"
     * fails; an empty string passes.
     */
    public final boolean isValidAmount(String str) {
        boolean result = true;
        if (str.length() > 7) {
            result = false;
        }

        if (str.contains(".")) {
            if (str.length() - str.indexOf(".") - 1 > 2) {
                result = false;
            }
        }

        if (str.startsWith(".")) {
            result = false;
        }
        return result;
    }

    @Override
    public void onBalanceChanged(int balance) {
        refreshBalance();
    }

    /**
     * The highlight moves before the text is set, so the text watcher sees the new selectedView
     * with a matching tag and keeps it selected. Tapping an already selected preset only refills
     * the amount.
     */
    public final void selectMoneyItem(TextView prompt) {
        KeyboardUtils.hideSoftInput(this);
        if (!prompt.isSelected()) {
            prompt.setSelected(true);
            // 取消上一个选中项的状态
            if (selectedView != null) {
                selectedView.setSelected(false);
            }
            selectedView = prompt;
        }

        // 输入框填充金额
        if (prompt.getTag() != null
                && prompt.getTag() instanceof Float) {
            Float amount = (Float) prompt.getTag();
            String amountStr = MineGameItemData.formatAmount(amount);
            mUi.etWithClearRechargeInputAmount.setText(amountStr);
            int length = amountStr.length();
            // Places the cursor at the end so further typing appends to the amount.
            mUi.etWithClearRechargeInputAmount.getEditText().setSelection(length);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the six preset views are handled; other clicks are ignored.
        if (id == R.id.activity_recharge_money_item_50
                || id == R.id.activity_recharge_money_item_80
                || id == R.id.activity_recharge_money_item_100
                || id == R.id.activity_recharge_money_item_500
                || id == R.id.activity_recharge_money_item_1000
                || id == R.id.activity_recharge_money_item_2000) {
            selectMoneyItem((TextView) view);
        }
    }

    /**
     * Called when a pay channel is chosen, after GamePayManager.selectChannel has stored it, so
     * getChannel below returns that channel.
     */
    public void submitRecharge() {
        // 隐藏软键盘
        KeyboardUtils.hideSoftInput(this);

        final String amountText = mUi.etWithClearRechargeInputAmount.getEditText().getText().toString();
        if (TextUtils.isEmpty(amountText)) {
            showToastRes(R.string.recharge_error_input_money_empty);
            return;
        }
        float amount = 0;
        try {
            // Rounds half up to 2 decimals, e.g. "0.005" becomes 0.01 and "0.004" becomes 0.00,
            // which the check below rejects. If parsing fails, amount stays 0 and the empty-amount
            // message is shown.
            amount = new BigDecimal(amountText).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        }
        if (amountText.length() == 0) {
            showToastRes(R.string.recharge_error_input_money_empty);
            return;
        }
        if (amount <= 0) {
            showToastRes(R.string.recharge_error_input_money_empty);
            return;
        }

        // 单笔最大50000
        if (amount > 50000) {
            showToastRes(R.string.recharge_error_input_money_too_large);
            return;
        }

        // 以下支付渠道需要已安装微信
        if (!((GamePayManager.getInstance().getChannel() == 512)
                || (GamePayManager.getInstance().getChannel() == 131072)
                || (GamePayManager.getInstance().getChannel() == 262146))) {
            // do nothing
        } else {
            if (!DownloadCache.Companion.getInstance().isInstalled(this, "com.tencent.mm")) {
                ToastUtils.showRes(R.string.recharge_error_no_install_wechat);
                return;
            }
        }
        // Check and set both happen on the UI thread, so a second tap during a running payment
        // returns here.
        if (paying) {
            return;
        }
        paying = true;
        // Hidden by the worker once prepay returns, before the result is handled.
        showLoading();
        final float finalAmount = amount;
        // Prepay and pay both run on this worker; only handlePayResult is posted back to the UI
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                GamePayManager payManager = GamePayManager.getInstance();
                boolean unified = true;

                GPSDKGamePayment payment = new GPSDKGamePayment();
                payment.mCurrentActivity = RechargeActivity.this;
                payment.mItemCount = 1;
                // Item id and reserved string use the current time in milliseconds, so each
                // submission carries different values.
                payment.mItemId = "" + System.currentTimeMillis();
                payment.mItemName = amountText + "平台币";
                payment.mItemOrigPrice = finalAmount;
                payment.mItemPrice = finalAmount;
                payment.mPaymentDes = "充值 " + amountText + "平台币";
                payment.mReserved = "reserved string-" + System.currentTimeMillis();
                payment.mSerialNumber = "0";
                // The payment is registered before the channel parameter is built from the
                // manager's session id, channel and pay extra.
                payManager.initPayment(payment);
                PayChannelParam param = new PayChannelParam(payManager.getSessionId());
                param.channelId = GamePayManager.getInstance().getChannel();
                param.amount = finalAmount;
                param.payExtra = GamePayManager.getInstance().getPayExtra();
                PrepayResult prepayResult = payManager.prepay(param, unified, null);
                hideLoading();
                handlePrepayResponse(prepayResult, finalAmount);
            }
        }).start();
    }

    public final void refreshBalance() {
        // Both amounts are formatted through NumberUtil.format with the same arguments; only the
        // balance is enlarged below.
        final String money = NumberUtil.format(String.valueOf(UserInfoManager.getUserInfo().getBalance()), "1", 2);
        final String defaultMoney = NumberUtil.format(String.valueOf(UserInfoManager.getUserInfo().getRewardAmount()), "1", 2);
        String numStr = getString(R.string.recharge_my_money_info, money, defaultMoney);
        Spannable spannable = new SpannableString(numStr);
        // Enlarges the first money.length() characters 1.5 times, e.g. 5 characters for "12.50".
        spannable.setSpan(new RelativeSizeSpan(1.5f), 0, money.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mUi.activityRechargeMyMoneyInfo.setText(spannable);
    }


    /**
     * Runs on the payment worker thread. If buildPayParam returns null, no payment starts and only
     * the paying flag is cleared.
     */
    public final void startPay(PrepayResult prepayResult, float amount) {
        GamePayManager payManager = GamePayManager.getInstance();
        PayChannelParam param = payManager.buildPayParam(GamePayManager.getInstance().getChannel(),
                payManager.getSessionId(), 1, prepayResult, this);
        // 启动支付
        if (param != null) {
            // Channel, prepay id, nonce and amount are set on the built parameter before paying.
            param.channelId = GamePayManager.getInstance().getChannel();
            param.prepayId = prepayResult.prepayId;
            param.nonceStr = prepayResult.nonce;
            param.amount = amount;
            PayResult payResult = payManager.pay(param);
            // Cleared before the result is posted, so the user can pay again once the result UI
            // appears.
            paying = false;
            runOnUiThread(() -> handlePayResult(payResult, amount));
        } else {
            paying = false;
        }
    }

    /**
     * Runs on the UI thread and maps each result code to a notifyPayResult value: 6001 gives a
     * toast and 4, 9000 gives 0 plus a RechargeRefreshEvent, the dialog cases give 1000 on
     * confirm, and any other code gives 1000 at once.
     */
    public void handlePayResult(PayResult payResult, final float amount) {
        switch (payResult.resultCode) {
            case 6001: {
                ToastUtils.showRes(R.string.recharge_failed);
                GamePayManager.getInstance().notifyPayResult(4);
                break;
            }

            case 9000: {
                GamePayManager.getInstance().notifyPayResult(0);
                EventBus.getDefault().post(new RechargeRefreshEvent());
                break;
            }

            // On confirm this dialog reports 1000 and keeps the screen open.
            case 1003: {
                ConfirmDialogBuilder builder = new ConfirmDialogBuilder();
                builder.cancelable = true;
                builder.canceledOnTouchOutside = true;
                builder.title = getString(R.string.tips);
                builder.positiveText = getString(R.string.i_got_it);
                builder.message = "交易失败，请检查您是否安装微信客户端";
                builder.listener = new ConfirmDialogBuilder.DialogButtonListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog, Context context) {
                        dialog.dismiss();
                        GamePayManager.getInstance().notifyPayResult(1000);
                    }

                    @Override
                    public void onNegativeClick(Dialog dialog, Context context) {
                        // do nothing
                    }
                };
                DialogHelper.show(this, builder);
                break;
            }

            // Unlike the 1003 case, confirming here also finishes the activity after reporting
            // 1000.
            case 4000:
            case 1001:
            case 1002: {
                ConfirmDialogBuilder builder = new ConfirmDialogBuilder();
                builder.cancelable = true;
                builder.canceledOnTouchOutside = true;
                builder.title = getString(R.string.tips);
                builder.positiveText = getString(R.string.i_got_it);
                builder.message = "抱歉，充值失败！";
                builder.listener = new ConfirmDialogBuilder.DialogButtonListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog, Context context) {
                        dialog.dismiss();

                        GamePayManager.getInstance().notifyPayResult(1000);
                        RechargeActivity.this.finish();
                    }

                    @Override
                    public void onNegativeClick(Dialog dialog, Context context) {
                        // do nothing
                    }
                };
                DialogHelper.show(this, builder);
                break;
            }

            default:
                GamePayManager.getInstance().notifyPayResult(1000);
        }
    }

    /**
     * Called on the worker thread. Code 0 continues to startPay; 1001 shows the login-expired
     * message; any other code shows the server message, or a network error when it is empty. Each
     * branch leads to paying being cleared.
     */
    public final void handlePrepayResponse(PrepayResult response, float amount) {
        if (response.code == 0) {
            startPay(response, amount);
        } else if (response.code == 1001) {
            // 用户登录过期
            showToastRes(R.string.gp_user_login_expired_msg);
            paying = false;
        } else {
            if (!TextUtils.isEmpty(response.message)) {
                showToast(response.message);
            } else {
                showToastRes(R.string.common_net_error);
            }
            // 支付失败，更新状态
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    paying = false;
                }
            });
        }
    }

    public void setLifeCycleCallback(IActivityLifeCycleCallback callback) {
        this.lifeCycleCallback = callback;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the callback receive results, such as those returned by a payment app to this
        // activity.
        if (lifeCycleCallback != null) {
            lifeCycleCallback.onActivityResult(requestCode, resultCode, data);
        }
    }

    public final void bindListeners() {
        mUi.activityRechargeMoneyItem50.setOnClickListener(this);
        mUi.activityRechargeMoneyItem80.setOnClickListener(this);
        mUi.activityRechargeMoneyItem100.setOnClickListener(this);
        mUi.activityRechargeMoneyItem500.setOnClickListener(this);
        mUi.activityRechargeMoneyItem1000.setOnClickListener(this);
        mUi.activityRechargeMoneyItem2000.setOnClickListener(this);

        mUi.etWithClearRechargeInputAmount.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 有选中的选项，且金额变了，取消选中状态
                if (selectedView != null) {
                    // 如果输入框为空，或者输入金额发生变化时，取消选中选项
                    boolean changed;
                    try {
                        changed = TextUtils.isEmpty(s) || Float.parseFloat(s.toString())
                                != (float) selectedView.getTag();
                    } catch (NumberFormatException e) {
                        changed = true;
                    }
                    if (changed) {
                        selectedView.setSelected(false);
                        selectedView = null;
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The listener is removed while trimming, because each s.delete would call this
                // watcher again.
                int selectionStart = mUi.etWithClearRechargeInputAmount.getEditText().getSelectionStart();
                int selectionEnd = mUi.etWithClearRechargeInputAmount.getEditText().getSelectionEnd();
                mUi.etWithClearRechargeInputAmount.getEditText().removeTextChangedListener(this);
                // Deletes the character before the cursor until the text is valid or the cursor
                // reaches 0. Example: "12.34" plus a typed "5" gives "12.345"; with the cursor at
                // 6, range 5..6 is removed and "12.34" passes.
                while (s != null && !isValidAmount(s.toString()) && selectionStart != 0) {
                    s.delete(selectionStart - 1, selectionEnd);
                    selectionStart--;
                    selectionEnd--;
                    mUi.etWithClearRechargeInputAmount.getEditText().setSelection(selectionStart);
                }
                // Reattached so later edits are checked again.
                mUi.etWithClearRechargeInputAmount.getEditText().addTextChangedListener(this);

            }
        });

        // Choosing a channel also submits, using whatever amount is in the input field.
        channelAdapter.setListener(new RechargeChannelAdapter.OnChannelClickListener() {
            @Override
            public void onChannelSelected(int channelId) {
                GamePayManager.getInstance().selectChannel(channelId);
                submitRecharge();
            }
        });
    }

    /**
     * Hides the content and shows loading until the request ends in success or an error state.
     */
    public final void loadPayChannels() {
        statusView.setState(1);
        mUi.activityRechargeContent.setVisibility(View.GONE);
        if (!NetworkUtil.requestPayConfig("", new HelpRequest(new NetCallback() {
            @Override
            public void onProgress(int current, int total) {
                // No Op
            }

            @Override
            public void onFailure(NetResult result) {
                // Every failure shows error state 4 with content hidden; 1001 also opens the login
                // dialog, and the other codes differ only in their toast.
                statusView.hide();
                if (result.code == 1001) {
                    mUi.activityRechargeContent.setVisibility(View.GONE);
                    statusView.setState(4);
                    DialogHelper.showLoginDialog(RechargeActivity.this);
                } else if (result.code == 1007) {
                    mUi.activityRechargeContent.setVisibility(View.GONE);
                    statusView.setState(4);
                    showToast("请求失败，请重试！");
                } else {
                    mUi.activityRechargeContent.setVisibility(View.GONE);
                    statusView.setState(4);
                    showToastRes(R.string.recharge_init_failed_toast);
                }
            }

            @Override
            public void onSuccess(NetResult result) {
                // Stores the nonce and price on GamePayManager; the channel list is then read back
                // from the manager, not from the response.
                RechargeResponse response = (RechargeResponse) result.data;
                RechargeConfig rechargeConfig = response.getRechargeConfig();

                GamePayManager gamePayManager = GamePayManager.getInstance();
                gamePayManager.setNonce(rechargeConfig.getNonce());
                gamePayManager.setPrice(rechargeConfig.getPrice());
                // Content is shown only when the manager holds at least one channel id; an empty
                // or null list is treated as a failure.
                if (gamePayManager.getChannelIds() != null && !gamePayManager.getChannelIds().isEmpty()) {
                    channelAdapter.setChannels(gamePayManager.getChannels());
                    statusView.hide();
                    mUi.activityRechargeContent.setVisibility(View.VISIBLE);
                } else {
                    mUi.activityRechargeContent.setVisibility(View.GONE);
                    statusView.setState(4);
                    showToast("请求失败，请重试！");
                }
                // Posted whether or not channels were found.
                EventBus.getDefault().post(new RechargeRefreshEvent());
            }
        }, this))) {
            // requestPayConfig returned false, so no callback will come; the error state is set
            // here instead.
            statusView.hide();
            mUi.activityRechargeContent.setVisibility(View.GONE);
            statusView.setState(4);
            showToast("请求失败，请重试！");
        }
    }

}
