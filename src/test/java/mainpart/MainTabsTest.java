/*
 * Builds three main-screen pages in bare Robolectric activities and waits for them to fill from
 * the rule's server. Each test either adds a fragment to the content view of a themed
 * FragmentActivity made by host(), or shows a popup over a plain Activity. It then polls with
 * await until the expected texts, loaded URL or ad data appear. The web-tab and popup tests first
 * call AppInitializer.requestInitData and wait for its static results, because the pages read
 * launchConfig and adCollectionList from there.
 */
package mainpart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.ServerRule.await;
import static testsupport.ServerRule.texts;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.garrofen.utils.permission.PermissionActivity;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.main.view.fragment.DiscoverFindGameFragment;
import com.ll.llgame.module.main.view.fragment.MainActivityFragment;
import com.ll.llgame.module.main.view.widget.popup.LegendGameAdPopUp;
import com.lxj.xpopup.XPopup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import app.AppInitializer;
import download.DownloadCenter;
import download.DownloadManager;
import fb.ActivityTracker;
import proto.SoftData;
import testsupport.ServerRule;

/** The main screen's pages that build on their own, driven as a user would against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainTabsTest {
    /**
     * The rule supplies the server, and the web-tab check builds its expected address from that
     * server's url().
     */
    @Rule
    public final ServerRule app = ServerRule.anonymous();

    @Test
    public void findGameTabListsTheCategoriesAndTheFirstCategorysTopGame() throws Exception {
        FragmentActivity activity = host();
        // commitNow attaches the fragment synchronously, so its views exist before the content
        // root is looked up below.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new DiscoverFindGameFragment()).commitNow();
        View root = activity.findViewById(android.R.id.content);
        // The first category (角色扮演) is chosen at first; its first-ranked game is 星河远征.
        await(() -> texts(root).containsAll(List.of("角色扮演", "策略", "休闲", "卡牌", "星河远征")));
    }

    @Test
    public void webTabOpensTheLaunchDatasPageAndADiscoverServerTabItsOwn() throws Exception {
        // The launch config has to be in place before the default fragment is built, since the
        // page it loads is expected on the rule's server. The test waits for the field to be
        // assigned, not just for the request call to return.
        assertTrue(AppInitializer.requestInitData(RuntimeEnvironment.getApplication()));
        await(() -> AppInitializer.launchConfig != null);
        FragmentActivity activity = host();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MainActivityFragment()).commitNow();
        WebView page = activity.findViewById(R.id.activity_fragment_webview);
        await(() -> (app.server.url() + "/page/activity/index.html").equals(shadowOf(page).getLastLoadedUrl()));

        FragmentActivity other = host();
        other.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MainActivityFragment("https://service.example/activity/rank.html", false)).commitNow();
        WebView tab = other.findViewById(R.id.activity_fragment_webview);
        await(() -> "https://service.example/activity/rank.html".equals(shadowOf(tab).getLastLoadedUrl()));
    }

    /**
     * Sets AppTheme on the activity before setup so that fragments relying on the theme's
     * attributes can inflate. Each call returns a new activity that has gone through its full
     * lifecycle.
     */
    private static FragmentActivity host() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        return controller.setup().get();
    }

    @Test
    public void legendGamePopupShowsTheFirstAdGameListsTheOthersAndQueuesItsDownload() throws Exception {
        assertTrue(AppInitializer.requestInitData(RuntimeEnvironment.getApplication()));
        // Four ads are expected: the popup shows the first as its headline and lists the other
        // three, which gives the item count of 3 below.
        await(() -> AppInitializer.adCollectionList.size() == 4);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The activity is reported as resumed to the tracker, as the app does for each screen,
        // before the popup is shown over it.
        ActivityTracker.onResume(activity);
        LegendGameAdPopUp popup = new LegendGameAdPopUp(activity);
        new XPopup.Builder(activity).asCustom(popup).show();
        // Runs the main looper's pending work so the popup finishes showing and binding before its
        // views are read.
        shadowOf(Looper.getMainLooper()).idle();

        SoftData first = AppInitializer.adCollectionList.get(0).getSoftInfo();
        assertEquals("剑与星辰", popup.getBinding().tvGameName.getText().toString());
        assertEquals(3, popup.getBinding().legendGameSubList.getAdapter().getItemCount());
        popup.getBinding().ivLegendGameDownload.performClick();
        // Tapping download queues a task keyed by the first ad game's package name.
        assertNotNull(DownloadCenter.getInstance().getTask(first.getBase().getPkgName()));
        // Without the storage permission, the download asks for it over the screen.
        assertEquals(PermissionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Clears the static permission callback and deletes the queued download so neither carries
        // into later tests.
        PermissionActivity.callback = null;
        DownloadManager.deleteDownload(first.getBase().getPkgName());
    }
}
