/*
 * Drives the community post cards and the favourites screen against the test server with a
 * signed-in user. The first test stores three favourites through FavoriteManager and opens the
 * favourites screen through ActivityRouter. It checks the pager tabs, then cancels one post and
 * waits for it to leave the list. The second test loads a game's posts with
 * CommunityPosts.loadList, hands them to a CommunityListAdapter inside a NestedScrollView and
 * checks the card texts. It then taps a title and checks the page URL it opens.
 */
package social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static social.SocialScreensTest.await;
import static social.SocialScreensTest.find;
import static social.SocialScreensTest.open;
import static testsupport.ServerRule.await;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import cc.FavoriteManager;
import com.ll.llgame.module.community.adapter.CommunityListAdapter;
import com.ll.llgame.module.favorite.view.activity.MyFavoriteActivity;
import communitydata.CommunityPosts;
import entity.GameItem;
import g.PageHost;
import loader.LoadDataCallback;
import router.ActivityRouter;
import testsupport.ServerRule;

/** The community feed's post cards and the favourites screen, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommunityFavoritesTest {
    @Rule
    public final ServerRule app = ServerRule.signedIn();

    @Test
    public void favouritesListTheKeptItemsAndDropAPostOnCancel() throws Exception {
        FavoriteManager favorites = FavoriteManager.getInstance();
        // Each favourite is an id with a kind number; the checks below look up the same pairs, and
        // 7001 with 5 is the one cancelled later.
        favorites.addFavorite(5001, 2);
        favorites.addFavorite(7001, 5);
        favorites.addFavorite(7007, 4);
        // The additions are awaited, not assumed, so the screen opens only once all three pairs
        // read as favourites.
        await(() -> favorites.isFavorite(5001, 2) && favorites.isFavorite(7001, 5) && favorites.isFavorite(7007, 4));

        ActivityRouter.jumpToFavorite();
        // jumpToFavorite starts the activity through the application, so the intent is taken from
        // Robolectric's record of started activities and then launched with open.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MyFavoriteActivity activity = open(MyFavoriteActivity.class, intent);
        assertNotNull(await(activity, TextView.class, "星河远征 满级舰队 全图鉴"));

        // Page index 2 holds the question entry with its answer count; index 1 holds the posts,
        // where the cancel button is.
        activity.binding.myFavoriteViewPager.setCurrentItem(2);
        assertNotNull(await(activity, TextView.class, "星舰引擎怎么升到满级？"));
        assertNotNull(await(activity, TextView.class, "有2条回答"));

        activity.binding.myFavoriteViewPager.setCurrentItem(1);
        assertNotNull(await(activity, TextView.class, "新手开荒心得"));
        // Clicks the first cancel button found depth first among the views currently shown.
        await(activity, TextView.class, "取消收藏").performClick();
        // Waits for both the stored state and the visible row, so the final assertion does not
        // race the list update.
        await(() -> !favorites.isFavorite(7001, 5)
                && find(activity.getWindow().getDecorView(), TextView.class, "新手开荒心得") == null);
        assertNull(find(activity.getWindow().getDecorView(), TextView.class, "新手开荒心得"));
    }

    @Test
    public void postCardsShowTheGamesPostsAndOpenThePostPage() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NestedScrollView scroll = new NestedScrollView(activity);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        scroll.addView(list);
        activity.setContentView(scroll);
        // The adapter is given the scroll view, so the list sits inside it as a feed page would
        // hold it.
        CommunityListAdapter adapter = new CommunityListAdapter(scroll);
        list.setAdapter(adapter);

        List<GameItem> cards = new ArrayList<>();
        PageHost host = () -> true;
        // Loads the posts of game 101 from offset 0, ten rows at most; the host answers true so
        // the result is delivered, and errors are ignored because the wait below then never sees
        // rows.
        CommunityPosts.loadList(101, 0, 10, null, 0, null, host, new LoadDataCallback<GameItem>() {
            @Override
            public void onSuccess(List<GameItem> rows) {
                cards.addAll(rows);
            }

            @Override
            public void onError(int code, String message) {
            }
        });
        await(() -> !cards.isEmpty());
        adapter.setNewData(cards);

        TextView title = await(activity, TextView.class, "新手开荒心得");
        assertNotNull(await(activity, TextView.class, "远征老兵"));
        assertNotNull(await(activity, TextView.class, "1.5小时"));
        assertNotNull(await(activity, TextView.class, "星舰引擎怎么升到满级？"));
        assertNotNull(await(activity, TextView.class, "返利活动"));
        assertNotNull(await(activity, TextView.class, "登录即送888钻石"));

        title.performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The tapped post is 7001, the same id stored as a favourite in the other test, and the
        // URL is built from the test server's base address.
        assertEquals(app.server.url() + "/community/post/7001", page.getStringExtra("webview_url"));
    }
}
