package testsupport;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.MessageLite;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import auth.AuthManager;
import dialog.DialogHelper;
import entity.GameItem;
import fb.UserInfoManager;
import g.NetCallback;
import hi.AppContext;
import loader.LoadDataCallback;
import net.NetResult;
import request.NetworkExecutor;
import server.AppServer;
import server.ServerState;

/**
 * The set-up the tests share: the app's context, the server's stand-in on a free port that the app
 * is pointed at, the seeded user signed in where asked, and after each test, signed out and stopped.
 * Use as {@code @Rule public final ServerRule app = ServerRule.signedIn();} (or {@code anonymous()},
 * {@code inChat(uin)}). Its static helpers wait on the main looper, send calls and take their answers
 * and pages, and find, lay out and read views.
 */
public class ServerRule extends ExternalResource {
    public static final String USER = "xinghe01";
    public static final String PASSWORD = "abc12345";

    private final boolean signIn;
    private final String dataFile;
    private Runnable chatStart;
    private long chatUser;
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

    /** The stand-in with its seed data, the chat library started on it and uin logged in to it; nobody signed in. */
    public static ServerRule inChat(long uin) {
        return inChat(uin, Chat::start);
    }

    /** As inChat(uin), the chat library started by start (Chat.startForApp: as the app starts it). */
    public static ServerRule inChat(long uin, Runnable start) {
        ServerRule rule = anonymous();
        rule.chatStart = start;
        rule.chatUser = uin;
        return rule;
    }

    @Override
    protected void before() throws Throwable {
        AppContext.init(RuntimeEnvironment.getApplication());
        restart();
        if (signIn) {
            signIn(USER, PASSWORD);
        }
        if (chatStart != null) {
            chatStart.run();
            Chat.logIn(chatUser);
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

    /** Signs the seeded user in, as signIn(USER, PASSWORD). */
    public static void signIn() throws InterruptedException {
        signIn(USER, PASSWORD);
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

    /** Sends the named call with the request through the app's executor and waits for the server's answer. */
    public static NetResult call(String name, MessageLite request) throws InterruptedException {
        Answer answer = new Answer();
        assertTrue(NetworkExecutor.execute(name, request, answer));
        return answer.await();
    }

    /** The server's answer to a call, or the transport's failure, once it came. */
    public static class Answer implements NetCallback {
        public NetResult result;

        /** Waits until the answer came; the answer. */
        public NetResult await() throws InterruptedException {
            ServerRule.await(() -> result != null);
            assertNotNull("no answer", result);
            return result;
        }

        @Override
        public void onResponse(NetResult result) {
            this.result = result;
        }

        @Override
        public void onFailure(NetResult result) {
            this.result = result;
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

    /** The shown texts under view, each followed by "|". */
    public static String joined(View view) {
        return String.join("|", texts(view)) + "|";
    }

    /** The shown texts of the activity's window laid out 1080 by 4000, each followed by "|". */
    public static String shown(Activity activity) {
        return joined(lay(activity.getWindow().getDecorView(), 4000));
    }

    /** The first view under view (view itself first, then depth first) that matches; null if none. */
    public static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The text view under view whose text is text, shown or not; null if none. */
    public static TextView findText(View view, String text) {
        return (TextView) find(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The shown text view under view whose text is text; null if none. */
    public static TextView findShown(View view, String text) {
        return (TextView) find(view, v -> v.isShown() && v instanceof TextView
                && text.contentEquals(((TextView) v).getText()));
    }

    /** Lays the view out 1080 wide and height high, as a window of that size would; the view. */
    public static View lay(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
        return view;
    }

    /** How many rows the list's adapter holds (0 without one). */
    public static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The text of the view id in the list's row at position, the list laid out 4000 high first. */
    public static String text(RecyclerView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** One page of rows as a list gets it, or the failure's code. */
    public static class Page implements LoadDataCallback<GameItem> {
        public List<GameItem> rows;
        public Integer error;

        @Override
        public void onSuccess(List<GameItem> list) {
            rows = list == null ? new ArrayList<>() : list;
        }

        @Override
        public void onError(int code, String message) {
            error = code;
        }

        public boolean done() {
            return rows != null || error != null;
        }

        /** Waits until the page came or failed; this page. */
        public Page await() throws InterruptedException {
            ServerRule.await(this::done);
            return this;
        }
    }
}
