/*
 * Starts LLMainActivity under Robolectric against the local ServerRule server and checks what the
 * main screen does besides hosting tabs. setUp resets the launch-data statics that AppInitializer
 * keeps between tests, so no ad or popup carries over from an earlier start. It also writes a
 * small PNG, which the ad tests set as their image URL. start clears launchConfig, builds the
 * activity visible, and waits for this start's launch data; nextStarted and screen then read the
 * next activity the application was asked to open. Timed behaviour, such as the drag-hide, the
 * delayed jump and the exit tip, is advanced by idling the main looper for set durations.
 */
package mainpart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.ServerRule.await;
import static testsupport.ServerRule.signIn;
import static testsupport.ServerRule.texts;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ll.jiaoyi.R;
import com.ll.llgame.module.main.view.activity.LLMainActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.AppInitializer;
import download.DownloadCenter;
import download.DownloadManager;
import event.FloatAdEvent;
import event.FloatPointEvent;
import event.NewUserGiftEvent;
import ji.LoginStore;
import proto.AdCollectionItem;
import proto.BannerItem;
import proto.SoftData;
import server.ServerState;
import tabmanager.TabManager;
import testsupport.ServerRule;

/** The main screen's own jobs beside its tabs: reminders, floats, banners, the timed jump, back, the guide. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {
    /**
     * Holds the PNG and any edited launch data file for one test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    @Rule
    public final ServerRule app = ServerRule.anonymous();
    /**
     * Absolute path of the 40 by 30 PNG, used as the image URL in the ad tests so that images load
     * from local disk.
     */
    private String picture;

    @Before
    public void setUp() throws Exception {
        // The consent given: the chat library knows the account, as after the splash.
        AppInitializer.init();
        // A new process: no launch data yet, so no launch ad or popup from an earlier test's start.
        AppInitializer.mainAds = Collections.emptyList();
        AppInitializer.adCollectionList = Collections.emptyList();
        // No popup style, no float banner and no default game until this start's launch data sets
        // them.
        AppInitializer.popupStyle = -1;
        AppInitializer.floatPointBanner = null;
        AppInitializer.defaultGameId = 0;
        File file = folder.newFile("picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real encoded image, so the loader can decode it into the drawable that the tests
            // wait for.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        picture = file.getAbsolutePath();
    }

    /** The main screen started, with this start's launch data arrived. */
    private static LLMainActivity start() throws InterruptedException {
        // Cleared first, so the wait below ends on this start's answer and not on one kept from an
        // earlier start.
        AppInitializer.launchConfig = null;
        // visible() attaches and shows the window, so views count as shown and can take clicks and
        // touches.
        LLMainActivity main = Robolectric.buildActivity(LLMainActivity.class).setup().visible().get();
        await(() -> AppInitializer.launchConfig != null);
        return main;
    }

    private static Intent nextStarted() {
        // Each call takes the next started activity off the shadow application's queue, so
        // successive calls see successive starts.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        // Fails with a readable message when no screen was opened, instead of throwing on
        // getComponent.
        assertNotNull("a screen is opened", intent);
        return intent.getComponent().getClassName();
    }

    private static void touch(LLMainActivity main, int action, float y) {
        // The 300 ms idle lets the icon's hide or show change finish before its scale and
        // clickability are checked.
        main.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void signedInUserGetsTheReservationReminderAfterTheLaunchAdAndOpensTheReservations() throws Exception {
        signIn();
        start();
        // The reminder dialog comes after the launch ad step, so the test waits until a dialog
        // exists and is showing.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(R.id.confirm_dialog_message);
        // The message names the reserved game from the data set, and its text doubles as the
        // failure message.
        assertTrue(message.getText().toString(), message.getText().toString().contains("铁骑战旗"));
        dialog.findViewById(R.id.confirm_dialog_positive).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("com.ll.llgame.module.reservation.view.activity.MyReservationGameList", screen(nextStarted()));
    }

    @Test
    public void floatIconOpensItsBannerHidesOnUpwardDragsAndOnTheChatTab() throws Exception {
        LLMainActivity main = start();
        // The launch data's float banner gets the local PNG as its image, and FloatPointEvent then
        // makes the screen show the icon.
        AppInitializer.floatPointBanner = AppInitializer.floatPointBanner.toBuilder().setImageUrl(picture).build();
        EventBus.getDefault().post(new FloatPointEvent());
        ImageView icon = main.findViewById(R.id.iv_float_ad);
        await(() -> icon.getVisibility() == View.VISIBLE && icon.getDrawable() != null);

        icon.performClick();
        assertNotNull(nextStarted());
        // A drag upward from 800 to 700 shrinks the icon to scale 0 and stops it taking clicks.
        // Moving back to 800 restores scale 1 and clickability.
        touch(main, MotionEvent.ACTION_DOWN, 800);
        touch(main, MotionEvent.ACTION_MOVE, 700);
        assertFalse(icon.isClickable());
        assertEquals(0f, icon.getScaleX(), 0.01f);
        touch(main, MotionEvent.ACTION_MOVE, 800);
        assertTrue(icon.isClickable());
        assertEquals(1f, icon.getScaleX(), 0.01f);

        // On the chat tab the icon shrinks the same way, and it returns on the mine tab.
        main.binding.viewPager.setCurrentItem(TabManager.getInstance().getTabIndex(TabManager.TYPE_CHAT));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(0f, icon.getScaleX(), 0.01f);
        main.binding.viewPager.setCurrentItem(TabManager.getInstance().getTabIndex(TabManager.TYPE_MINE));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1f, icon.getScaleX(), 0.01f);
    }

    @Test
    public void floatPopupAdShowsItsPictureOpensItsPageAndCloses() throws Exception {
        LLMainActivity main = start();
        BannerItem banner = AppInitializer.floatPointBanner;
        AppInitializer.floatPointBanner = banner.toBuilder()
                .setPopupAd(banner.getPopupAd().toBuilder().setPicUrl(picture)).build();
        EventBus.getDefault().post(new FloatAdEvent());
        ImageView image = main.findViewById(R.id.mj_float_point_ad_image);
        await(() -> image.getDrawable() != null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.mj_float_point_ad_root).getVisibility());
        image.performClick();
        Intent page = nextStarted();
        // The opened intent's URI holds the sign.html address, and the intent doubles as the
        // failure message.
        assertTrue(String.valueOf(page), page.toUri(0).contains("sign.html"));
        main.findViewById(R.id.mj_float_point_ad_close).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.mj_float_point_ad_root).getVisibility());
    }

    @Test
    public void newUserGiftBannerOpensTheGiftAndOnceClosedStaysAway() throws Exception {
        LLMainActivity main = start();
        BannerItem gift = AppInitializer.newUserGiftBanner.toBuilder().setImageUrl(picture).build();
        EventBus.getDefault().post(new NewUserGiftEvent(gift, true));
        View root = main.findViewById(R.id.gp_game_main_new_user_ad_root);
        ImageView image = main.findViewById(R.id.gp_game_main_new_user_ad_image);
        await(() -> image.getDrawable() != null);
        assertEquals(View.VISIBLE, root.getVisibility());
        image.performClick();
        assertNotNull(nextStarted());

        main.findViewById(R.id.gp_game_main_new_user_ad_close).performClick();
        assertEquals(View.GONE, root.getVisibility());
        // Posting the same banner again after it was closed leaves the root hidden.
        EventBus.getDefault().post(new NewUserGiftEvent(gift, true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, root.getVisibility());
    }

    @Test
    public void purchaseFloatShowsTheStoredDownloadAndOpensItsGame() throws Exception {
        // The launch data fills adCollectionList. Its first game is queued for download, and its
        // package is stored as the purchase task that the float shows at start.
        assertTrue(AppInitializer.requestInitData(RuntimeEnvironment.getApplication()));
        await(() -> AppInitializer.adCollectionList.size() > 0);
        SoftData game = AppInitializer.adCollectionList.get(0).getSoftInfo();
        String pkg = game.getBase().getPkgName();
        DownloadManager.enqueue(new download.DownloadTask.Builder(game).build());
        assertNotNull(DownloadCenter.getInstance().getTask(pkg));
        LoginStore.putString("KEY_PURCHASE_AMOUNT_TASK_ID", pkg);

        LLMainActivity main = start();
        View progress = main.findViewById(R.id.purchase_amount_float_progress);
        // One second of idling gives the float time to pick up the stored task and show its
        // progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(View.VISIBLE, progress.getVisibility());
        progress.performClick();
        Intent detail = nextStarted();
        assertEquals("com.ll.llgame.module.game_detail.view.activity.GameDetailActivity", screen(detail));
        // The detail screen is opened by the package name stored as the task.
        assertEquals(pkg, detail.getStringExtra("INTENT_KEY_PKG_NAME"));
        // Deleting the download keeps the shared download centre from holding this task in later
        // tests.
        DownloadManager.deleteDownload(pkg);
    }

    @Test
    public void gameListPopupsOnePressDownloadQueuesEveryListedGame() throws Exception {
        LLMainActivity main = start();
        // Cut down to the first two ads, so the loop below covers every game listed in the popup.
        List<AdCollectionItem> ads = AppInitializer.adCollectionList.subList(0, 2);
        AppInitializer.adCollectionList = ads;
        // Style 2 opens the game-list popup, whose one-press download button is pressed next.
        main.showPopupAd(2);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_one_press_download).performClick();

        for (AdCollectionItem ad : ads) {
            String pkg = ad.getSoftInfo().getBase().getPkgName();
            assertNotNull(pkg + " is queued", DownloadCenter.getInstance().getTask(pkg));
            DownloadManager.deleteDownload(pkg);
        }
    }

    @Test
    public void theLaunchDatasDefaultGameOpensASecondAfterStart() throws Exception {
        app.server.stop();
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(ServerState.DEFAULT_DATA_FILE)),
                StandardCharsets.UTF_8));
        // An edited copy of the default data names game 104 as the default, and the server
        // restarts serving that copy.
        data.getJSONObject("launch").put("defaultGameId", 104);
        File file = folder.newFile("default-game.json");
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        app.server.stop();
        app.restart(file.getPath());

        start();
        // 1100 ms covers the one-second delay before the jump to the default game.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent detail = nextStarted();
        assertEquals("com.ll.llgame.module.game_detail.view.activity.GameDetailActivity", screen(detail));
        assertEquals(104, detail.getLongExtra("INTENT_KEY_ID", 0));
    }

    @Test
    public void backShowsTheExitTipAndTheTipLapsesAfterTwoSeconds() throws Exception {
        LLMainActivity main = start();
        main.onBackPressed();
        assertEquals(main.getString(R.string.exit_tip), ShadowToast.getTextOfLatestToast());
        // The first press sets exitEmitter, which holds the two-second window in which a second
        // press would exit.
        assertNotNull(main.exitEmitter);
        // Idling 2100 ms passes the two-second window, after which exitEmitter is cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // Past the two seconds a press only tips again; it does not exit.
        assertNull(main.exitEmitter);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertNotNull(main.exitEmitter);
    }

    @Test
    public void mineTabShowsItsGuideOverTheUserInfoToASignedInUser() throws Exception {
        signIn();
        LLMainActivity main = start();
        // A signed-in start shows a dialog first; it is dismissed before switching to the mine
        // tab.
        await(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().dismiss();
        main.binding.viewPager.setCurrentItem(TabManager.getInstance().getTabIndex(TabManager.TYPE_MINE));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Looked up from the decor view, which also covers views that are not inside the content
        // layout.
        View tips = main.getWindow().getDecorView().findViewById(R.id.main_mine_tab_guide_tips);
        assertNotNull("the guide shows", tips);
        assertTrue(tips.isShown());
    }

    @Test
    public void reselectingTheHomeTabScrollsItsFeedToTheTop() throws Exception {
        LLMainActivity main = start();
        RecyclerView feed = main.findViewById(R.id.fragment_home_page);
        await(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 3);
        // Scrolling to the last row moves the first visible position past 0, so a later return to
        // 0 shows that the scroll happened.
        feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        LinearLayoutManager rows = (LinearLayoutManager) feed.getLayoutManager();
        assertTrue(rows.findFirstVisibleItemPosition() > 0);
        // The feed sits under the TYPE_DISCOVER tab, and tapping that tab while it is already
        // current is the reselection that scrolls the feed back.
        main.binding.tabsIndicator.getChildAt(TabManager.getInstance().getTabIndex(TabManager.TYPE_DISCOVER)).performClick();
        // Two seconds lets the scroll back to row 0 finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(0, rows.findFirstVisibleItemPosition());
    }

    @Test
    public void theRecommendedFeedShowsItsImportantGameGuessesTopicTryPlayAndAccountTradeRows() throws Exception {
        LLMainActivity main = start();
        RecyclerView feed = main.findViewById(R.id.fragment_home_page);
        await(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 3);
        List<String> shown = new ArrayList<>();
        // A RecyclerView only binds rows near the screen, so each position is scrolled to in turn
        // and its texts are gathered.
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
            feed.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            shown.addAll(testsupport.ServerRule.texts(feed));
        }
        // The gathered texts serve as the failure message, showing what was on screen when a row
        // is missing.
        assertTrue(shown.toString(), shown.containsAll(List.of("双线1服 今日开服", "猜你喜欢", "策略专题：排兵布阵，以少胜多", "有奖试玩", "账号交易")));
    }

    @Test
    public void discoverSubTabsFollowTheChannelsOrderThenTheServersTabs() throws Exception {
        // The server's tabs come from the launch data kept from the last start.
        assertTrue(AppInitializer.requestInitData(RuntimeEnvironment.getApplication()));
        // Waiting for launchConfig makes this launch data the stored one before start clears it
        // and asks again.
        await(() -> AppInitializer.launchConfig != null);
        LLMainActivity main = start();
        View tabs = main.findViewById(R.id.discover_fragment_category_tab);
        // An exact 3000 by 200 measure and layout gives the tab strip room to lay out every tab,
        // so their texts can be read.
        tabs.measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        tabs.layout(0, 0, 3000, 200);
        List<String> names = new ArrayList<>();
        names.addAll(texts(tabs));
        // The three fixed tabs come first, followed by the two server tabs from the launch data.
        assertEquals(List.of("今日推荐", "畅玩BT", "找游戏", "开服表", "排行榜"), names);

        // Each server tab opens its own page, after the three fixed ones.
        View rank = ServerRule.findText(tabs, "排行榜");
        // The text view itself may not take clicks, so the walk climbs to the first clickable
        // ancestor.
        while (!rank.isClickable()) {
            rank = (View) rank.getParent();
        }
        rank.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 排行榜 is the second server tab, so it lands on page 4: pages 0 to 2 belong to the fixed
        // tabs and page 3 to 开服表.
        assertEquals(4, ((ViewPager) main.findViewById(R.id.discover_fragment_view_pager)).getCurrentItem());
    }

    @Test
    public void mineTabsRecycleEntranceOpensTheExchangeTabOnItsRecycleSubTab() throws Exception {
        LLMainActivity main = start();
        main.binding.viewPager.setCurrentItem(TabManager.getInstance().getTabIndex(TabManager.TYPE_MINE));
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.mine_tab_entrance_account_exchange).performClick();
        // The entrance starts an intent, and passing it to onNewIntent delivers it the way the
        // running main screen would receive it.
        main.onNewIntent(nextStarted());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TabManager.getInstance().getTabIndex(TabManager.TYPE_EXCHANGE), main.binding.viewPager.getCurrentItem());
        // The exchange tab's own pager lands on page 1, its recycle sub-tab.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.main_exchange_view_pager)).getCurrentItem());
    }
}
