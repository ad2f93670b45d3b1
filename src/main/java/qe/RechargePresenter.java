package qe;

import android.app.Activity;
import android.text.TextUtils;

import com.ll.llgame.module.pay.api.GPSDKGamePayment;

import org.greenrobot.eventbus.EventBus;

import dialog.DialogHelper;
import fb.ActivityTracker;
import fb.UserInfoManager;
import g.NetCallback;
import net.NetResult;
import order.PayChannelParam;
import order.PayResult;
import payment.GamePayManager;
import proto.RechargeWelfareRequest;
import proto.RechargeWelfareResponse;
import qb.DataChangeEvent;
import re.RechargeItemInfo;
import request.NetworkExecutor;
import util.ToastUtils;

/**
 * The recharge row's presenter. A recharge makes the server's order for the amount at the game's
 * discount (unpaid), then pays it through GamePayManager's pay SDK; a paid order clears the input
 * and reloads the list (the vouchers bought show there). Asking for a discount sends the request
 * and shows the server's answer.
 */
public class RechargePresenter implements RechargeActions {
    private final RechargeItemView view;
    private RechargeItemInfo info;

    public RechargePresenter(RechargeItemView view) {
        this.view = view;
    }

    @Override
    public void bind(RechargeItemInfo info) {
        this.info = info;
    }

    private RechargeWelfareRequest.Builder request() {
        return RechargeWelfareRequest.newBuilder().setUin(UserInfoManager.getUserInfo().getUin())
                .setGameId(info.getSoftData().getId());
    }

    /** False (and the login dialog shown) when no one is logged in. */
    private boolean loggedIn() {
        if (UserInfoManager.getUserInfo().isLogined()) {
            return true;
        }
        DialogHelper.showLoginDialog(ActivityTracker.getCurrentActivity());
        return false;
    }

    @Override
    public void upload() {
        if (!loggedIn()) {
            return;
        }
        if (!NetworkExecutor.execute("applyRechargeDiscount", request().build(), new NetCallback() {
            @Override
            public void onSuccess(NetResult result) {
                ToastUtils.show(((RechargeWelfareResponse) result.data).getMsg());
            }

            @Override
            public void onError(NetResult result) {
                ToastUtils.show("提交失败，请重试");
            }
        })) {
            ToastUtils.show("网络异常，请检查网络");
        }
    }

    /** The amount typed, or 0 when it is not a whole number that fits an int. */
    private static int parseAmount(String amountText) {
        try {
            return Integer.parseInt(amountText);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void recharge(String amountText) {
        int amount = TextUtils.isEmpty(amountText) ? 0 : parseAmount(amountText);
        if (amount <= 0) {
            ToastUtils.show("请输入充值金额");
            return;
        }
        if (!loggedIn()) {
            return;
        }
        Activity activity = ActivityTracker.getCurrentActivity();
        if (!NetworkExecutor.execute("rechargeWelfareOrder", request().setAmount(amount).build(), new NetCallback() {
            @Override
            public void onSuccess(NetResult result) {
                RechargeWelfareResponse order = (RechargeWelfareResponse) result.data;
                if (order.getRet() != 0) {
                    ToastUtils.show(order.getMsg());
                    return;
                }
                pay(activity, order, amount);
            }

            @Override
            public void onError(NetResult result) {
                ToastUtils.show("下单失败，请重试");
            }
        })) {
            ToastUtils.show("网络异常，请检查网络");
        }
    }

    /** Pays the order on a worker thread (the pay SDK blocks); the result is shown on the main thread. */
    private void pay(Activity activity, RechargeWelfareResponse order, int amount) {
        GamePayManager manager = GamePayManager.getInstance();
        GPSDKGamePayment payment = new GPSDKGamePayment();
        payment.mCurrentActivity = activity;
        payment.mItemCount = 1;
        payment.mItemId = order.getOrderId();
        payment.mItemName = info.getSoftData().getBase().getAppName() + " 充值" + amount + "元";
        payment.mItemOrigPrice = amount;
        payment.mItemPrice = (float) order.getPrice();
        payment.mPaymentDes = payment.mItemName;
        manager.initPayment(payment);
        PayChannelParam param = new PayChannelParam(manager.getSessionId());
        param.channelId = manager.getChannel();
        param.amount = (float) order.getPrice();
        param.orderId = order.getOrderId();
        param.prepayId = order.getOrderId();
        param.activity = activity;
        new Thread(() -> {
            PayResult result = manager.pay(param);
            activity.runOnUiThread(() -> {
                if (result.resultCode == 9000) {
                    view.clearInput();
                    EventBus.getDefault().post(new DataChangeEvent());
                } else {
                    ToastUtils.show("支付未完成，订单未付款");
                }
            });
        }).start();
    }
}
