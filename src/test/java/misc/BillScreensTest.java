package misc;

import static misc.MiscPresentersTest.await;
import static misc.MiscPresentersTest.logIn;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.jiaoyi.R;
import com.ll.llgame.module.bill.view.activity.BillActivity;
import com.ll.llgame.module.my_income.view.activity.MyIncomeActivity;
import com.ll.llgame.module.my_income.view.activity.WithdrawActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import fb.UserInfoManager;
import hi.AppContext;
import request.NetworkExecutor;
import server.AppServer;
import server.ServerState;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillScreensTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        server = AppServer.start(0, ServerState.DEFAULT_DATA_FILE);
        NetworkExecutor.setServerUrl(server.url());
    }

    @After
    public void tearDown() {
        UserInfoManager.logout();
        server.stop();
    }

    /** The texts shown in the lists of the activity's window. */
    private static String listTexts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(listTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private static String shown(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return listTexts(root);
    }

    @Test
    public void theBillShowsTheUsersRecharges() throws Exception {
        logIn();
        BillActivity activity = Robolectric.buildActivity(BillActivity.class).setup().get();
        await(() -> shown(activity).contains("支付宝充值"));
        assertTrue(shown(activity).contains("+￥100"));
    }

    @Test
    public void myIncomeShowsTheBalanceAndItsRecords() throws Exception {
        logIn();
        MyIncomeActivity activity = Robolectric.buildActivity(MyIncomeActivity.class).setup().get();
        TextView balance = activity.findViewById(R.id.my_income_balance);
        await(() -> balance.getText().toString().contains("168.5"));
        await(() -> shown(activity).contains("推荐收益：星河传说"));
    }

    @Test
    public void withdrawingAsksToBindWeChatFirst() throws Exception {
        logIn();
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        TextView balance = activity.findViewById(R.id.withdraw_balance);
        await(() -> balance.getText().toString().contains("168.5"));
        activity.findViewById(R.id.withdraw_now_btn).performClick();
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && listTexts(org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .getWindow().getDecorView()).contains("绑定"));
    }
}
