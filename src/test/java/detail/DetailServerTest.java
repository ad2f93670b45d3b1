/*
 * Gives detail tests their server rule, a way to sign the seeded user in and a recording page
 * view. logIn registers this instance on EventBus only for the length of the call, and waits for
 * the login result event. It reports whether that event said the login succeeded. RecordingPage
 * keeps the order of presenter callbacks and the last data they carried, so tests can assert on
 * both.
 */
package detail;

import static org.junit.Assert.assertTrue;
import static testsupport.ServerRule.await;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;

import java.util.ArrayList;
import java.util.List;

import auth.AuthManager;
import com.ll.llgame.module.open.view.adapter.GameOpenServerAdapter;
import event.LoginResultEvent;
import hc.GameDetailView;
import proto.GameSoftDataEx;
import proto.SoftData;
import testsupport.ServerRule;

/** Detail's tests: the server stand-in for each test, waiting for answers, the seeded user, a page. */
public abstract class DetailServerTest {
    @Rule
    public final ServerRule app = ServerRule.anonymous();
    /**
     * Null until the login result event arrives. It is written by onLoginResult from EventBus.
     */
    private LoginResultEvent loginResult;

    /**
     * Receives events only while logIn has this instance registered.
     */
    @Subscribe
    public void onLoginResult(LoginResultEvent event) {
        loginResult = event;
    }

    /** Signs the seeded user in; true once the login succeeded. */
    boolean logIn() throws InterruptedException {
        // Registering before the login starts means the result event cannot arrive unheard. The
        // finally block unregisters even when the assert or the wait fails.
        EventBus.getDefault().register(this);
        try {
            assertTrue(AuthManager.login("xinghe01", "abc12345", false));
            await(() -> loginResult != null);
            // The null check keeps this a false result, rather than a NullPointerException, if no
            // event was received.
            return loginResult != null && loginResult.isSuccess();
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    /** A game detail page that notes what its presenter tells it. */
    static class RecordingPage implements GameDetailView {
        /**
         * Names of the callbacks in the order the presenter made them; the tests compare whole
         * lists.
         */
        final List<String> calls = new ArrayList<>();
        SoftData soft;
        GameSoftDataEx ex;
        GameOpenServerAdapter adapter;
        /**
         * Counts calls to getOpenServerAdapter. The adapter stays null unless a test assigns one.
         */
        int adapterReads;

        /**
         * Always alive, so a presenter that checks this keeps delivering results.
         */
        @Override public boolean isAlive() { return true; }
        @Override public void setSoftDataEx(GameSoftDataEx dataEx) { calls.add("ex"); ex = dataEx; }
        @Override public void setSoftData(SoftData data) { calls.add("soft"); soft = data; }
        @Override public void onDataUpdated(SoftData data, GameSoftDataEx dataEx) { calls.add("updated"); soft = data; ex = dataEx; }
        @Override public void showContentStatus() { calls.add("content"); }
        @Override public void showErrorStatus() { calls.add("error"); }
        @Override public void onLoadingStarted() { calls.add("loading"); }
        @Override public void onLoadingFinished() { calls.add("finished"); }
        @Override public GameOpenServerAdapter getOpenServerAdapter() { adapterReads++; return adapter; }
        @Override public void onNoopCallback() { calls.add("noop"); }
    }
}
