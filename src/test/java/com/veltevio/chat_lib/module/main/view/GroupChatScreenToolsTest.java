/*
 * Drives one GroupChatSessionActivity for group team-101 under Robolectric and checks four things:
 * the red-package banner's countdown and remind sheet, the notice dialog, the customer-service
 * link, and how a message received while the screen is open reaches both the list and the chat
 * tab's loader. setUp builds the screen from intent extras before each test and clears the
 * activities it started while opening. tearDown walks the same controller through pause, stop and
 * destroy and dismisses DialogHelper's dialog, so no screen or dialog carries into the next test.
 * Dialog text is read through shownDialogs. Waiting goes through RedPackagePopUpTest.await, which
 * advances the main looper in steps until a condition holds.
 */
package com.veltevio.chat_lib.module.main.view;

import static com.veltevio.chat_lib.module.red_package.RedPackagePopUpTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.ServerRule.joined;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.module.contact_list.model.GroupChatListLoader;
import com.veltevio.chat_lib.module.contact_list.model.GroupChatRow;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import dialog.DialogHelper;
import testsupport.Chat;
import testsupport.ServerRule;

/** The group chat screen's live messages, banner, remind, notice and customer service, for the signed-in seed user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupChatScreenToolsTest {
    @Rule
    public final ServerRule app = ServerRule.signedIn();
    /**
     * Kept so tearDown can drive the very activity the test used through the rest of its
     * lifecycle.
     */
    private ActivityController<GroupChatSessionActivity> controller;
    private GroupChatSessionActivity activity;

    @Before
    public void setUp() throws Exception {
        // Called before the activity is built, because setup() below creates, starts and resumes
        // the screen at once.
        Chat.startForApp();
        // The IM session id team-101 must match the session of the message the third test
        // receives, or that message would belong to another conversation and never reach this
        // list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupChatSessionActivity.class)
                .putExtra("GROUP_CHAT_GAME_ID", 101L).putExtra("GROUP_CHAT_OUR_SESSION_ID", 5001L)
                .putExtra("GROUP_CHAT_NIM_SESSION_ID", "team-101").putExtra("GROUP_CHAT_NAME", "星河远征官方群");
        // setup() runs create, start and resume, so the screen has laid out and begun loading
        // before any test body runs.
        controller = Robolectric.buildActivity(GroupChatSessionActivity.class, intent).setup();
        activity = controller.get();
        // Intents the screen fired while opening are dropped, so getNextStartedActivity in the
        // customer-service test returns the page opened by the click and nothing earlier.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        // Leaving the screen stops its list from taking the group's later messages.
        controller.pause().stop().destroy();
        // Closes DialogHelper's dialog, if one is up, so a remind sheet or notice from one test
        // cannot satisfy a shownDialogs check in the next.
        DialogHelper.dismiss();
    }

    /**
     * Concatenates the joined text of every dialog ShadowDialog has recorded that is still
     * showing; dismissed ones are skipped, so a match means the text is on screen now.
     */
    private static String shownDialogs() {
        StringBuilder out = new StringBuilder();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                out.append(joined(dialog.getWindow().getDecorView()));
            }
        }
        return out.toString();
    }

    @Test
    public void theBannerCountsDownItsRemindJoinsAndShowsTheNoticeAndTheCountdownGoesWhenItEnds() throws Exception {
        // The countdown view appears only once the banner data has arrived, so the test waits for
        // it to exist before reading it.
        await(() -> activity.findViewById(R.id.red_package_time_count_down) != null);
        String countDown = joined(activity.findViewById(R.id.red_package_time_count_down));
        // The pattern fixes the '|'-separated pieces and two-digit minute and second fields, but
        // not their values, since the time left depends on when the test runs.
        assertTrue(countDown, countDown.matches("红包将于\\|\\d\\d\\|分\\|\\d\\d\\|秒 开抢\\|"));

        TextView remind = activity.findViewById(R.id.red_package_notify);
        assertEquals("提醒我", remind.getText().toString());
        remind.performClick();
        // Both the confirmation text and the activity title must appear in some showing dialog
        // before the sheet is looked up.
        await(() -> shownDialogs().contains("已设置提醒") && shownDialogs().contains("周末红包雨"));
        // WeChat is not bound: the remind offers binding it.
        Dialog sheet = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.red_package_remind_button) != null).findFirst().get();
        // The sheet is chosen as the showing dialog that holds the remind button, not simply the
        // latest dialog, so another dialog on top cannot be picked by mistake.
        sheet.findViewById(R.id.red_package_remind_button).performClick();
        // Binding asks WeChat, which is not installed here.
        assertEquals(activity.getString(R.string.gp_game_webview_no_wx_tips), ShadowToast.getTextOfLatestToast());

        // Half an hour later the red packages open: the countdown leaves the banner, the password stays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        // findViewById returning null means the countdown view was removed from the hierarchy, not
        // merely hidden.
        assertNull(activity.findViewById(R.id.red_package_time_count_down));
        String banner = joined(activity.binding.redPackageScrollBanner);
        // The failure message appends the banner's visibility, so a failing run shows whether the
        // text was missing or the banner was hidden.
        assertTrue(banner + activity.binding.redPackageScrollBanner.getVisibility(), banner.contains("星河启航"));
    }

    @Test
    public void theNoticeButtonShowsTheGroupsNoticeAndCustomerServiceOpensItsPage() throws Exception {
        // One await checks the notice's title, body and link text in order, as a single joined
        // string.
        activity.binding.chatMessageNotice.performClick();
        await(() -> shownDialogs().contains("群公告|周末红包雨|每周六晚8点群内发放官方红包，记得准时来抢。|查看活动详情"));

        activity.binding.chatContactService.performClick();
        // This is the first activity started after the click, because setUp cleared the ones
        // started while opening.
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.ll.llgame.view.activity.SimpleWebViewActivity", page.getComponent().getClassName());
        // Only the URL's ending is checked, leaving its host to configuration.
        assertTrue(page.getStringExtra("webview_url").endsWith("account/service.html"));
    }

    @Test
    public void aMembersMessageWhileTheGroupIsOpenJoinsItsListAndIsNotCountedUnread() throws Exception {
        RecyclerView list = activity.findViewById(R.id.message_list_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Counted after the history has loaded, so the await below can look for exactly one more
        // row.
        int shown = list.getAdapter().getItemCount();
        IMMessage message = new IMMessage("team-101", SessionTypeEnum.Team, MsgTypeEnum.text,
                "u_lin", "红包雨快开始了", null, System.currentTimeMillis());
        // receive hands the IM service a text from member u_lin in team-101, the session this
        // screen shows.
        NIMClient.getService(MsgService.class).receive(message);
        // The condition is equality, so if the message were added twice the count would skip past
        // shown + 1 and the wait would fail.
        await(() -> list.getAdapter().getItemCount() == shown + 1);

        // The chat tab's list, loaded now, shows it as the group's latest message with nothing unread.
        List<GroupChatRow> rows = new ArrayList<>();
        // onFailed does nothing, so a failed load shows up as the await below never being met.
        new GroupChatListLoader(() -> true).load(new GroupChatListLoader.Callback() {
            public void onLoaded(List<GroupChatRow> loaded) {
                rows.addAll(loaded);
            }

            public void onFailed(int code) {
            }
        });
        // The callback may arrive after load returns, so the test waits for rows to fill.
        await(() -> !rows.isEmpty());
        // get() throws if team-101 is not among the loaded rows.
        GroupChatRow group = rows.stream().filter(r -> r.getGroup().getNimId().equals("team-101")).findFirst().get();
        // The IM's store lives on through later tests: the group's history goes back as it was.
        NIMClient.getService(MsgService.class).deleteChattingHistory(message, false);
        // The row was captured before the deletion above, so it still carries the message: the
        // sender's display name, the text, and 0 unread because the message arrived while the
        // group was open.
        assertEquals("林间小鹿: 红包雨快开始了|0", group.getLastMessage() + "|" + group.getUnreadCount());
    }
}
