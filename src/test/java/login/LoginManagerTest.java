package login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import api.AccountApi;
import auth.AuthManager;
import event.LoginResultEvent;
import fb.UserInfoManager;
import g.NetCallback;
import hi.AppContext;
import ji.LoginStore;
import net.NetResult;
import proto.AccountProto;
import request.NetworkExecutor;
import server.AppServer;
import server.ServerState;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginManagerTest {
    private AppServer server;
    private LoginResultEvent loginResult;
    private final List<Integer> states = new ArrayList<>();
    private final LoginStateListener listener = new LoginStateListener() {
        @Override
        public void onLoginStateChanged(int state) {
            states.add(state);
        }
    };

    @Before
    public void setUp() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        server = AppServer.start(0, ServerState.DEFAULT_DATA_FILE);
        NetworkExecutor.setServerUrl(server.url());
        EventBus.getDefault().register(this);
        LoginManager.getInstance().addListener(listener);
    }

    @After
    public void tearDown() {
        UserInfoManager.logout();
        LoginManager.getInstance().removeListener(listener);
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Subscribe
    public void onLoginResult(LoginResultEvent event) {
        loginResult = event;
    }

    private void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void logIn(String account, String password) throws InterruptedException {
        assertTrue(AuthManager.login(account, password, false));
        await(() -> loginResult != null);
    }

    @Test
    public void registeredUserLogsInAndItsSessionReachesTheServer() throws Exception {
        NetResult[] registered = new NetResult[1];
        assertTrue(AccountApi.register("tester01", "pw123456", "", "", "", new NetCallback() {
            @Override
            public void onResponse(NetResult result) {
                registered[0] = result;
            }
        }));
        await(() -> registered[0] != null);
        assertEquals(0, ((AccountProto) registered[0].data).getResultCode());

        logIn("tester01", "pw123456");

        assertTrue(loginResult.isSuccess());
        assertTrue(UserInfoManager.getUserInfo().isLogined());
        assertEquals("tester01", UserInfoManager.getUserInfo().getUserName());
        assertEquals(List.of(1), states);
        boolean[] refreshed = new boolean[1];
        UserInfoManager.refreshUserInfo(new UserInfoManager.Listener() {
            @Override
            public void onUserInfoChanged() {
                refreshed[0] = true;
            }

            @Override
            public void onUserInfoError() {
            }
        });
        await(() -> refreshed[0]);
        assertTrue(refreshed[0]);
    }

    @Test
    public void wrongPasswordFailsWithTheServersCode() throws Exception {
        logIn("xinghe01", "not-the-password");

        assertFalse(loginResult.isSuccess());
        assertEquals(1002, loginResult.getErrorCode());
        assertFalse(UserInfoManager.getUserInfo().isLogined());
    }

    @Test
    public void logoutClearsTheStoredUser() throws Exception {
        logIn("xinghe01", "abc12345");
        assertFalse(LoginStore.getString("KEY_LOGIN_USER_INFO").isEmpty());

        UserInfoManager.logout();

        assertFalse(UserInfoManager.getUserInfo().isLogined());
        assertTrue(LoginStore.getString("KEY_LOGIN_USER_INFO").isEmpty());
        assertEquals(List.of(1, 2), states);
    }

    @Test
    public void answer1001ToTheSessionLogsTheUserOut() throws Exception {
        logIn("xinghe01", "abc12345");
        server.stop();
        server = AppServer.start(0, ServerState.DEFAULT_DATA_FILE);
        NetworkExecutor.setServerUrl(server.url());

        UserInfoManager.refreshUserInfo(null);
        await(() -> !UserInfoManager.getUserInfo().isLogined());

        assertFalse(UserInfoManager.getUserInfo().isLogined());
        assertEquals(List.of(1, 2), states);
    }
}
