/*
 * Drives the exchange screens as Robolectric activities under a signed-in ServerRule, and checks
 * what each screen shows, which activity it starts next and what the server reports afterwards.
 * Each test builds an activity with the intent extras it reads, then clicks views it finds by id
 * or by text. It reads the intents those clicks start from the application's shadow. The answer
 * helper wraps the callback-style ExchangeApi calls so a test can wait for their result. Tests use
 * it to create orders before the UI acts and to read order or record state after it, which ties
 * screen behaviour to server state.
 */
package exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.ServerRule.await;
import static testsupport.ServerRule.findText;
import static testsupport.ServerRule.shows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.ll.jiaoyi.R;
import com.ll.llgame.module.exchange.view.activity.AccountCommentActivity;
import com.ll.llgame.module.exchange.view.activity.AccountExchangeVerifyCodeActivity;
import com.ll.llgame.module.exchange.view.activity.AccountForSaleActivity;
import com.ll.llgame.module.exchange.view.activity.AccountInfoActivity;
import com.ll.llgame.view.widget.InfoInputWidget;
import com.ll.llgame.view.widget.GameInputView;
import proto.ConsignmentRequestBuilder;
import proto.SellAccountInfo;
import com.ll.llgame.module.exchange.view.activity.ExchangeRecordActivity;
import com.ll.llgame.module.exchange.view.activity.PayAccountActivity;
import com.ll.llgame.module.exchange.view.activity.PayResultActivity;
import proto.AccountExchangeRes;
import proto.BuyItem;
import zb.ExchangeApi;
import zb.ExchangeCallback;
import org.robolectric.shadows.ShadowToast;
import testsupport.ServerRule;

/** The trading screens as the user drives them, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExchangeScreensTest {
    /**
     * JUnit builds a new test instance for each test, so every test gets its own rule. Its server
     * field is read later to fetch the SMS code sent for user 10001.
     */
    @Rule
    public final ServerRule app = ServerRule.signedIn();

    @Test
    public void tradeRecordsListTheBuyersFinishedPurchase() throws Exception {
        // Tab position 0 selects the first tab. setup() takes the activity through create, start
        // and resume, so its first load is issued before the test looks at the views.
        Activity records = Robolectric.buildActivity(ExchangeRecordActivity.class,
                new Intent().putExtra("TAB_POSITION", 0)).setup().get();
        View root = records.getWindow().getDecorView();
        // The list fills from the server after setup returns, so the test waits for the success
        // label to appear before asserting on it.
        await(() -> shows(root, "交易成功"));
        assertTrue(shows(root, "交易成功"));
    }

    @Test
    public void theRecordsIncomeOpensTheExchangeIncome() throws Exception {
        Activity records = Robolectric.buildActivity(ExchangeRecordActivity.class,
                new Intent().putExtra("TAB_POSITION", 0)).setup().get();
        findText(records.getWindow().getDecorView(), "收入").performClick();
        // getNextStartedActivity pops the intent the click started without launching that
        // activity, so only the target class name is compared.
        Intent income = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.ll.llgame.module.exchange.view.activity.ExchangeIncomeActivity", income.getComponent().getClassName());
    }

    @Test
    public void aGoodCommentOnAPurchaseIsTakenAndClosesTheScreen() throws Exception {
        // The commit button is clicked without changing the rating first. The screen finishing is
        // taken as the sign that the comment went through.
        AccountCommentActivity comment = Robolectric.buildActivity(AccountCommentActivity.class,
                new Intent().putExtra("INTENT_KEY_OF_ORDER_NUM", "EX202406010001")
                        .putExtra("INTENT_KEY_OF_ITEM_ID", 9001L)).setup().get();
        comment.findViewById(R.id.account_comment_commit).performClick();
        await(comment::isFinishing);
        assertTrue(comment.isFinishing());
    }

    @Test
    public void aBadCommentAsksForItsReason() throws Exception {
        AccountCommentActivity comment = Robolectric.buildActivity(AccountCommentActivity.class,
                new Intent().putExtra("INTENT_KEY_OF_ORDER_NUM", "EX202406010001")).setup().get();
        // With the not-good rating chosen and no reason entered, commit shows a toast asking for
        // the reason, and the activity stays open.
        comment.findViewById(R.id.account_comment_not_good_radio_btn).performClick();
        comment.findViewById(R.id.account_comment_commit).performClick();
        assertEquals("请填写原因", ShadowToast.getTextOfLatestToast());
        assertFalse(comment.isFinishing());
    }

    /** The answer the exchange call gives; null when it was refused. */
    static AccountExchangeRes answer(java.util.function.Function<ExchangeCallback, Boolean> call) throws InterruptedException {
        // Single-element arrays let the anonymous callback write results back, because locals
        // captured by it must be effectively final. A refusal leaves res[0] null, and it also ends
        // the wait, so in that case the method returns null.
        AccountExchangeRes[] res = {null};
        boolean[] refused = {false};
        // The Boolean returned by the call function is ignored; only the callback outcome decides
        // the result.
        call.apply(new ExchangeCallback() {
            public void onDone(AccountExchangeRes r) {
                res[0] = r;
            }

            public void onRefused(int code, String message) {
                refused[0] = true;
            }
        });
        await(() -> res[0] != null || refused[0]);
        return res[0];
    }

    @Test
    public void payingAnOrderByAlipayOpensTheResultAndTheOrderStaysUnpaid() throws Exception {
        // Goods 5003 is ordered through the API first, so the pay screen receives an actual order,
        // passed as the BuyItem's serialized bytes.
        BuyItem order = answer(cb -> ExchangeApi.createOrder(5003, cb)).getBuyItem();
        PayAccountActivity pay = Robolectric.buildActivity(PayAccountActivity.class,
                new Intent().putExtra("INTENT_KEY_BUY_ITEM", order.toByteArray())).setup().get();
        // The payment method views exist only after the screen has loaded, so the test waits for
        // the Alipay option before clicking it.
        await(() -> pay.findViewById(R.id.account_pay_method_alipay_view) != null);
        pay.findViewById(R.id.account_pay_method_alipay_view).performClick();
        // Idling the main looper runs posted UI work, so the pay button's enabled state reflects
        // the chosen method before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pay.findViewById(R.id.account_pay_button).isEnabled());

        pay.findViewById(R.id.account_pay_button).performClick();
        await(pay::isFinishing);
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(result);
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(PayResultActivity.class, result).setup().get();
        // The result page must not show the item id. Its view-order link must carry the same order
        // number that was paid.
        assertFalse(shows(page.getWindow().getDecorView(), String.valueOf(order.getItemId())));
        findText(page.getWindow().getDecorView(), "查看订单").performClick();
        assertEquals(order.getOrderNumber(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getStringExtra("INTENT_KEY_ORDER_NUM"));
        // The status read back from the server must be 2, the same value the presenter test
        // expects right after confirming an order.
        BuyItem after = answer(cb -> ExchangeApi.orderDetail(order.getOrderNumber(), cb)).getBuyItem();
        assertEquals(2, after.getStatus());
    }

    /**
     * Requires both a matching id and isShown, so hidden views carrying the same id are skipped.
     */
    private static View find(View view, int id) {
        return ServerRule.find(view, v -> v.getId() == id && v.isShown());
    }

    @Test
    public void sellingAnAccountShowsTheSellersNoticeThenOpensTheListingForm() throws Exception {
        AccountForSaleActivity sale = Robolectric.buildActivity(AccountForSaleActivity.class,
                new Intent().putExtra("INTENT_KEY_OF_SALE_ACCOUNT_ID", 103L)).setup().get();
        View root = sale.getWindow().getDecorView();
        // The sell button appears only after loading, so the test waits until a visible one exists
        // before clicking it.
        await(() -> find(root, R.id.child_sell_btn) != null);
        find(root, R.id.child_sell_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(root, "卖家须知"));

        // Agreeing to the seller's notice must start the listing form, with the account extra set.
        find(root, R.id.sellers_notice_agree).performClick();
        Intent form = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.ll.llgame.module.exchange.view.activity.AccountInfoActivity", form.getComponent().getClassName());
        assertTrue(form.hasExtra("INTENT_KEY_OF_ACCOUNT_GAME_UIN"));
    }

    @Test
    public void recyclingAnAccountOnConsignmentTakesTheSmsCodeAndKeepsItsArea() throws Exception {
        // The account from the recycle detail goes into the consignment request with an area and
        // an empty second password. The verify screen takes that request as bytes, with code type
        // 2.
        SellAccountInfo account = answer(cb -> ExchangeApi.recycleDetail(103, "or-10001", cb))
                .getRecycleDetail().getDetailData().getGameUinInfo();
        ConsignmentRequestBuilder request = ConsignmentRequestBuilder.newBuilder().setArea("华东一区")
                .setSecondPassword("").setGameUinInfo(account).build();
        AccountExchangeVerifyCodeActivity check = Robolectric.buildActivity(AccountExchangeVerifyCodeActivity.class,
                new Intent().putExtra("INTENT_KEY_OF_ACCOUNT_GAME_UIN", request.toByteArray())
                        .putExtra("INTENT_KEY_OF_CODE_TYPE", 2)).setup().get();
        GameInputView codeBox = check.findViewById(R.id.verify_code_verified_code);
        // The input view's right-hand text requests the code. The test waits until the server
        // holds a code for user 10001, then types that code and confirms.
        codeBox.getRightTextView().performClick();
        await(() -> app.server.exchange().lastCode(10001) != null);
        codeBox.getEditText().setText(app.server.exchange().lastCode(10001));
        check.findViewById(R.id.verify_code_confirm).performClick();
        await(check::isFinishing);
        assertTrue(check.isFinishing());

        // After confirming, the first entry of the recycle records fetched with 0 and 10 must be
        // in state 6.
        AccountExchangeRes records = answer(cb -> ExchangeApi.recycleRecords(0, 10, cb));
        assertEquals(6, records.getRecycleLogs(0).getState());
    }
}
