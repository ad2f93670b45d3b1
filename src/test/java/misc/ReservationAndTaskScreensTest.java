/*
 * Drives the reservation and try-play task screens under Robolectric with ServerRule. The tests
 * list the user's reserved games and prizes, check the test-and-reservation page's banner, list
 * and rules tip, and step try-play tasks through their states by clicking each row's status.
 * Clicks that leave a screen are checked through the application's recorded started activities.
 * startedScreen takes those one at a time, so each check must follow the click it belongs to.
 * openTask builds its activity from the intent that ActivityRouter records, so it tests the
 * router's extras as well.
 */
package misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.ServerRule.await;
import static testsupport.ServerRule.findShown;
import static testsupport.ServerRule.lay;
import static testsupport.ServerRule.rows;
import static testsupport.ServerRule.signIn;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.jiaoyi.R;
import com.ll.llgame.module.common.view.widget.LLCommonGameListItemView;
import com.ll.llgame.module.reservation.view.activity.MyReservationGameList;
import com.ll.llgame.module.reservation.view.activity.MyRewardActivity;
import com.ll.llgame.module.reservation.view.activity.TestAndReservationGameList;
import com.ll.llgame.module.task.view.activity.TryPlayTaskActivity;
import com.ll.llgame.view.widget.CircleProgress;
import com.ll.llgame.view.widget.GPGameTitleBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import config.AppConstants;

import reservation.MyRewardData;
import router.ActivityRouter;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReservationAndTaskScreensTest {
    @Rule
    public final ServerRule app = ServerRule.anonymous();

    /**
     * Takes the next recorded started activity off the application's list and returns its class
     * name. Each call consumes one intent, so checks must come in launch order.
     */
    private static String startedScreen() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void myReservedGamesAreListedAndLeadToMyPrizes() throws Exception {
        signIn();
        MyReservationGameList activity = Robolectric.buildActivity(MyReservationGameList.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.reservation_base_game_list_recycler_view);
        // lay gives the list a height of 6000 so it creates rows beyond one screen, and both games
        // can be found without scrolling.
        await(() -> findShown(lay(list, 6000), "卡牌学院") != null && findShown(list, "铁骑战旗") != null);
        View row = findShown(list, "卡牌学院");
        // Climbs from the matched text up to the list's direct child, which is the row view that
        // handles the click.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.performClick();
        assertEquals("com.ll.llgame.module.game_detail.view.activity.GameDetailActivity", startedScreen());
        activity.binding.titleBar.getRightText().performClick();
        assertEquals(MyRewardActivity.class.getName(), startedScreen());
    }

    @Test
    public void myPrizesListTheUsersPrizes() throws Exception {
        signIn();
        MyRewardActivity activity = Robolectric.buildActivity(MyRewardActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.reservation_base_game_list_recycler_view);
        // Waiting for at least 3 rows makes sure position 1 exists before the adapter's data is
        // checked there.
        await(() -> rows(list) >= 3);
        assertTrue(activity.adapter.getData().get(1) instanceof MyRewardData);
    }

    @Test
    public void theTestPageShowsItsBannerAndTheGamesOpenForReservation() throws Exception {
        // This page is opened without signing in, so its banner and lists need no session.
        TestAndReservationGameList activity = Robolectric.buildActivity(TestAndReservationGameList.class).setup().get();
        ViewGroup modules = activity.findViewById(R.id.test_game_list_content_layout);
        await(() -> modules.getChildCount() > 0);
        TextView state = activity.findViewById(R.id.widget_test_reservation_banner_game_state);
        assertEquals("正在测试", state.getText().toString());
        activity.findViewById(R.id.widget_test_reservation_banner_root).performClick();
        assertEquals("com.ll.llgame.module.game_detail.view.activity.GameDetailActivity", startedScreen());
        View item = findShown(lay(modules, 6000), "卡牌学院");
        // Climbs from the matched text until it reaches the game list item view that opens the
        // detail screen.
        while (!(item instanceof LLCommonGameListItemView)) {
            item = (View) item.getParent();
        }
        item.performClick();
        assertEquals("com.ll.llgame.module.game_detail.view.activity.GameDetailActivity", startedScreen());
        RecyclerView games = activity.findViewById(R.id.reservation_game_list_content);
        await(() -> rows(games) > 0);

        // The rules tip on the title bar is visible at first. Opening the rules hides it, and a
        // new instance of the page also starts with it hidden, so the seen state outlives the
        // activity.
        View tip = activity.findViewById(R.id.title_bar_right_tip);
        assertEquals(View.VISIBLE, tip.getVisibility());
        ((GPGameTitleBar) activity.findViewById(R.id.title_bar)).getRightText().performClick();
        // The rules page is started from the activity, so its intent is read from the activity's
        // shadow and not from the application's.
        Intent rules = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppConstants.URL_RESERVATION_TEST_RULE, rules.getStringExtra("webview_url"));
        assertEquals(View.GONE, tip.getVisibility());
        TestAndReservationGameList again = Robolectric.buildActivity(TestAndReservationGameList.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.title_bar_right_tip).getVisibility());
    }

    @Test
    public void aTryPlayTaskIsClaimedFromItsRow() throws Exception {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TryPlayTaskActivity.class)
                .putExtra("INTENT_KEY_OF_TRY_PLAY_TASK_INFO_ID", 0L);
        TryPlayTaskActivity activity = Robolectric.buildActivity(TryPlayTaskActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.try_play_task_recycler_view);
        await(() -> list.getChildCount() > 0);
        TextView status = list.getChildAt(0).findViewById(R.id.item_try_play_task_status);
        assertEquals(activity.getString(R.string.try_play_task_list_status_0), status.getText().toString());
        CircleProgress left = list.getChildAt(0).findViewById(R.id.item_try_play_task_status_icon);
        // Moving the main looper forward 3 seconds lets the progress circle reach its final values
        // before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(100f, left.getMaxValue(), 0f);
        assertEquals(37f, left.getValue(), 0f);
        // Clicking a row in status 0 takes the task, and after the server replies the row changes
        // to status 1.
        status.performClick();
        await(() -> activity.getString(R.string.try_play_task_list_status_1).contentEquals(
                ((TextView) list.getChildAt(0).findViewById(R.id.item_try_play_task_status)).getText()));
    }

    /**
     * Opens the task through ActivityRouter and then builds the activity from the recorded intent,
     * so the router's extras for taskId and autoGet are what the screen reads. It waits for the
     * first row before returning.
     */
    private static TryPlayTaskActivity openTask(long taskId, boolean autoGet) throws InterruptedException {
        ActivityRouter.openTryPlay(taskId, autoGet);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TryPlayTaskActivity activity = Robolectric.buildActivity(TryPlayTaskActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.try_play_task_recycler_view);
        await(() -> list.getChildCount() > 0);
        return activity;
    }

    /**
     * Looks up the first row again on every call, because a row view may be rebound or replaced
     * after a click.
     */
    private static TextView status(TryPlayTaskActivity activity) {
        RecyclerView list = activity.findViewById(R.id.try_play_task_recycler_view);
        return list.getChildAt(0).findViewById(R.id.item_try_play_task_status);
    }

    @Test
    public void aPlayedTaskPaysItsRewardAndATakenOneLaunchesItsGame() throws Exception {
        signIn();
        TryPlayTaskActivity activity = openTask(304, false);
        assertEquals(activity.getString(R.string.try_play_task_list_status_2), status(activity).getText().toString());
        status(activity).performClick();
        // Claiming task 304's reward shows a dialog announcing 3元, and the row moves from status 2
        // to status 3.
        await(() -> ShadowDialog.getLatestDialog() != null
                && findShown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "恭喜获得3元奖励") != null);
        assertEquals(activity.getString(R.string.try_play_task_list_status_3), status(activity).getText().toString());
        findShown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即点评").performClick();
        assertEquals("com.ll.llgame.module.game_detail.view.activity.GameDetailActivity", startedScreen());

        // Task 301 opened with autoGet already shows status 1. Clicking a taken task opens its
        // game's detail screen rather than claiming.
        TryPlayTaskActivity taken = openTask(301, true);
        assertEquals(activity.getString(R.string.try_play_task_list_status_1), status(taken).getText().toString());
        status(taken).performClick();
        assertEquals("com.ll.llgame.module.game_detail.view.activity.GameDetailActivity", startedScreen());
    }
}
