/*
 * Drives the bill, income and withdraw screens for a signed-in user against the rule's server and
 * reads what each activity shows. Every test signs in before building its activity, then awaits
 * the expected text. The withdraw tests read the text of the latest dialog's decor view. The last
 * test first binds WeChat through a direct server call, and afterwards checks the submitted amount
 * through the withdrawRecords call.
 */
package misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.ServerRule.await;
import static testsupport.ServerRule.call;
import static testsupport.ServerRule.joined;
import static testsupport.ServerRule.shown;
import static testsupport.ServerRule.signIn;

import android.app.Application;
import android.widget.TextView;

import com.ll.jiaoyi.R;
import com.ll.llgame.module.bill.view.activity.BillActivity;
import com.ll.llgame.module.my_income.view.activity.MyIncomeActivity;
import com.ll.llgame.module.my_income.view.activity.WithdrawActivity;
import com.ll.llgame.view.widget.EditTextWithClear;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import proto.BillRequest;
import proto.PayProto;
import proto.SessionRequest;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillScreensTest {
    @Rule
    public final ServerRule app = ServerRule.anonymous();

    @Test
    public void theBillShowsTheUsersRecharges() throws Exception {
        signIn();
        BillActivity activity = Robolectric.buildActivity(BillActivity.class).setup().get();
        await(() -> shown(activity).contains("支付宝充值"));
        // Checked without waiting, as the amount is expected to appear in the same refresh as the
        // title awaited above.
        assertTrue(shown(activity).contains("+￥100"));
    }

    @Test
    public void myIncomeShowsTheBalanceAndItsRecords() throws Exception {
        signIn();
        MyIncomeActivity activity = Robolectric.buildActivity(MyIncomeActivity.class).setup().get();
        TextView balance = activity.findViewById(R.id.my_income_balance);
        // The balance and the records fill separately, so each one is awaited on its own.
        await(() -> balance.getText().toString().contains("168.5"));
        await(() -> shown(activity).contains("推荐收益：星河传说"));
    }

    @Test
    public void withdrawingAsksToBindWeChatFirst() throws Exception {
        signIn();
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        TextView balance = activity.findViewById(R.id.withdraw_balance);
        await(() -> balance.getText().toString().contains("168.5"));
        // With no WeChat account bound, the tap opens a dialog instead of submitting. The wait
        // checks that the latest dialog exists and that its text asks for binding.
        activity.findViewById(R.id.withdraw_now_btn).performClick();
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && joined(org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .getWindow().getDecorView()).contains("绑定"));
    }

    @Test
    public void withdrawingATypedAmountAsksForThatAmountToTheCent() throws Exception {
        signIn();
        // Binds WeChat for the signed-in user through a server call, so the withdraw tap below
        // goes on to submit.
        call("wechatLogin", SessionRequest.newBuilder().setWechatCode("wx-xinghe01").build());
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        TextView balance = activity.findViewById(R.id.withdraw_balance);
        await(() -> balance.getText().toString().contains("168.5"));
        EditTextWithClear input = activity.findViewById(R.id.withdraw_input_money);
        // Typed into the wrapped EditText; the value 1.17 checks that the cents reach the server
        // unchanged.
        input.getEditText().setText("1.17");
        activity.findViewById(R.id.withdraw_now_btn).performClick();
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && joined(org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .getWindow().getDecorView()).contains("提现申请已提交"));
        PayProto records = (PayProto) call("withdrawRecords", BillRequest.getDefaultInstance()).data;
        // Compared with a tiny tolerance because the money is a double; the first record is this
        // withdrawal.
        assertEquals(1.17, records.getWithdrawRecords(0).getMoney(), 1e-9);
    }
}
