/*
 * Opens each of the signed-in user's own-content screens against the test server and checks what
 * they list: posts with their review tags, questions, answers and strategies on pager tabs,
 * strategies with reward or review state, reviews, a review published through CommentActivity, and
 * followed games. Screens start either through ActivityRouter, whose started intent nextStarted
 * reads back, or directly with an empty Intent through SocialScreensTest.open. Texts are awaited
 * with SocialScreensTest.await, and rows are tapped with tap, which climbs to a parent that
 * listens for clicks.
 */
package social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static social.SocialScreensTest.await;
import static social.SocialScreensTest.find;
import static social.SocialScreensTest.open;
import static social.SocialScreensTest.tap;
import static testsupport.ServerRule.await;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.ll.llgame.module.comment.CommentActivity;
import cc.FavoriteManager;
import com.ll.llgame.module.message.view.activity.MyCareActivity;
import com.ll.llgame.module.message.view.activity.MyCommentActivity;
import com.ll.llgame.module.message.view.activity.MyPostActivity;
import com.ll.llgame.module.message.view.activity.MyQuestionAndAnswerActivity;
import com.ll.llgame.module.my_strategy.view.activity.MyStrategyActivity;
import com.veltevio.basic_lib.widget.viewpager.TabIndicator;
import router.ActivityRouter;
import testsupport.ServerRule;

/** The user's own content screens, signed in as the seeded user, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyContentScreensTest {
    @Rule
    public final ServerRule app = ServerRule.signedIn();

    /**
     * Pops the oldest intent Robolectric recorded as started on the application and not yet read,
     * so each call consumes one; with nothing started it returns null.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void myPostsFromTheMineTabShowNormalPostsWithTheirAuditTagAndOpenTheirPage() throws Exception {
        ActivityRouter.jumpToMyPost();
        MyPostActivity activity = open(MyPostActivity.class, nextStarted());
        TextView first = await(activity, TextView.class, "星河远征新手舰队搭配");
        assertNotNull(await(activity, TextView.class, "云帆三国武将心得"));
        // The two tags are looked up without waiting because the first await already saw the list
        // drawn.
        assertNotNull(find(activity.getWindow().getDecorView(), TextView.class, "审核中"));
        assertNotNull(find(activity.getWindow().getDecorView(), TextView.class, "未通过"));
        // The third title is expected to be absent because this screen lists normal posts only.
        assertNull(find(activity.getWindow().getDecorView(), TextView.class, "果园物语返利活动"));

        // tap climbs from the title to the row with a click listener; the row opens the post in
        // the web view activity with its page URL as an extra.
        tap(first);
        Intent page = nextStarted();
        assertEquals("com.ll.llgame.view.activity.SimpleWebViewActivity", page.getComponent().getClassName());
        assertEquals(app.server.url() + "/page/post/3001", page.getStringExtra("webview_url"));
    }

    @Test
    public void questionsAnswersAndStrategiesEachShowOnTheirTab() throws Exception {
        MyQuestionAndAnswerActivity activity = open(MyQuestionAndAnswerActivity.class, new Intent());
        assertNotNull(await(activity, TextView.class, "星河远征怎么快速拿到金色舰船？"));
        assertNotNull(await(activity, TextView.class, "卡牌学院"));

        // Tab 0 shows questions, tab 1 answers and tab 2 strategies; each await after
        // setCurrentItem waits for that tab's rows to load.
        ViewPager pager = activity.findViewById(com.ll.jiaoyi.R.id.activity_common_view_pager);
        pager.setCurrentItem(1);
        TextView answer = await(activity, TextView.class, "推荐赵云，技能简单，伤害稳定。");
        tap(answer);
        // The answer row opens the page for answer 5001 under the server's base address.
        assertEquals(app.server.url() + "/page/answer/5001", nextStarted().getStringExtra("webview_url"));
        pager.setCurrentItem(2);
        assertNotNull(await(activity, TextView.class, "铁骑战旗骑兵流打法"));
    }

    @Test
    public void myStrategiesShowTheRewardOrTheReviewState() throws Exception {
        MyStrategyActivity activity = open(MyStrategyActivity.class, new Intent());
        assertNotNull(await(activity, TextView.class, "星河远征全星域通关攻略"));
        assertNotNull(await(activity, TextView.class, "奖励30.00"));
        assertNotNull(await(activity, TextView.class, "审核中"));
        assertNotNull(await(activity, TextView.class, "已退稿"));
    }

    @Test
    public void myReviewsShowTheTipThenEachReviewWithItsGame() throws Exception {
        MyCommentActivity activity = open(MyCommentActivity.class, new Intent());
        assertNotNull(await(activity, TextView.class, "点评经审核后展示在游戏详情页"));
        assertNotNull(await(activity, TextView.class, "果园物语"));
        assertNotNull(await(activity, TextView.class, "星河远征(好友点评)"));
        assertNotNull(await(activity, TextView.class, "画风可爱，种田玩法很轻松，适合休闲。"));
    }

    @Test
    public void aReviewIsRefusedWhenBlankThenPublishedAndListedFirst() throws Exception {
        // Reviews game 104, whose name the list is later expected to show beside the new review.
        CommentActivity activity = open(CommentActivity.class,
                new Intent().putExtra(CommentActivity.INTENT_KEY_OF_GAME_ID, 104L));
        EditText edit = activity.findViewById(com.ll.jiaoyi.R.id.comment_edit);
        TextView commit = activity.findViewById(com.ll.jiaoyi.R.id.comment_commit_btn);
        // Whitespace-only text is refused with a toast and the screen stays open, so the same
        // commit button is clicked again below.
        edit.setText("   ");
        commit.performClick();
        assertEquals("请输入点评内容", ShadowToast.getTextOfLatestToast());

        edit.setText("剑与星辰的副本设计很用心");
        commit.performClick();
        // The activity finishing marks the accepted review; the success toast is read only after
        // that.
        await(activity::isFinishing);
        assertEquals("点评发布成功", ShadowToast.getTextOfLatestToast());

        // A new list screen is opened so the review is fetched again instead of read from the
        // comment screen.
        MyCommentActivity list = open(MyCommentActivity.class, new Intent());
        assertNotNull(await(list, TextView.class, "剑与星辰的副本设计很用心"));
        assertNotNull(await(list, TextView.class, "剑与星辰"));
    }

    @Test
    public void myFollowsListTheFollowedGamesUnderAHiddenTabBar() throws Exception {
        // The follow is stored before the screen opens so the list has a game to show, and removed
        // at the end so it does not stay stored.
        FavoriteManager.getInstance().addFavorite(101, 1);
        await(() -> FavoriteManager.getInstance().isFavorite(101, 1));

        MyCareActivity activity = open(MyCareActivity.class, new Intent());
        assertNotNull(await(activity, TextView.class, "我的关注"));
        assertNotNull(await(activity, TextView.class, "星河远征"));
        TabIndicator tabs = activity.findViewById(com.ll.jiaoyi.R.id.activity_common_tab_indicator);
        // With only followed games shown, the sliding tab strip is expected to be GONE while the
        // page title still shows.
        assertEquals(View.GONE, tabs.getSlidingTabLayout().getVisibility());
        FavoriteManager.getInstance().removeFavorite(101, 1);
        await(() -> !FavoriteManager.getInstance().isFavorite(101, 1));
    }
}
