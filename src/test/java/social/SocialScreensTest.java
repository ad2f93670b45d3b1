/*
 * Works the social screens through their views with a signed-in user: the message centre, its
 * failed load, the likes header, a discount report from form to detail, the follow button and an
 * open-server reminder. Also holds the static helpers the other social tests import. open builds
 * and sets up an activity for an intent. await repeatedly lays out the window and searches it for
 * a shown view with a given text. find does one such search, and tap clicks the nearest ancestor
 * that listens for clicks. Server answers are awaited through ServerRule.await before any
 * assertion.
 */
package social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cc.FavoriteManager;
import ce.RemindManager;
import com.ll.llgame.module.open.view.activity.OpenGameNotificationActivity;
import com.ll.llgame.view.activity.DialogActivity;
import proto.OpenServerRequest;
import com.ll.llgame.module.favorite.view.FollowButton;
import com.ll.llgame.module.message.view.activity.MyMessageActivity;
import com.ll.llgame.module.report.view.activity.MyReportActivity;
import com.ll.llgame.module.report.view.activity.MyReportDetailActivity;
import com.ll.llgame.module.report.view.activity.ReportDiscountActivity;
import manager.MessageCountManager;
import testsupport.ServerRule;

/** The social screens as the user works them, against the server stand-in, signed in as the seeded user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SocialScreensTest {
    @Rule
    public final ServerRule app = ServerRule.signedIn();

    /** Waits until the screen shows a view of the type with the text, laying it out as a window would. */
    static <T extends View> T await(Activity activity, Class<T> type, String text) throws InterruptedException {
        // Searching from the decor view covers the activity's whole window, not just its content
        // view.
        View root = activity.getWindow().getDecorView();
        // A one-element array lets the lambda hand back the found view, since a captured local
        // must be effectively final.
        Object[] found = {null};
        ServerRule.await(() -> {
            // Each poll lays the tree out again at height 1920, so rows added since the last poll
            // are bound and measured before the search.
            ServerRule.lay(root, 1920);
            return (found[0] = find(root, type, text)) != null;
        });
        return type.cast(found[0]);
    }

    /** The first view under root that is a T showing text (any text when null), depth first. */
    static <T extends View> T find(View root, Class<T> type, String text) {
        // isShown skips views that are not visible themselves or sit under a hidden parent;
        // contentEquals compares the CharSequence, so styled text matches as well.
        return type.cast(ServerRule.find(root, v -> type.isInstance(v) && v.isShown()
                && (text == null || v instanceof TextView && text.contentEquals(((TextView) v).getText()))));
    }

    /** Taps the view, or the nearest row around it that listens for taps. */
    static void tap(View view) {
        View target = view;
        // Stops at the first view with a click listener, or at the topmost View when none has one,
        // and that view is clicked instead.
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setClass points the given intent at the screen, so callers may pass an empty Intent or
        // one recorded from a router; setup takes the activity through create to resumed and
        // visible.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen))
                .setup().get();
    }

    @Test
    public void messageCentreOpensOnInteractionsAndMarksThemAllRead() throws Exception {
        MyMessageActivity activity = open(MyMessageActivity.class, new Intent());
        assertNotNull(await(activity, TextView.class, "有人回复了您的帖子"));
        assertNotNull(await(activity, TextView.class, "有人赞了您的帖子"));
        // Category 6 starts with one unread entry; marking all read clears categories 3 and 6 but
        // leaves the two in category 0, so the button covers only the interaction categories.
        assertEquals(1, MessageCountManager.getInstance().getUnreadCount(6));

        await(activity, TextView.class, "标记为已读").performClick();
        ServerRule.await(() -> MessageCountManager.getInstance().getUnreadCount(6) == 0);
        assertEquals(0, MessageCountManager.getInstance().getUnreadCount(3));
        assertEquals(0, MessageCountManager.getInstance().getUnreadCount(6));
        assertEquals(2, MessageCountManager.getInstance().getUnreadCount(0));
    }

    @Test
    public void aFailedMessageLoadShowsTheErrorWithNoLoadingLeftUp() throws Exception {
        // Stopping the server before the screen opens makes its first load fail; the test then
        // expects the error text and no loading dialog left showing.
        app.server.stop();
        MyMessageActivity activity = open(MyMessageActivity.class, new Intent());
        assertNotNull(await(activity, TextView.class, "加载失败，点击重试"));
        assertTrue(activity.loadingDialog == null || !activity.loadingDialog.isShowing());
    }

    @Test
    public void interactionsShowTheLikesCountAboveTheListAndOpenTheLikeList() throws Exception {
        MyMessageActivity activity = open(MyMessageActivity.class, new Intent());
        TextView likes = await(activity, TextView.class, "赞 (1)");
        TextView firstRow = await(activity, TextView.class, "有人赞了您的帖子");
        int[] header = new int[2];
        int[] row = new int[2];
        likes.getLocationInWindow(header);
        firstRow.getLocationInWindow(row);
        // The row's top must lie below the header's bottom (row y greater than header y plus
        // header height), so the likes count sits above the list, not over it.
        assertTrue(row[1] > header[1] + likes.getHeight());

        // shadowOf(activity) reads intents started by this activity, unlike the application-level
        // lookups elsewhere.
        tap(likes);
        assertEquals("com.ll.llgame.module.message.view.activity.MyLikeMsgActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void discountReportIsSentThenListedAndOpensItsDetail() throws Exception {
        // The game name passed in and the discount entered below both appear in the listed
        // report's text.
        ReportDiscountActivity form = open(ReportDiscountActivity.class, new Intent().putExtra("GMAE_NAME", "星河传说"));
        form.binding.appNameInput.setText("某某手游");
        form.binding.firstDiscountInput.setText("0.5");
        form.binding.contactWayInput.setText("13800000001");
        form.binding.sendButton.performClick();
        // Success is shown in a dialog, so the wait needs the latest dialog showing and holding
        // the success text.
        ServerRule.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "举报成功") != null);
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "举报成功"));

        MyReportActivity list = open(MyReportActivity.class, new Intent());
        tap(await(list, TextView.class, "星河传说 首充0.5 续充"));
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyReportDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent recorded from the row is launched to check that the name and contact
        // from the form came back from the server.
        MyReportDetailActivity shown = open(MyReportDetailActivity.class, detail);
        assertEquals("某某手游", shown.binding.appName.getText().toString());
        assertEquals("13800000001", shown.binding.phoneNum.getText().toString());
    }

    @Test
    public void followButtonFollowsAGameAndUnfollowsIt() throws Exception {
        FollowButton button = new FollowButton(RuntimeEnvironment.getApplication());
        button.setFavoriteData(new FollowButton.FollowData().setItemId(1001).setItemType(1));
        // The button shows the unfollowed label before any click; each click then flips the stored
        // state, and the label changes once the server answers.
        assertEquals("关注", button.getText().toString());
        button.performClick();
        ServerRule.await(() -> "已关注".contentEquals(button.getText()));
        assertTrue(FavoriteManager.getInstance().isFavorite(1001, 1));
        button.performClick();
        ServerRule.await(() -> "关注".contentEquals(button.getText()));
        assertEquals("关注", button.getText().toString());
    }

    @Test
    public void openServerReminderIsListedAndCancelledAfterConfirming() throws Exception {
        // The reminder is created through ServerRule.call before the screen opens, so the list has
        // server 70103 of game 101 to show.
        ServerRule.call("subscribeServer", OpenServerRequest.newBuilder().setGameId(101).setServerId(70103).build());

        OpenGameNotificationActivity activity = open(OpenGameNotificationActivity.class,
                new Intent().putExtra("INTENT_SERVER_TYPE", 1));
        assertNotNull(await(activity, TextView.class, "远征97服 每日10点开新服"));
        await(activity, TextView.class, "取消提醒").performClick();
        Intent confirm = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DialogActivity.class.getName(), confirm.getComponent().getClassName());
        // Only create is run on DialogActivity, which is enough here for its dialog to show; the
        // confirm button is then clicked inside that dialog.
        Robolectric.buildActivity(DialogActivity.class, confirm).create();
        ServerRule.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "确定").performClick();
        // After confirming, the row shows its cancelled label and RemindManager no longer reports
        // server 70103 as reminded.
        assertNotNull(await(activity, TextView.class, "已取消"));
        assertFalse(RemindManager.getInstance().isReminded(70103));
    }
}
