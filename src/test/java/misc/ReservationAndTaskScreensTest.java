package misc;

import static misc.MiscPresentersTest.await;
import static misc.MiscPresentersTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.jiaoyi.R;
import com.ll.llgame.module.reservation.view.activity.MyRewardActivity;
import com.ll.llgame.module.reservation.view.activity.TestAndReservationGameList;
import com.ll.llgame.module.task.view.activity.TryPlayTaskActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import fb.UserInfoManager;
import hi.AppContext;
import reservation.MyRewardData;
import request.NetworkExecutor;
import server.AppServer;
import server.ServerState;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReservationAndTaskScreensTest {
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

    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void myPrizesListTheUsersPrizes() throws Exception {
        logIn();
        MyRewardActivity activity = Robolectric.buildActivity(MyRewardActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.reservation_base_game_list_recycler_view);
        await(() -> rows(list) >= 3);
        assertTrue(activity.adapter.getData().get(1) instanceof MyRewardData);
    }

    @Test
    public void theTestPageShowsItsBannerAndTheGamesOpenForReservation() throws Exception {
        TestAndReservationGameList activity = Robolectric.buildActivity(TestAndReservationGameList.class).setup().get();
        ViewGroup modules = activity.findViewById(R.id.test_game_list_content_layout);
        await(() -> modules.getChildCount() > 0);
        TextView state = activity.findViewById(R.id.widget_test_reservation_banner_game_state);
        assertEquals("正在测试", state.getText().toString());
        RecyclerView games = activity.findViewById(R.id.reservation_game_list_content);
        await(() -> rows(games) > 0);
    }

    @Test
    public void aTryPlayTaskIsClaimedFromItsRow() throws Exception {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TryPlayTaskActivity.class)
                .putExtra("INTENT_KEY_OF_TRY_PLAY_TASK_INFO_ID", 0L);
        TryPlayTaskActivity activity = Robolectric.buildActivity(TryPlayTaskActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.try_play_task_recycler_view);
        await(() -> list.getChildCount() > 0);
        TextView status = list.getChildAt(0).findViewById(R.id.item_try_play_task_status);
        assertEquals(activity.getString(R.string.try_play_task_list_status_0), status.getText().toString());
        status.performClick();
        await(() -> activity.getString(R.string.try_play_task_list_status_1).contentEquals(
                ((TextView) list.getChildAt(0).findViewById(R.id.item_try_play_task_status)).getText()));
    }
}
