package detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ll.jiaoyi.R;
import com.ll.llgame.module.game_detail.view.activity.GameDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import request.NetworkExecutor;
import router.ActivityRouter;
import server.AppServer;
import server.ServerState;

/** The game detail page, opened as its callers open it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameDetailPageTest extends DetailServerTest {

    static GameDetailActivity open(long gameId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityRouter.jumpToGameDetail(app, "", "", gameId);
        Intent started = shadowOf(app).getNextStartedActivity();
        GameDetailActivity page = Robolectric.buildActivity(GameDetailActivity.class, started).setup().get();
        ViewGroup content = page.findViewById(R.id.game_detail_content_layout);
        View status = page.getStatusView().build();
        await(() -> content.getChildCount() > 0 || status.getVisibility() == View.VISIBLE && !loading(status));
        return page;
    }

    static boolean loading(View status) {
        return status.findViewById(R.id.status_progress).getVisibility() == View.VISIBLE;
    }

    static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theRouteOpensTheGamesPageWithItsHeader() throws Exception {
        GameDetailActivity page = open(101);

        assertEquals(101, page.getSoftData().getId());
        assertNotNull(findText(page.findViewById(R.id.game_detail_content_layout), "星河远征"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_bottom).getVisibility());
    }

    @Test
    public void aFailedLoadShowsTheErrorAndItsRetryShowsTheGame() throws Exception {
        server.stop();
        GameDetailActivity page = open(101);
        View status = page.getStatusView().build();
        assertEquals(View.VISIBLE, status.getVisibility());
        ViewGroup content = page.findViewById(R.id.game_detail_content_layout);
        assertEquals(0, content.getChildCount());

        server = AppServer.start(0, ServerState.DEFAULT_DATA_FILE);
        NetworkExecutor.setServerUrl(server.url());
        status.performClick();
        await(() -> content.getChildCount() > 0);
        assertEquals(View.GONE, status.getVisibility());
        assertNotNull(findText(content, "星河远征"));
    }
}
