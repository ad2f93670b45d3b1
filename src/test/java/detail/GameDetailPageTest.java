/*
 * Opens the game detail page through the router and checks what it shows. A normal open shows the
 * game's header, the bottom bar and a community list that fills its parent. With the server
 * stopped, the page shows only the status view; after a restart, clicking that view loads the
 * game. The survey test searches the laid-out community list for a post's title, climbs to its row
 * and reads that row's like count.
 */
package detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static testsupport.ServerRule.await;
import static testsupport.ServerRule.findText;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.game_detail.view.activity.GameDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.ServerRule;

/** The game detail page, opened as its callers open it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameDetailPageTest extends DetailPageTest {

    @Test
    public void theRouteOpensTheGamesPageWithItsHeader() throws Exception {
        // open() returns once content shows or the status view settles, so the header can be read
        // at once.
        GameDetailActivity page = open(101);

        assertEquals(101, page.getSoftData().getId());
        assertNotNull(findText(page.findViewById(R.id.game_detail_content_layout), "星河远征"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_bottom).getVisibility());
        RecyclerView posts = page.findViewById(R.id.community_recycler_view);
        await(() -> !((BaseQuickAdapter<?, ?>) posts.getAdapter()).getData().isEmpty());
        // The community list must take its parent's full height.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, posts.getLayoutParams().height);
    }

    @Test
    public void aFailedLoadShowsTheErrorAndItsRetryShowsTheGame() throws Exception {
        // With the server stopped before the open, open() returns with the status view visible,
        // not loading, and no content.
        app.server.stop();
        GameDetailActivity page = open(101);
        View status = page.getStatusView().build();
        assertEquals(View.VISIBLE, status.getVisibility());
        ViewGroup content = page.findViewById(R.id.game_detail_content_layout);
        assertEquals(0, content.getChildCount());

        app.restart();
        // Clicking the status view retries the load against the restarted server.
        status.performClick();
        await(() -> content.getChildCount() > 0);
        assertEquals(View.GONE, status.getVisibility());
        assertNotNull(findText(content, "星河远征"));
    }

    @Test
    public void aSurveyPostShowsItsLikeCount() throws Exception {
        GameDetailActivity page = open(101);
        RecyclerView posts = page.findViewById(R.id.community_recycler_view);
        View[] title = {null};
        // A lambda cannot assign a local variable, so the found view is kept in a one-element
        // array. The search is repeated until the title shows up.
        await(() -> (title[0] = findText(ServerRule.lay(posts, 4000), "玩家满意度调研")) != null);
        View row = title[0];
        // Climbs from the title up to the view that is a direct child of the list, which is the
        // post's whole row.
        while (row.getParent() != posts) {
            row = (View) row.getParent();
        }
        // The count is inside the like button, so the lookup goes through the button first.
        TextView likes = row.findViewById(R.id.community_comment_like_btn).findViewById(R.id.like_num);
        assertEquals("4", likes.getText().toString());
    }
}
