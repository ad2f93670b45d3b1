package exchange;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import auth.AuthManager;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.exchange.view.activity.AccountCommentActivity;
import com.ll.llgame.module.exchange.view.activity.ExchangeRecordActivity;
import fb.UserInfoManager;
import hi.AppContext;
import request.NetworkExecutor;
import server.AppServer;
import server.ServerState;

/** The trading screens as the user drives them, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExchangeScreensTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        server = AppServer.start(0, ServerState.DEFAULT_DATA_FILE);
        NetworkExecutor.setServerUrl(server.url());
        assertTrue(AuthManager.login("xinghe01", "abc12345", false));
        await(() -> UserInfoManager.getUserInfo().isLogined());
    }

    @After
    public void tearDown() {
        UserInfoManager.logout();
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void tradeRecordsListTheBuyersFinishedPurchase() throws Exception {
        Activity records = Robolectric.buildActivity(ExchangeRecordActivity.class,
                new Intent().putExtra("TAB_POSITION", 0)).setup().get();
        View root = records.getWindow().getDecorView();
        await(() -> shows(root, "交易成功"));
        assertTrue(shows(root, "交易成功"));
    }

    @Test
    public void aGoodCommentOnAPurchaseIsTakenAndClosesTheScreen() throws Exception {
        AccountCommentActivity comment = Robolectric.buildActivity(AccountCommentActivity.class,
                new Intent().putExtra("INTENT_KEY_OF_ORDER_NUM", "EX202406010001")
                        .putExtra("INTENT_KEY_OF_ITEM_ID", 9001L)).setup().get();
        comment.findViewById(R.id.account_comment_commit).performClick();
        await(comment::isFinishing);
        assertTrue(comment.isFinishing());
    }
}
