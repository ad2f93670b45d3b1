/*
 * Tests the main screen's presenters and tab widgets against the local server that ServerRule
 * starts and the data set it serves. Each presenter is attached to a small inline view and asked
 * to load into a ServerRule Page. The test then waits until that Page is done before reading its
 * rows. ServerRule.signIn switches the same calls from the logged-out answers to the user's own
 * data. Results that do not come back in a page are caught on the default EventBus by
 * JumpSubscriber and Events, which are registered only around the steps that post them.
 */
package mainpart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.ServerRule.await;
import static testsupport.ServerRule.signIn;

import android.app.Application;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import api.ReservationApi;
import bean.TopTabData;
import contract.MainMineView;
import fb.UserInfoManager;
import fd.DiscoverFindGameView;
import fd.MineGameView;
import g.PageHost;
import id.DensityUtils;
import kd.DiscoverFindGamePresenterImpl;
import kd.MinePlayingPresenter;
import model.CategoryData;
import model.CategoryTopData;
import model.FindGameItemData;
import model.MineGameItemData;
import model.MinePlayingItem;
import presenter.MainMinePresenterImpl;
import presenter.MineFavoritePresenter;
import proto.CategoryInfo;
import proto.ReadResponse;
import qb.DiscoverJumpEvent;
import android.view.View;
import android.widget.FrameLayout;
import com.ll.llgame.module.main.view.widget.MainTabsIndicator;
import com.ll.llgame.module.main.view.widget.MainViewPager;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import java.util.Arrays;
import app.AppInitializer;
import event.ReservationSuccessEvent;
import event.WishSuccessEvent;
import manager.CommonGameListManager;
import reservation.ApplyGameHelper;
import testsupport.ServerRule;
import testsupport.ServerRule.Page;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainPresentersTest {
    @Rule
    public final ServerRule app = ServerRule.anonymous();

    /**
     * A page host that always answers true; every view in these tests hands it to its presenter.
     */
    private static final PageHost HOST = () -> true;

    /**
     * Keeps the last DiscoverJumpEvent posted while it is registered.
     */
    public static final class JumpSubscriber {
        DiscoverJumpEvent jump;

        @org.greenrobot.eventbus.Subscribe
        public void on(DiscoverJumpEvent e) {
            jump = e;
        }
    }

    /**
     * Collects the game ids of reservation and wish successes, in the order they are posted.
     */
    public static final class Events {
        final List<Long> reserved = new ArrayList<>();
        final List<Long> wished = new ArrayList<>();

        @Subscribe
        public void on(ReservationSuccessEvent e) {
            reserved.add(e.getGameId());
        }

        @Subscribe
        public void on(WishSuccessEvent e) {
            wished.add(e.getGameId());
        }
    }

    @Test
    public void findGameShowsCategoriesThenRanksTheChosenCategorysGames() throws Exception {
        List<CategoryInfo> shown = new ArrayList<>();
        DiscoverFindGamePresenterImpl presenter = new DiscoverFindGamePresenterImpl();
        presenter.attach(new DiscoverFindGameView() {
            public void showCategories(List<CategoryInfo> categories) {
                shown.addAll(categories);
            }

            public void setState(int state) {
            }

            public PageHost getPageHost() {
                return HOST;
            }

            public void jumpToCategory(long categoryId) {
            }
        });
        Page categories = new Page();
        // Loading categories fills the view through showCategories and also returns rows to the
        // Page.
        presenter.loadCategories(categories);
        await(categories::done);
        // The data set holds four categories.
        assertEquals(4, shown.size());
        assertTrue(categories.rows.get(0) instanceof CategoryTopData);
        // Row 0 is a CategoryTopData header, so the category rows start at row 1, and row 2 holds
        // the second category with index 1.
        CategoryData second = (CategoryData) categories.rows.get(2);
        assertEquals(1, second.index);
        JumpSubscriber subscriber = new JumpSubscriber();
        EventBus.getDefault().register(subscriber);
        // Clicking a category row, here with a null view, posts a DiscoverJumpEvent carrying that
        // category's id.
        second.onClickListener.onClick(null);
        EventBus.getDefault().unregister(subscriber);
        assertEquals(second.item.getId(), subscriber.jump.categoryId);

        // Category 2 (策略) holds 101, 102, 107: the second page of two starts at rank 3.
        Page page = new Page();
        presenter.loadList(0, 2, 1, 2, page);
        await(page::done);
        // Only one of the category's three games is left after the two on the first page.
        assertEquals(1, page.rows.size());
        FindGameItemData row = (FindGameItemData) page.rows.get(0);
        assertEquals(107, row.softData.getId());
        // Rank counts on across pages: two rows on the first page plus one gives rank 3.
        assertEquals(3, row.rank);
    }

    @Test
    public void mineListsShowTheLoginRowLoggedOutAndTheUsersGamesLoggedIn() throws Exception {
        // A mine view only supplies the page host, so a lambda is enough.
        MineGameView view = () -> HOST;
        MinePlayingPresenter playing = new MinePlayingPresenter();
        playing.attachView(view);
        Page out = new Page();
        // Logged out, loadData returns false and puts a login row in the page at once, so nothing
        // is awaited.
        assertFalse(playing.loadData(0, 10, out));
        assertFalse(((DensityUtils) out.rows.get(0)).isLogin());

        // After signIn the same presenter loads the user's played games from the server, so this
        // page is awaited.
        signIn();
        Page played = new Page();
        playing.loadData(0, 10, played);
        await(played::done);
        assertEquals(3, played.rows.size());
        // The first played game carries two account uins in the data set.
        assertEquals(2, ((MinePlayingItem) played.rows.get(0)).mySoftData.getAccountGameUinsCount());

        MineFavoritePresenter followed = new MineFavoritePresenter();
        followed.attachView(view);
        Page later = new Page();
        // Asking for page 1 before page 0 gives an empty page without failing.
        followed.loadData(1, 10, later);
        await(later::done);
        assertTrue(later.rows.isEmpty());
        Page first = new Page();
        followed.loadData(0, 10, first);
        await(first::done);
        // The first followed game carries tab 3 in the data set.
        assertEquals(3, ((MineGameItemData) first.rows.get(0)).tab);
    }

    @Test
    public void mineHeaderFiguresAndReservationRemindersAreTheSignedInUsers() throws Exception {
        signIn();
        TopTabData[] data = new TopTabData[1];
        MainMinePresenterImpl presenter = new MainMinePresenterImpl();
        presenter.attachView(new MainMineView() {
            public void setData(TopTabData d) {
                data[0] = d;
            }

            public PageHost getPageHost() {
                return HOST;
            }
        });
        // setData is called once the user info request answers, so the test waits for the header.
        presenter.requestUserInfo();
        await(() -> data[0] != null);
        // The signed-in user has no vouchers and no gifts, and a balance of 120.5, which is
        // compared within 0.01.
        assertTrue(data[0].isValid);
        assertEquals(0, data[0].voucherCount);
        assertEquals(0, data[0].giftCount);
        assertEquals(120.5f, data[0].balance, 0.01f);

        ServerRule.Answer remind = new ServerRule.Answer();
        ReservationApi.requestReservationRemind(remind);
        // At least one reminder must be waiting, because entry 0 is read for its id.
        long id = ((ReadResponse) remind.await().data).getReservationRemind().getRemind(0).getId();
        ServerRule.Answer read = new ServerRule.Answer();
        ReservationApi.markReservationRead(false, List.of(id), read);
        read.await();
        ServerRule.Answer again = new ServerRule.Answer();
        ReservationApi.requestReservationRemind(again);
        // After that id is marked read, a fresh request finds no reminders, so a read reminder is
        // no longer returned.
        assertEquals(0, ((ReadResponse) again.await().data).getReservationRemind().getRemindCount());
    }

    @Test
    public void reservingAGameMarksItReservedForTheSignedInUserOnly() throws Exception {
        signIn();
        ApplyGameHelper helper = ApplyGameHelper.getInstance();
        // refresh loads the user's reservations: 601 is reserved in the data set and 603 is not.
        helper.refresh();
        await(() -> helper.isReserved(601));
        assertFalse(helper.isReserved(603));

        Events events = new Events();
        EventBus.getDefault().register(events);
        int[] result = {-1};
        // -1 means no answer yet, so the wait ends once the callback writes a result code.
        helper.apply(603, false, 103, r -> result[0] = r);
        await(() -> result[0] != -1);
        assertEquals(ApplyGameHelper.RESULT_SUCCESS, result[0]);
        assertTrue(helper.isReserved(603));
        // The successful reservation also posts exactly one ReservationSuccessEvent, for 603.
        assertEquals(Arrays.asList(603L), events.reserved);

        // A reservation the server does not hold fails and marks nothing.
        result[0] = -1;
        helper.apply(999, false, 0, r -> result[0] = r);
        await(() -> result[0] != -1);
        assertEquals(ApplyGameHelper.RESULT_FAILED, result[0]);
        assertFalse(helper.isReserved(999));

        // addWish takes no callback, so the test waits for its WishSuccessEvent instead.
        helper.addWish(604, 0);
        await(() -> !events.wished.isEmpty());
        assertTrue(helper.isWished(604));
        EventBus.getDefault().unregister(events);

        // Signing out forgets the reservations.
        UserInfoManager.logout();
        // The wait ends when the helper reports 603 as unreserved, with no further refresh call.
        await(() -> !helper.isReserved(603));
    }

    @Test
    public void launchDataBringsTheDiscoverServerTabs() throws Exception {
        assertTrue(AppInitializer.requestInitData(RuntimeEnvironment.getApplication()));
        // The launch data answers asynchronously, so the tab list is polled until it fills.
        await(() -> !CommonGameListManager.instance.getTabDataList().isEmpty());
        assertEquals("开服表", CommonGameListManager.instance.getTabDataList().get(0).getTabTitle());
        // The first tab's id is a page address on the local server; only the prefix is checked, so
        // the port can vary.
        assertTrue(CommonGameListManager.instance.getTabDataList().get(0).getTabId().startsWith("http://127.0.0.1:"));
    }

    @Test
    public void tappingATabShowsItsPageAndTappingTheCurrentOneIsReported() {
        // Fragments need androidx.lifecycle 2.1 at run time, which the build does not carry yet: the
        // pages here are plain views.
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        MainViewPager pager = new MainViewPager(activity, null);
        pager.setId(View.generateViewId());
        MainTabsIndicator indicator = new MainTabsIndicator(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(pager);
        root.addView(indicator);
        activity.setContentView(root);

        pager.setAdapter(new androidx.viewpager.widget.PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public Object instantiateItem(android.view.ViewGroup container, int position) {
                View page = new View(activity);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(android.view.ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are compared by identity, because instantiateItem returns the page view
                // itself as its key.
                return view == object;
            }
        });
        // Each child of the indicator is one tab, in the pager's order, so child 2 maps to page 2.
        for (int i = 0; i < 3; i++) {
            indicator.addView(new View(activity), new android.widget.LinearLayout.LayoutParams(100, 100));
        }
        indicator.setViewPager(pager);
        List<Integer> tapped = new ArrayList<>();
        // Each tap is recorded as index * 10 + current page. So 20 is tab 2 tapped while on page
        // 0, and 22 is tab 2 tapped while already on page 2.
        indicator.setOnTabChangedListner(index -> tapped.add(index * 10 + pager.getCurrentItem()));
        // Idling the main looper lets the first selection, tab 0, take effect.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(indicator.getChildAt(0).isSelected());

        indicator.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first tap on tab 2 moves the pager there and moves the selected flag from tab 0 to
        // tab 2.
        assertEquals(2, pager.getCurrentItem());
        assertTrue(indicator.getChildAt(2).isSelected());
        assertFalse(indicator.getChildAt(0).isSelected());

        // The listener hears the tap before the page changes, so a tap on the current tab is seen
        // as a reselection (index equal to the current page).
        indicator.getChildAt(2).performClick();
        assertEquals(Arrays.asList(20, 22), tapped);
    }
}
