/*
 * Opens GroupChatSessionActivity for group team-104 in two ways: directly with all four extras,
 * and through ActivityRouter.jumpToGameChat with only the game id. Both must show the same title
 * and history. The first test then sends a typed text and expects the input cleared and the text
 * as the last row. The second feeds a received IM message and expects it to appear. Rows are read
 * through rows(), which lays the list out tall and reduces each child to 'sender|text'.
 */
package com.veltevio.chat_lib.module.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.ServerRule.await;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.databinding.ViewBaseChatItemBinding;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import router.ActivityRouter;
import server.AppServer;
import testsupport.Chat;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupChatSessionActivityTest {
    @Rule
    public final ServerRule app = ServerRule.inChat(42, Chat::startForApp);

    /** Each row of the list: its sender and its bubble's text. */
    private static List<String> rows(RecyclerView list) {
        // A 20000 px height lets RecyclerView create children for far more rows than a screen's
        // height would; with a short list, rows() would see only the visible ones.
        ServerRule.lay(list, 20000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each child is rebound with the item binding and turned by Chat.said into the
            // 'sender|text' form the assertions compare.
            rows.add(Chat.said(ViewBaseChatItemBinding.bind(list.getChildAt(i))));
        }
        return rows;
    }

    @Test
    public void enteringAGroupShowsItsHistoryAndASentTextJoinsTheList() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupChatSessionActivity.class)
                .putExtra("GROUP_CHAT_GAME_ID", 104L).putExtra("GROUP_CHAT_OUR_SESSION_ID", 5004L)
                .putExtra("GROUP_CHAT_NIM_SESSION_ID", "team-104").putExtra("GROUP_CHAT_NAME", "剑与星辰交流群");
        GroupChatSessionActivity activity = Robolectric.buildActivity(GroupChatSessionActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.message_list_view);
        // The adapter and its history arrive after setup() returns, so the test waits for at least
        // one row.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals("剑与星辰交流群", activity.binding.chatSessionTitle.getText().toString());
        assertTrue(rows(list).contains("雪落无声|新服今晚开，大家冲鸭"));
        // Counted before sending so the await below can detect the added row.
        int shown = list.getAdapter().getItemCount();

        TextView input = activity.findViewById(R.id.chat_message_edit);
        input.setText("大家好，今晚一起开荒");
        activity.findViewById(R.id.chat_message_send_button).performClick();
        await(() -> list.getAdapter().getItemCount() > shown);

        // Sending must also empty the input field.
        assertEquals("", input.getText().toString());
        List<String> after = rows(list);
        // Only the ending is compared, because the sender part comes from the signed-in user and
        // is not fixed by this test.
        assertTrue(after.get(after.size() - 1).endsWith("|大家好，今晚一起开荒"));
    }

    @Test
    public void openingTheChatByItsGameEntersTheGroupShowsItsHistoryAndHearsNewMessages() throws Exception {
        // As a game's page and the wallet open it: by the game alone, with no IM id yet.
        ActivityRouter.jumpToGameChat(104L, "", "", 0L);
        // Robolectric records the intent that jumpToGameChat starts instead of launching it, so
        // the test builds the activity from that intent, with only the game id filled in.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        GroupChatSessionActivity activity = Robolectric.buildActivity(GroupChatSessionActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.message_list_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals("剑与星辰交流群", activity.binding.chatSessionTitle.getText().toString());
        assertTrue(rows(list).contains("雪落无声|新服今晚开，大家冲鸭"));

        // A member's text in team-104, received while the screen is open, must reach the list
        // without reopening it.
        NIMClient.getService(MsgService.class).receive(new IMMessage("team-104", SessionTypeEnum.Team, MsgTypeEnum.text,
                "u_xue", "今晚八点见", null, System.currentTimeMillis()));
        // rows() re-lays the list on each poll, so a newly bound row is found as soon as it
        // exists.
        await(() -> rows(list).contains("雪落无声|今晚八点见"));
        assertTrue(rows(list).contains("雪落无声|今晚八点见"));
    }
}
