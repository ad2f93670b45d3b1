package testsupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import auth.AuthManager;
import dialog.DialogHelper;
import fb.UserInfoManager;
import hi.AppContext;
import request.NetworkExecutor;
import server.AppServer;
import server.ServerState;

/**
 * The set-up the tests share: the app's context, the server's stand-in on a free port that the app
 * is pointed at, the seeded user signed in where asked, and after each test, signed out and stopped.
 * Use as {@code @Rule public final ServerRule app = ServerRule.signedIn();} (or {@code anonymous()}).
 */
public class ServerRule extends ExternalResource {
    public static final String USER = "xinghe01";
    public static final String PASSWORD = "abc12345";

    private final boolean signIn;
    private final String dataFile;
    public AppServer server;

    private ServerRule(boolean signIn, String dataFile) {
        this.signIn = signIn;
        this.dataFile = dataFile;
    }

    /** The stand-in with its seed data, the seeded user signed in. */
    public static ServerRule signedIn() {
        return new ServerRule(true, ServerState.DEFAULT_DATA_FILE);
    }

    /** The stand-in with its seed data, nobody signed in. */
    public static ServerRule anonymous() {
        return new ServerRule(false, ServerState.DEFAULT_DATA_FILE);
    }

    /** The stand-in seeded from another data file, nobody signed in. */
    public static ServerRule seededFrom(String dataFile) {
        return new ServerRule(false, dataFile);
    }

    @Override
    protected void before() throws Throwable {
        AppContext.init(RuntimeEnvironment.getApplication());
        restart();
        if (signIn) {
            signIn(USER, PASSWORD);
        }
    }

    @Override
    protected void after() {
        // A sheet left showing would be closed by the next test, under another looper.
        DialogHelper.dismiss();
        UserInfoManager.logout();
        server.stop();
    }

    /** Starts the stand-in (again, after server.stop()) fresh from its data and points the app at it. */
    public void restart() throws Exception {
        restart(dataFile);
    }

    /** As restart(), seeded from another data file. */
    public void restart(String dataFile) throws Exception {
        server = AppServer.start(0, dataFile);
        NetworkExecutor.setServerUrl(server.url());
    }

    /** Signs a user in through the app's login and waits until the app holds the user. */
    public static void signIn(String account, String password) throws InterruptedException {
        assertTrue(AuthManager.login(account, password, false));
        await(() -> UserInfoManager.getUserInfo().isLogined());
        assertTrue(UserInfoManager.getUserInfo().isLogined());
    }

    /** Runs the main looper until done holds, five seconds at the most. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The texts of the shown text views under view, in tree order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Whether a shown text view under view holds text. */
    public static boolean shows(View view, String text) {
        return String.join("\n", texts(view)).contains(text);
    }

    /** The text view under view whose text is text, shown or not; null if none. */
    public static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
