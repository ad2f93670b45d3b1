/*
 * Robolectric tests that launch game-detail screens against the test server from DetailServerTest
 * and read what their lists end up holding. The first two tests share rowsOf. It finds a
 * RecyclerView by id, waits until its quick adapter has rows and returns them, and each test then
 * casts the rows to its own data type. The third test needs no server. It builds a SoftData in
 * memory, hands it to the video-and-screenshot view, binds one row by hand and checks the Intent
 * that a click starts.
 */
package detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.ServerRule.await;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.game_detail.view.activity.GameAccountExchangeActivity;
import com.ll.llgame.module.game_detail.view.activity.GameActivityActivity;
import com.ll.llgame.module.game_detail.widget.GameDetailVideoAndScreenShotView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import data.GoodsViewData;
import detail.GameDetailData;
import entity.GameItem;
import proto.FileObject;
import proto.GameBase;
import proto.SoftData;
import proto.Video;

/** The game's activities page, its accounts on sale, and the detail's video and screenshot strip. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameDetailScreensTest extends DetailServerTest {

    /**
     * The unchecked cast holds only if the page's adapter really carries GameItem rows; callers
     * cast each row again, so a wrong row type fails in the test loop.
     */
    @SuppressWarnings("unchecked")
    private static List<GameItem> rowsOf(Activity page, int listId) throws Exception {
        RecyclerView list = page.findViewById(listId);
        BaseQuickAdapter<GameItem, ?> adapter = (BaseQuickAdapter<GameItem, ?>) list.getAdapter();
        // The rows arrive after setup returns, so without this wait getData would be read while
        // still empty.
        await(() -> !adapter.getData().isEmpty());
        return adapter.getData();
    }

    @Test
    public void activitiesPageListsTheGamesActivitiesAndNoticesNewestFirst() throws Exception {
        Intent intent = new Intent().putExtra("INTENT_KEY_OF_GAME_ID", 101L);
        GameActivityActivity page = Robolectric.buildActivity(GameActivityActivity.class, intent).setup().get();

        List<Long> ids = new ArrayList<>();
        for (GameItem row : rowsOf(page, R.id.game_activity_list)) {
            ids.add(((GameDetailData) row).getData().getId());
        }
        // The expected ids are not in numeric order, so this pins the order the page keeps rather
        // than any sort by id.
        assertEquals(List.of(1012L, 1013L, 1011L), ids);
        RecyclerView list = page.findViewById(R.id.game_activity_list);
        // Passing 0 for both specs means UNSPECIFIED with size 0; measuring and laying out the
        // list makes it create child views, and before layout getChildAt(0) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // After layout from the top, child 0 is adapter position 0, the row for id 1012.
        TextView title = list.getChildAt(0).findViewById(R.id.holder_activity_title);
        assertEquals("活动  充值返利第二期", title.getText().toString());
    }

    @Test
    public void accountExchangePageListsOnlyTheGamesAccounts() throws Exception {
        // This page takes the game id under a different extra key than the activities page.
        Intent intent = new Intent().putExtra("INTENT_KEY_OF_SOFT", 101L);
        GameAccountExchangeActivity page = Robolectric.buildActivity(GameAccountExchangeActivity.class, intent).setup().get();

        List<Long> games = new ArrayList<>();
        for (GameItem row : rowsOf(page, R.id.game_account_list)) {
            games.add(((GoodsViewData) row).getGoods().getSoftData().getId());
        }
        // Both rows must belong to game 101; a row from any other game breaks the list equality.
        assertEquals(List.of(101L, 101L), games);
    }

    @Test
    public void videoStripShowsTheVideoThenScreenshotsAndATapOpensTheViewerAtIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameBase.Builder base = GameBase.newBuilder().setAppName("星河远征").setPkgName("com.example.starfleet");
        // Six icon entries with distinct URLs serve as the strip's pictures.
        for (int i = 0; i < 6; i++) {
            base.addIcon(FileObject.newBuilder().setUrl("/shot/" + i + ".png"));
        }
        SoftData soft = SoftData.newBuilder().setId(101).setBase(base)
                .addVideos(Video.newBuilder().setFileobject(FileObject.newBuilder().setUrl("/video/101.mp4"))).build();
        GameDetailVideoAndScreenShotView strip = new GameDetailVideoAndScreenShotView(activity);
        strip.setSoftData(soft);

        RecyclerView.Adapter<RecyclerView.ViewHolder> shots = strip.getAdapter();
        // For this input of six icons and one video, the row count is pinned to six.
        assertEquals(6, shots.getItemCount());
        // Row 2 is bound by hand into a throwaway FrameLayout parent, so the strip needs no
        // layout; asking for the view type of position 2 makes the holder match that row.
        RecyclerView.ViewHolder second = shots.createViewHolder(new FrameLayout(activity), shots.getItemViewType(2));
        shots.bindViewHolder(second, 2);
        second.itemView.performClick();

        Intent viewer = shadowOf(activity).getNextStartedActivity();
        // Adapter position 2 is expected to reach the viewer as picture position 1, an offset of
        // one. The default of -1 makes a missing extra fail the check.
        assertEquals(1, viewer.getIntExtra("KEY_PICTURE_POSITION", -1));
        // The viewer is matched only by the suffix of its class name.
        assertTrue(viewer.getComponent().getClassName().endsWith("LargeViewActivity"));
    }
}
