/*
 * Runs AuthManager and AccountApi against the local server that ServerRule starts, and watches the
 * results in two ways. The LoginResultEvent arrives over the default EventBus, and login state
 * numbers arrive at a LoginStateListener added to the LoginManager singleton. Both the listener
 * and the bus registration are removed after each test, because the singleton and the default bus
 * outlive a single test. Logging in answers asynchronously, so logIn waits for the event before
 * any assertion reads it. The cases are a fresh registration, a wrong password, logout, and a
 * restarted server that no longer accepts the session.
 */
package login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.ServerRule.await;

import android.app.Application;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import api.AccountApi;
import auth.AuthManager;
import event.LoginResultEvent;
import fb.UserInfoManager;
import ji.LoginStore;
import proto.AccountProto;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginManagerTest {
    @Rule
    public final ServerRule app = ServerRule.anonymous();
    /**
     * Set by onLoginResult from the bus; it stays null until the first login answer of a test.
     */
    private LoginResultEvent loginResult;
    /**
     * Login state changes in order, as the tests assert them: 1 after a login and 2 after the user
     * is logged out.
     */
    private final List<Integer> states = new ArrayList<>();
    private final LoginStateListener listener = new LoginStateListener() {
        @Override
        public void onLoginStateChanged(int state) {
            states.add(state);
        }
    };

    @Before
    public void setUp() throws Exception {
        EventBus.getDefault().register(this);
        LoginManager.getInstance().addListener(listener);
    }

    @After
    public void tearDown() {
        LoginManager.getInstance().removeListener(listener);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onLoginResult(LoginResultEvent event) {
        loginResult = event;
    }

    private void logIn(String account, String password) throws InterruptedException {
        assertTrue(AuthManager.login(account, password, false));
        // The login outcome arrives later as the event, so the wait ends once onLoginResult has
        // stored it.
        await(() -> loginResult != null);
    }

    @Test
    public void registeredUserLogsInAndItsSessionReachesTheServer() throws Exception {
        ServerRule.Answer registered = new ServerRule.Answer();
        assertTrue(AccountApi.register("tester01", "pw123456", "", "", "", registered));
        // The registration answer carries result code 0 before the same account logs in.
        assertEquals(0, ((AccountProto) registered.await().data).getResultCode());

        logIn("tester01", "pw123456");

        assertTrue(loginResult.isSuccess());
        assertTrue(UserInfoManager.getUserInfo().isLogined());
        assertEquals("tester01", UserInfoManager.getUserInfo().getUserName());
        // One successful login leaves exactly one state change, 1.
        assertEquals(List.of(1), states);
        boolean[] refreshed = new boolean[1];
        // A successful refresh calls onUserInfoChanged, which shows that the server accepts the
        // session from this login.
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
        // The server's own error code, 1002 here for the wrong password, reaches the event
        // unchanged.
        assertEquals(1002, loginResult.getErrorCode());
        assertFalse(UserInfoManager.getUserInfo().isLogined());
    }

    @Test
    public void logoutClearsTheStoredUser() throws Exception {
        logIn("xinghe01", "abc12345");
        // A login stores the user under KEY_LOGIN_USER_INFO, and logout must empty it.
        assertFalse(LoginStore.getString("KEY_LOGIN_USER_INFO").isEmpty());

        UserInfoManager.logout();

        assertFalse(UserInfoManager.getUserInfo().isLogined());
        assertTrue(LoginStore.getString("KEY_LOGIN_USER_INFO").isEmpty());
        // Logout adds state 2 after the 1 from the login.
        assertEquals(List.of(1, 2), states);
    }

    @Test
    public void answer1001ToTheSessionLogsTheUserOut() throws Exception {
        logIn("xinghe01", "abc12345");
        // A stopped and restarted server answers 1001 to the session from before, as the test name
        // states.
        app.server.stop();
        app.restart();

        // A null listener is accepted here. The logout happens on its own after the 1001 answer,
        // so the test waits on the login state.
        UserInfoManager.refreshUserInfo(null);
        await(() -> !UserInfoManager.getUserInfo().isLogined());

        assertFalse(UserInfoManager.getUserInfo().isLogined());
        assertEquals(List.of(1, 2), states);
    }
}
