package mainpart;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ll.jiaoyi.R;
import com.ll.llgame.module.main.view.fragment.MainMineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import auth.AuthManager;
import fb.UserInfoManager;
import hi.AppContext;
import request.NetworkExecutor;
import server.AppServer;
import server.ServerState;

/** The main screen's mine tab, for the signed-in seed user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MineTabTest {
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

    @Test
    public void mineTabShowsTheSignedInUsersNameAndBalance() throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity activity = controller.setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MainMineFragment()).commitNow();
        // Signing in refreshes the tab, as it does on the main screen.
        assertTrue(AuthManager.login("xinghe01", "abc12345", false));
        TextView name = activity.findViewById(R.id.fragment_mine_user_nickname);
        TextView wallet = activity.findViewById(R.id.mine_wallet).findViewById(R.id.mine_info_num);
        for (int i = 0; i < 500 && !(name.getText().toString().equals("星河旅人")
                && wallet.getText().toString().contains("120.5")); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(name.getText().toString(), name.getText().toString().equals("星河旅人"));
        assertTrue(wallet.getText().toString(), wallet.getText().toString().contains("120.5"));
    }
}
