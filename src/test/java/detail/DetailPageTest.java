/*
 * Opens game detail pages the way the app does and closes them after each test. open() asks
 * ActivityRouter to jump to the game and takes the intent that Robolectric recorded. It builds the
 * activity from that intent and waits until the page has shown either content or a settled status
 * view. Every controller it creates goes into a shared list, which closePages tears down and
 * empties after each test.
 */
package detail;

import static org.robolectric.Shadows.shadowOf;
import static testsupport.ServerRule.await;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.ll.jiaoyi.R;
import com.ll.llgame.module.game_detail.view.activity.GameDetailActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import dialog.DialogHelper;
import router.ActivityRouter;

/** Detail's page tests: the game detail page opened through the router, closed after each test. */
public abstract class DetailPageTest extends DetailServerTest {
    /**
     * Static, because open() is static, so it is shared by all test instances. That is why
     * closePages must clear it after each test.
     */
    private static final List<ActivityController<GameDetailActivity>> OPENED = new ArrayList<>();

    /** Closes the dialog and the pages opened, so that none of them answers the next test's events. */
    @After
    public void closePages() {
        DialogHelper.dismiss();
        for (ActivityController<GameDetailActivity> page : OPENED) {
            // Each page goes through pause, stop and destroy in lifecycle order, as Robolectric
            // expects.
            page.pause().stop().destroy();
        }
        OPENED.clear();
    }

    static GameDetailActivity open(long gameId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The router starts the screen from the application. Robolectric records the intent rather
        // than launching it, so the next line takes it, with the extras the router put on it.
        ActivityRouter.jumpToGameDetail(app, "", "", gameId);
        Intent started = shadowOf(app).getNextStartedActivity();
        ActivityController<GameDetailActivity> controller = Robolectric.buildActivity(GameDetailActivity.class, started).setup();
        OPENED.add(controller);
        GameDetailActivity page = controller.get();
        ViewGroup content = page.findViewById(R.id.game_detail_content_layout);
        View status = page.getStatusView().build();
        // && binds tighter than ||. The wait ends when content has children, or when the status
        // view is visible and no longer shows progress, meaning an error or empty state.
        await(() -> content.getChildCount() > 0 || status.getVisibility() == View.VISIBLE && !loading(status));
        return page;
    }

    /**
     * True while the progress bar inside the status view is visible.
     */
    static boolean loading(View status) {
        return status.findViewById(R.id.status_progress).getVisibility() == View.VISIBLE;
    }

}
