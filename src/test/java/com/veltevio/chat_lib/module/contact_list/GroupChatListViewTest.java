/*
 * Tests the chat-tab group list view. rows() asks GroupChatListView to refresh from the server and
 * lets main-looper work run. It then lays out the list and encodes each row as
 * "name|message|unread". The test reads the list, receives a new message in team-104 and expects
 * that group's row updated with one more unread. Tapping the row must start
 * GroupChatSessionActivity with the group's ids, and the red-package entrance must open
 * RedPackageListActivity.
 */
package com.veltevio.chat_lib.module.contact_list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.veltevio.chat_lib.databinding.HolderGroupChatListItemBinding;
import com.veltevio.chat_lib.databinding.ViewGroupChatListBinding;
import com.veltevio.chat_lib.module.contact_list.view.GroupChatListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupChatListViewTest {
    @Rule
    public final ServerRule app = ServerRule.inChat(42);

    private static List<String> rows(GroupChatListView view) throws InterruptedException {
        RecyclerView list = ViewGroupChatListBinding.bind(view.getChildAt(0)).groupChatList;
        view.refreshFromServer();
        // 50 rounds of a 10 ms sleep plus idle give about 500 ms for background results to be
        // posted and run on the main looper.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Width is fixed at 1080 and height left open; layout then gives 4000 px so every row gets
        // a child view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            HolderGroupChatListItemBinding row = HolderGroupChatListItemBinding.bind(list.getChildAt(i));
            rows.add(row.groupName.getText() + "|" + row.groupMessage.getText() + "|"
                    + (row.unreadCount.getVisibility() == View.VISIBLE ? row.unreadCount.getText() : "0"));
        }
        return rows;
    }

    @Test
    public void theChatTabListsTheGroupsWithAMembersNewMessageCountedUnreadAndATapEntersTheGroupOrTheWallet() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GroupChatListView view = new GroupChatListView(activity);
        activity.setContentView(view);
        List<String> before = rows(view);
        assertEquals("星河远征官方群", before.get(1).split("\\|")[0]);
        // The baseline is read first, so the check below holds whatever count the server starts
        // with.
        int unread = Integer.parseInt(before.get(0).split("\\|")[2]);

        // The message arrives from u_xue; the row is expected to show the sender's nickname before
        // the text.
        NIMClient.getService(MsgService.class).receive(new IMMessage("team-104", SessionTypeEnum.Team, MsgTypeEnum.text,
                "u_xue", "今晚八点见", null, System.currentTimeMillis()));
        List<String> after = rows(view);
        // One new message from a member raises the count by exactly one, and the group stays at
        // the top.
        assertEquals("剑与星辰交流群|雪落无声: 今晚八点见|" + (unread + 1), after.get(0));

        RecyclerView list = ViewGroupChatListBinding.bind(view.getChildAt(0)).groupChatList;
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.veltevio.chat_lib.module.main.view.GroupChatSessionActivity", opened.getComponent().getClassName());
        assertEquals("team-104", opened.getStringExtra("GROUP_CHAT_NIM_SESSION_ID"));
        // Both ids are passed: the NIM session id as a string and the group's own session id as a
        // long.
        assertEquals(5004L, opened.getLongExtra("GROUP_CHAT_OUR_SESSION_ID", 0));

        // "My red packages" above the list opens the wallet.
        ViewGroupChatListBinding.bind(view.getChildAt(0)).redPackageEntrance.performClick();
        assertEquals("com.veltevio.chat_lib.module.red_package.view.RedPackageListActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
