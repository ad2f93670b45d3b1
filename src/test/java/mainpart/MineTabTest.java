/*
 * Checks the mine tab's header when signed out and when signed in. mineTab() builds the tab in a
 * themed FragmentActivity. The tests then either read the sign-in prompt and follow its tap, sign
 * in after the tab is shown, or sign in before the tab is built. assertHeaderFilled waits until
 * the nickname and the wallet figure from the rule's server are both shown.
 */
package mainpart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.ServerRule.await;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ll.jiaoyi.R;
import com.ll.llgame.module.main.view.fragment.MainMineFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import auth.AuthManager;
import fb.ActivityTracker;
import testsupport.ServerRule;

/** The main screen's mine tab, signed out and for the signed-in seed user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MineTabTest {
    @Rule
    public final ServerRule app = ServerRule.anonymous();

    /**
     * The order matters here. The theme is set before setup so the layout inflates, the activity
     * is reported resumed before the fragment is added, and commitNow ensures the tab's views
     * exist when this returns.
     */
    private static FragmentActivity mineTab() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity activity = controller.setup().get();
        // As the app's LLApplication reports each resumed screen: the tab's guide shows over it.
        ActivityTracker.onResume(activity);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MainMineFragment()).commitNow();
        return activity;
    }

    @Test
    public void signedOutFromTheStartTheTabOffersToSignIn() {
        FragmentActivity activity = mineTab();
        TextView name = activity.findViewById(R.id.fragment_mine_user_nickname);
        assertEquals("立即登录", name.getText().toString());
        // Tapping it opens the login pages, not the profile (which closes itself with nobody signed in).
        name.performClick();
        // The started intent is read from the application's shadow, where this click's activity
        // start is recorded.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.ll.llgame.module.account.view.activity.LoginEmptyActivity", next.getComponent().getClassName());
    }

    @Test
    public void mineTabShowsTheSignedInUsersNameAndBalance() throws Exception {
        FragmentActivity activity = mineTab();
        // Signing in refreshes the tab, as it does on the main screen.
        assertTrue(AuthManager.login("xinghe01", "abc12345", false));
        assertHeaderFilled(activity);
    }

    @Test
    public void aSignedInStartReadsTheUserAgainAndFillsTheHeader() throws Exception {
        // Here the user is signed in before the tab exists, so the header has to be filled during
        // the tab's own start-up.
        ServerRule.signIn();
        assertHeaderFilled(mineTab());
    }

    private static void assertHeaderFilled(FragmentActivity activity) throws InterruptedException {
        TextView name = activity.findViewById(R.id.fragment_mine_user_nickname);
        TextView wallet = activity.findViewById(R.id.mine_wallet).findViewById(R.id.mine_info_num);
        // Waits for both values together; the wallet is matched with contains, so text around the
        // number does not matter.
        await(() -> name.getText().toString().equals("星河旅人") && wallet.getText().toString().contains("120.5"));
        // Repeated as assertions that carry the shown text as their message, so a failure reports
        // what the header actually held.
        assertTrue(name.getText().toString(), name.getText().toString().equals("星河旅人"));
        assertTrue(wallet.getText().toString(), wallet.getText().toString().contains("120.5"));
    }
}
