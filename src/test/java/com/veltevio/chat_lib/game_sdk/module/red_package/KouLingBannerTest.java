/*
 * Robolectric tests for the password red-packet banner. setUp puts a KouLingScrollBannerView in an
 * Activity, binds it to "team-101" and records in `sent` every text the banner hands to its send
 * callback. showPassword loads one item so the banner is visible. The first two tests claim
 * through sendRedPacket, then wait for the result: a dialog in chat mode, or a
 * KouLingRedPackageResultView added to the activity content in SDK mode. The chat-mode test also
 * reads the record note back through history(). The last test checks that TimeCountDownView
 * reports only the end set by its latest call.
 */
package com.veltevio.chat_lib.game_sdk.module.red_package;

import static com.veltevio.chat_lib.module.red_package.RedPackagePopUpTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.game_sdk.module.red_package.view.KouLingRedPackageResultView;
import com.veltevio.chat_lib.game_sdk.module.red_package.view.KouLingScrollBannerView;
import com.veltevio.chat_lib.ui.view.TimeCountDownView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import attachment.KouLingRecordAttachment;
import j7.AppConfig;
import scrollitem.KouLingRedPackageItem;
import scrollitem.RedPackageScrollItem;
import testsupport.ServerRule;
import util.Clock;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KouLingBannerTest {
    @Rule
    public final ServerRule app = ServerRule.inChat(42);
    private Activity activity;
    private KouLingScrollBannerView banner;
    /**
     * Filled by the callback given to banner.setup, so the quick-reply check can read what the
     * banner sent as chat text.
     */
    private final List<String> sent = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        banner = new KouLingScrollBannerView(activity, null);
        activity.setContentView(banner);
        // The session id here must match the one history() queries, or the claim note would not be
        // found.
        banner.setup("team-101", text -> sent.add(text));
    }

    @After
    public void tearDown() {
        // The SDK-mode test switches this flag on through the same getInstance() accessor, so it
        // is switched back off after every test.
        AppConfig.getInstance().setSdkMode(false);
    }

    /** The group's password red packet on the banner, as the chat screen puts it there. */
    private void showPassword(int viewType) {
        // The view type picks the banner variant: the chat test passes TYPE_APP_KOU_LING and the
        // in-game test passes TYPE_SDK_KOU_LING.
        KouLingRedPackageItem item = new KouLingRedPackageItem(viewType);
        item.setRedPacketId(71);
        item.setKouLing("星河启航");
        ArrayList<RedPackageScrollItem> items = new ArrayList<>();
        items.add(item);
        banner.setData(items);
        // Precondition for both claim tests: a non-empty list shows the banner, so the later GONE
        // check proves that the claim removed it.
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    private List<IMMessage> history() {
        List<IMMessage> found = new ArrayList<>();
        // Queries custom-type messages of team-101 from time 0, up to 100 of them, in the
        // QUERY_NEW direction.
        NIMClient.getService(MsgService.class).pullMessageHistoryExType(
                MessageBuilder.createEmptyMessage("team-101", SessionTypeEnum.Team, 0), 0, 100,
                QueryDirectionEnum.QUERY_NEW, new MsgTypeEnum[] {MsgTypeEnum.custom}, true, false)
                .setCallback(new com.netease.nimlib.sdk.RequestCallbackWrapper<List<IMMessage>>() {
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        found.addAll(result);
                    }
                });
        // Returned right after setCallback, so callers see only what the callback has already
        // added.
        return found;
    }

    @Test
    public void sendingTheBannersPasswordClaimsItShowsTheResultNotesItInTheChatAndTakesItOffTheBanner() throws Exception {
        showPassword(RedPackageScrollItem.TYPE_APP_KOU_LING);
        // Kept so the wait below can tell a newly opened result dialog from any earlier one.
        Dialog before = ShadowDialog.getLatestDialog();
        banner.sendRedPacket(101, 0, "星河远征官方群", "星河启航");
        // Waits until a new dialog exists and its gain text is non-empty, because the amount is
        // filled in only after the claim completes.
        await(() -> ShadowDialog.getLatestDialog() != before && ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.red_package_gain)).getText().length() > 0);

        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("恭喜你获得口令红包", ((TextView) result.findViewById(R.id.red_package_result_title)).getText().toString());
        assertEquals("￥2.00", ((TextView) result.findViewById(R.id.red_package_gain)).getText().toString());
        assertEquals("星河启航", ((TextView) result.findViewById(R.id.red_package_kou_ling)).getText().toString());
        // The banner held only this one item, so taking it off leaves the banner hidden.
        assertEquals(View.GONE, banner.getVisibility());
        // Each history() call runs a fresh query; the last message returned is taken as the record
        // note that the claim added.
        IMMessage note = history().get(history().size() - 1);
        assertEquals(2000, note.getSubtype());
        assertEquals("你已领取了一个口令红包", ((KouLingRecordAttachment) note.getAttachment()).content());

        // A quick reply goes into the chat as the user's text.
        ((ViewGroup) result.findViewById(R.id.reply_content_flow_layout)).getChildAt(1).performClick();
        assertEquals(List.of("谢谢官方"), sent);
    }

    @Test
    public void inTheGameTheResultShowsOverTheScreenUntilClosed() throws Exception {
        // With SDK mode on, the result is expected as a view on top of the activity content, not
        // as a dialog.
        AppConfig.getInstance().setSdkMode(true);
        showPassword(RedPackageScrollItem.TYPE_SDK_KOU_LING);
        ViewGroup content = activity.findViewById(android.R.id.content);
        banner.sendRedPacket(101, 0, "星河远征官方群", "星河启航");
        // The result view must be the content's last (topmost) child and visible before its texts
        // are read.
        await(() -> content.getChildAt(content.getChildCount() - 1) instanceof KouLingRedPackageResultView
                && content.getChildAt(content.getChildCount() - 1).getVisibility() == View.VISIBLE);

        KouLingRedPackageResultView view = (KouLingRedPackageResultView) content.getChildAt(content.getChildCount() - 1);
        assertEquals("恭喜你获得口令红包", view.getBinding().redPackageResultTitle.getText().toString());
        assertEquals("￥2.00", view.getBinding().redPackageGain.getText().toString());
        view.getBinding().redPackageClose.performClick();
        // Closing detaches the view from the content, so it no longer has a parent.
        assertTrue(view.getParent() == null);
    }

    @Test
    public void aCountdownShownAgainReportsOnlyItsNewEnd() {
        TimeCountDownView countDown = new TimeCountDownView(activity, Robolectric.buildAttributeSet().build());
        List<Integer> finished = new ArrayList<>();
        long now = Clock.now();
        countDown.showCountDown(now + 60_000, 5, finished::add);
        // The second call replaces the first: its end at now+120s is later than the first end at
        // now+60s.
        countDown.showCountDown(now + 120_000, 6, finished::add);
        // Three minutes pass both ends (60 s and 120 s), yet the check expects only [6], so the
        // first countdown's end must not be reported.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertEquals(List.of(6), finished);
    }
}
