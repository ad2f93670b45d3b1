/*
 * Checks the recharge-welfare screen for one game, which open picks by id and passes in the intent
 * as serialized SoftData. Each test signs in, opens game 101 or 103 and waits for the game's name
 * to render before asserting. The tests cover the discount, voucher and activity rows and the link
 * to the discount report; for a game without a discount, sending a request for one; and a recharge
 * that shows the discounted price but stays unpaid.
 */
package misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.ServerRule.await;
import static testsupport.ServerRule.findShown;
import static testsupport.ServerRule.shown;
import static testsupport.ServerRule.signIn;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ll.jiaoyi.R;
import com.ll.llgame.module.recharge_welfare.view.RechargeWelfareActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import proto.SoftData;
import proto.VoucherRequest;
import request.NetworkExecutor;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RechargeWelfareScreenTest {
    @Rule
    public final ServerRule app = ServerRule.anonymous();

    /**
     * Only the id is set on the SoftData, so the name and the rest are filled in from the server
     * after loading.
     */
    private static RechargeWelfareActivity open(long gameId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeWelfareActivity.class)
                .putExtra("INTENT_SOFT_DATA", SoftData.newBuilder().setId(gameId).build().toByteArray());
        return Robolectric.buildActivity(RechargeWelfareActivity.class, intent).setup().get();
    }

    @Test
    public void theOffersShowTheDiscountTheUsersVouchersActivitiesAndTips() throws Exception {
        signIn();
        // Claims voucher 5101 before the screen opens, so it is listed under the user's vouchers;
        // the claim must return code 1000.
        assertEquals(1000, NetworkExecutor.call("receiveVoucher", VoucherRequest.newBuilder().setVoucherId(5101).build()).code);
        RechargeWelfareActivity activity = open(101);
        await(() -> shown(activity).contains("星河远征"));
        String rows = shown(activity);
        assertTrue(rows, rows.contains("8.0折|") && rows.contains("充值享8.0折"));
        assertTrue(rows, rows.contains("我的代金券|") && rows.contains("星河远征10元券"));
        assertTrue(rows, rows.contains("远征周年庆 充值返利"));

        // The matched text view is not necessarily the clickable one, so the loop climbs through
        // parents until it reaches the view that has a click listener.
        View report = findShown(activity.getWindow().getDecorView(), "查看《星河远征》折扣报告");
        while (!report.hasOnClickListeners()) {
            report = (View) report.getParent();
        }
        report.performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started detail screen gets the package name of game 101 from the game's data.
        assertEquals("com.example.starfleet", detail.getStringExtra("INTENT_KEY_PKG_NAME"));
    }

    @Test
    public void aGameWithoutDiscountOffersToAskForOneAndTheAskIsSent() throws Exception {
        signIn();
        RechargeWelfareActivity activity = open(103);
        await(() -> shown(activity).contains("果园物语"));
        // Game 103 has no discount, so the screen shows the no-discount text and the tv_upload
        // button that sends a request for one.
        assertTrue(shown(activity).contains("暂无折扣优惠"));
        activity.findViewById(R.id.tv_upload).performClick();
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("已提交申请"));
    }

    @Test
    public void rechargingMakesAnOrderThatStaysUnpaid() throws Exception {
        signIn();
        RechargeWelfareActivity activity = open(101);
        await(() -> shown(activity).contains("星河远征"));
        TextView input = activity.findViewById(R.id.input_discount_money);
        input.setText("100");
        TextView button = activity.findViewById(R.id.button_recharge);
        // With the 8.0折 discount, an entry of 100 costs 100 × 0.8 = 80, shown on the button as
        // 80.00.
        assertEquals("支付80.00元", button.getText().toString());
        button.performClick();
        await(() -> "支付未完成，订单未付款".equals(ShadowToast.getTextOfLatestToast()));
        // The entered amount stays after the unpaid outcome and the toast, so it is kept and not
        // cleared.
        assertEquals("100", input.getText().toString());
    }
}
