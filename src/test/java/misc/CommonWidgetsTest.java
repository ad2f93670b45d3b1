/*
 * Exercises two shared widgets in a plain themed Activity. The like button posts a like to the
 * rule's server and updates its count. The common game-list row opens a detail screen or a web
 * page, depending on the game's type. setUp builds the host activity before each test.
 */
package misc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.ServerRule.await;
import static testsupport.ServerRule.signIn;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ll.jiaoyi.R;
import com.ll.llgame.module.common.view.widget.LLCommonGameListHolder;
import com.ll.llgame.module.common.view.widget.LikeButton;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import model.GameListHolderData;
import proto.GameBase;
import proto.SoftData;
import qb.LikeData;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonWidgetsTest {
    @Rule
    public final ServerRule app = ServerRule.anonymous();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set after setup; the widgets are created later with this activity as their
        // context, so they inflate with this theme.
        activity.setTheme(R.style.AppTheme);
    }

    @Test
    public void aLikeGoesToTheServerAndCountsOnceOnly() throws Exception {
        signIn();
        LikeButton button = new LikeButton(activity, null);
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(button);
        LikeData like = new LikeData(11101);
        // A post id taken from nanoTime is unlikely to match any earlier like.
        like.setPostId(System.nanoTime());
        like.setLikeCount(41);
        button.setLikeData(like);
        TextView count = button.findViewById(R.id.like_num);
        assertEquals("41", count.getText().toString());

        button.performClick();
        // The count changes only after the server replies, so it is awaited as it goes from 41 to
        // 42.
        await(() -> "42".contentEquals(count.getText()));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        // A second tap shows the already-liked toast instead of liking again.
        button.performClick();
        assertEquals("已经点赞，不许反悔哦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGameRowOpensItsDetailOrItsWebPage() {
        View row = LayoutInflater.from(activity).inflate(R.layout.ll_holder_common_game_list_item, null);
        LLCommonGameListHolder holder = new LLCommonGameListHolder(row);
        GameBase.Builder base = GameBase.newBuilder().setAppName("星河牧场").setPkgName("com.xh.farm");
        // With no type set on the game base, tapping the row opens the detail screen with id 12 as
        // a long extra under INTENT_KEY_ID.
        holder.setData(new GameListHolderData(20002, SoftData.newBuilder().setId(12).setBase(base).build()));
        row.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.ll.llgame.module.game_detail.view.activity.GameDetailActivity", detail.getComponent().getClassName());
        assertEquals(12L, detail.getLongExtra("INTENT_KEY_ID", 0));

        // Reuses the same base builder, so the name and package stay the same. Setting type 103
        // and a package URL makes the tap open a web page, with the URL passed as webview_url.
        base.setType(103).getPackageFileBuilder().setUrl("http://127.0.0.1/h5");
        holder.setData(new GameListHolderData(20002, SoftData.newBuilder().setId(13).setBase(base).build()));
        row.performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://127.0.0.1/h5", web.getStringExtra("webview_url"));
    }
}
