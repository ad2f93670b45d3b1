/*
 * Runs the recharge screen and both pay web pages under Robolectric, against the server that
 * ServerRule provides. The tests cover the amount cap, an order left unpaid, clearing a preset,
 * and the result codes the pay pages post on EventBus. Most tests start with rechargeByAlipay;
 * orders then appear in app.server.bills(). A test that listens on the default EventBus registers
 * its collector before opening a page and unregisters it in finally. The bus is shared, so a
 * collector left registered would keep receiving events in later tests.
 */
package misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testsupport.ServerRule.await;
import static testsupport.ServerRule.joined;
import static testsupport.ServerRule.signIn;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.jiaoyi.R;
import com.ll.llgame.module.gp_pay.ui.PayWebViewActivity;
import com.ll.llgame.module.gp_pay.ui.RechargeActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import alipay.AliPayParam;
import fb.UserInfoManager;
import net.NetResult;
import paychannel.StatTracker;
import proto.RechargeResponse;
import proto.RechargeStateEnum;
import recharge.RechargeApi;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RechargeScreensTest {
    @Rule
    public final ServerRule app = ServerRule.anonymous();

    /** Opens the recharge screen, types the amount and taps the Alipay row (channel 1, the first). */
    private RechargeActivity rechargeByAlipay(String amount) throws Exception {
        signIn();
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        RecyclerView channels = activity.findViewById(R.id.activity_recharge_channel_recycler_view);
        // A RecyclerView creates no child views until it is measured and laid out, so each check
        // first lays it out at 1080x1920. Without this, getChildCount stays 0 even after the
        // channels have loaded.
        await(() -> {
            channels.measure(1080, 1920);
            channels.layout(0, 0, 1080, 1920);
            return channels.getChildCount() > 0;
        });
        activity.mUi.etWithClearRechargeInputAmount.getEditText().setText(amount);
        channels.getChildAt(0).performClick();
        return activity;
    }

    /**
     * Looks through every dialog Robolectric has recorded, not only the latest one, and counts
     * only those still showing. A dialog that is still open is therefore found even when another
     * one was shown after it.
     */
    private static boolean dialogSays(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && joined(dialog.getWindow().getDecorView()).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Asks the server for the order's state directly through RechargeApi rather than through the
     * UI, and casts the result data to RechargeResponse.
     */
    private RechargeStateEnum stateOf(String orderId) {
        NetResult answer = RechargeApi.queryRechargeStatus(orderId, "");
        return ((RechargeResponse) answer.data).getRechargeState().getState();
    }

    @Test
    public void aRechargeOverTheCapIsRefusedAndNoOrderIsMade() throws Exception {
        // 50001 is one yuan over the 50000 cap named in the toast, so the amount is refused before
        // any order is placed.
        rechargeByAlipay("50001");
        assertEquals("单笔充值金额不能超过50000元", ShadowToast.getTextOfLatestToast());
        // The pause gives any request that was sent anyway time to reach the server. Only then
        // does the empty order list mean no order was made, rather than one that has not arrived
        // yet.
        Thread.sleep(300);
        assertTrue(app.server.bills().orderIds().isEmpty());
    }

    @Test
    public void payingLeavesTheOrderUnpaidAndSaysSo() throws Exception {
        rechargeByAlipay("50");
        // Here the payment does not complete, so the flow ends in the failure dialog. Exactly one
        // order must exist, and it must stay in the Ing state.
        await(() -> dialogSays("抱歉，充值失败！"));
        assertEquals(1, app.server.bills().orderIds().size());
        assertEquals(RechargeStateEnum.XXPayRechargeState_Ing, stateOf(app.server.bills().orderIds().get(0)));
        // 120.5 is the balance of the signed-in account; with a delta of 0 it must match exactly,
        // so no money was credited.
        assertEquals("the seeded balance, unchanged", 120.5f, UserInfoManager.getUserInfo().getBalance(), 0f);
    }

    @Test
    public void typingAPointOverAChosenPresetClearsThePreset() throws Exception {
        signIn();
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // Choosing the 80 preset first makes selectedView non-null. Typing a lone "." afterwards
        // must reset both the field and the preset's selected state.
        activity.mUi.activityRechargeMoneyItem80.performClick();
        activity.mUi.etWithClearRechargeInputAmount.getEditText().setText(".");
        assertNull(activity.selectedView);
        assertFalse(activity.mUi.activityRechargeMoneyItem80.isSelected());
    }

    public static class Results {
        final java.util.List<Integer> codes = new java.util.ArrayList<>();

        @Subscribe
        public void on(StatTracker result) {
            codes.add(result.code);
        }
    }

    @Test
    public void thePayPageReportsTheOrdersStateWhenTheUserComesBack() throws Exception {
        rechargeByAlipay("30");
        await(() -> app.server.bills().orderIds().size() == 1);
        String orderId = app.server.bills().orderIds().get(0);
        Results results = new Results();
        EventBus.getDefault().register(results);
        try {
            Intent page = new Intent(RuntimeEnvironment.getApplication(), PayWebViewActivity.class)
                    .putExtra("webview_url", app.server.url() + "/pay/" + orderId)
                    .putExtra("pay_channel_base_param", new AliPayParam(orderId))
                    .putExtra("IS_JUMP_TO_SYSTEM_BROWSER", false);
            ActivityController<PayWebViewActivity> unpaid = Robolectric.buildActivity(PayWebViewActivity.class, page).setup();
            // Pausing and then resuming the page stands in for the user coming back from paying.
            // For an unpaid order that yields code 4000 and the page finishes.
            unpaid.pause().resume();
            await(() -> results.codes.contains(4000));
            assertTrue(unpaid.get().isFinishing());

            // After the order is marked paid on the server, a fresh page built from the same
            // intent reports 9000 on the same pause and resume.
            app.server.bills().markRechargePaid(orderId);
            Robolectric.buildActivity(PayWebViewActivity.class, page).setup().pause().resume();
            await(() -> results.codes.contains(9000));
        } finally {
            EventBus.getDefault().unregister(results);
        }
    }

    /**
     * Works like Results, but for the other pay page, which posts paymodel.PayResult instead of
     * StatTracker.
     */
    public static class PageResults {
        final java.util.List<Integer> codes = new java.util.ArrayList<>();

        @Subscribe
        public void on(paymodel.PayResult result) {
            codes.add(result.code);
        }
    }

    @Test
    public void theH5PayPageAsksTheUserToWaitWhileTheOrderIsUnpaid() throws Exception {
        rechargeByAlipay("30");
        await(() -> app.server.bills().orderIds().size() == 1);
        String orderId = app.server.bills().orderIds().get(0);
        PageResults results = new PageResults();
        EventBus.getDefault().register(results);
        try {
            Intent page = new Intent(RuntimeEnvironment.getApplication(),
                    com.ll.llgame.module.pay.view.activity.PayWebViewActivity.class)
                    .putExtra("webview_url", app.server.url() + "/pay/" + orderId)
                    .putExtra("pay_channel_base_param", new h5pay.PayH5Param(orderId))
                    .putExtra("IS_JUMP_TO_SYSTEM_BROWSER", false);
            Robolectric.buildActivity(com.ll.llgame.module.pay.view.activity.PayWebViewActivity.class, page)
                    .setup().pause().resume();
            // Unlike the gp_pay page, this page stays open on an unpaid order and shows a wait
            // dialog. The result is posted only when the dialog's positive button is pressed.
            await(() -> dialogSays("支付结果确认中"));
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && joined(dialog.getWindow().getDecorView()).contains("支付结果确认中")) {
                    dialog.findViewById(R.id.confirm_dialog_positive).performClick();
                }
            }
            // The codes must be exactly one 4000, so the resume itself posts nothing and
            // confirming the dialog posts once.
            assertEquals(java.util.Collections.singletonList(4000), results.codes);
        } finally {
            EventBus.getDefault().unregister(results);
        }
    }
}
