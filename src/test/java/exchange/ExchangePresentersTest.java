package exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import auth.AuthManager;
import contract.CommentView;
import fb.UserInfoManager;
import g.PageHost;
import hi.AppContext;
import net.NetResult;
import presenter.CommentPresenterImpl;
import proto.AccountExchangeProto;
import request.NetworkExecutor;
import server.AppServer;
import server.ServerState;
import vb.MineIncomeView;
import xb.IncomeInfo;
import yb.IncomePresenterImpl;

/** The trading presenters against the server stand-in, signed in as the seeded users. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExchangePresentersTest {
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

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void logIn(String account) throws InterruptedException {
        assertTrue(AuthManager.login(account, "abc12345", false));
        await(() -> UserInfoManager.getUserInfo().isLogined());
        assertTrue(UserInfoManager.getUserInfo().isLogined());
    }

    private static class CommentResult implements CommentView {
        boolean success;
        NetResult error;
        boolean answered;

        @Override
        public PageHost getPages() {
            return () -> true;
        }

        @Override
        public void onCommentSuccess() {
            success = true;
            answered = true;
        }

        @Override
        public void onCommentError(NetResult error) {
            this.error = error;
            answered = true;
        }
    }

    @Test
    public void buyerCommentsOnAFinishedPurchaseOnlyOnce() throws Exception {
        logIn("xinghe01");
        CommentPresenterImpl presenter = new CommentPresenterImpl();
        CommentResult first = new CommentResult();
        presenter.attachView(first);
        presenter.commitComment("EX202406010001", 1, "");
        await(() -> first.answered);
        assertTrue(first.success);

        CommentResult again = new CommentResult();
        presenter.attachView(again);
        presenter.commitComment("EX202406010001", 1, "");
        await(() -> again.answered);
        assertNotNull(again.error);
        assertEquals("您已评价过该订单", ((AccountExchangeProto) again.error.data).getErrMsg());
    }

    private static class IncomeResult implements MineIncomeView {
        IncomeInfo loaded;
        boolean failed;

        @Override
        public void onIncomeLoaded(IncomeInfo income) {
            loaded = income;
        }

        @Override
        public void onLoadError() {
            failed = true;
        }

        @Override
        public boolean isAlive() {
            return true;
        }
    }

    private static IncomeResult loadIncome() throws InterruptedException {
        IncomeResult result = new IncomeResult();
        IncomePresenterImpl presenter = new IncomePresenterImpl();
        presenter.attach(result);
        presenter.load();
        await(() -> result.loaded != null || result.failed);
        return result;
    }

    @Test
    public void sellerIncomeIsTheSalesLessTheWithdrawals() throws Exception {
        logIn("xinghe01");
        assertEquals(45.0, loadIncome().loaded.totalIncome, 0.001);
    }

    @Test
    public void loggedOutIncomeFails() throws Exception {
        IncomeResult result = loadIncome();
        assertTrue(result.failed);
        assertNull(result.loaded);
    }
}
