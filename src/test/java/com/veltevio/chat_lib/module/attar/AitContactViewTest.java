/*
 * Tests the "@" member picker of the team chat input. setUp initialises AppContext and NimUIKit
 * with the test application. panel() inflates the bottom input layout into a fresh Activity and
 * attaches a BottomPanelPresenter for team-101; typing "@" then opens the picker dialog. texts()
 * lays out the dialog's window and reads each visible row, so results depend on layout, not just
 * adapter data. The owner test swaps NIMClient's current account by reflection and restores it
 * afterwards.
 */
package com.veltevio.chat_lib.module.attar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.ServerRule.lay;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.databinding.ChatMessageActivityBottomLayoutBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import hi.AppContext;
import q4.ChatSessionConfig;
import uikit.NimUIKit;
import z6.BottomPanelPresenter;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AitContactViewTest {

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        NimUIKit.init(RuntimeEnvironment.getApplication());
    }

    /** The rows of a list as the picker's popup lays it out on a 1080x1920 screen. */
    private static List<String> texts(RecyclerView list) {
        // Layout starts from the root, because a RecyclerView creates child rows only when the
        // window around it has been measured and laid out.
        View window = list.getRootView();
        lay(window, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Section headers are plain TextViews; member rows hold tv_account_name; an empty
            // search shows a row with tv_ait_search_no_data instead.
            TextView name = row instanceof TextView ? (TextView) row : row.findViewById(R.id.tv_account_name);
            // If a row has neither id, name stays null and the getText call fails.
            name = name != null ? name : row.findViewById(R.id.tv_ait_search_no_data);
            rows.add(name.getText().toString());
        }
        return rows;
    }

    /** The chat's input panel in team-101; its picker opens when "@" is typed. */
    private static ChatMessageActivityBottomLayoutBinding panel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ChatMessageActivityBottomLayoutBinding panel =
                ChatMessageActivityBottomLayoutBinding.bind(
                LayoutInflater.from(activity).inflate(R.layout.chat_message_activity_bottom_layout, null));
        activity.setContentView(panel.getRoot());
        ChatSessionConfig config = new ChatSessionConfig(activity, "team-101", 5001, 101, "星河远征官方群",
                SessionTypeEnum.Team, text -> true);
        // The presenter is not kept; it works by hooking itself to the panel's views.
        new BottomPanelPresenter(config, panel.getRoot());
        return panel;
    }

    @Test
    public void typingAtListsTheMembersFromAToZAndSearchPicksOneIntoTheInput() {
        ChatMessageActivityBottomLayoutBinding panel = panel();
        panel.chatMessageEdit.setText("一起来 ");
        // Appended separately after setText so the input sees "@" typed at the end of existing
        // text.
        panel.chatMessageEdit.getText().append("@");
        // Runs work posted to the main looper, such as opening the picker dialog.
        shadowOf(Looper.getMainLooper()).idle();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView members = picker.findViewById(R.id.rv_account_list);
        // The expected list puts a letter header before each group of names.
        assertEquals(List.of("L", "林间小鹿", "X", "星河客服", "Z", "子龙"), texts(members));

        ((EditText) picker.findViewById(R.id.ait_search_input_edit)).setText("无此人");
        shadowOf(Looper.getMainLooper()).idle();
        // A query with no match yields a single no-data row that quotes the query.
        assertEquals(List.of("没有找到“无此人”相关的群成员"), texts(picker.findViewById(R.id.rv_search_account_list)));

        ((EditText) picker.findViewById(R.id.ait_search_input_edit)).setText("zi");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView found = picker.findViewById(R.id.rv_search_account_list);
        // The query "zi" is expected to leave one row.
        assertEquals(List.of("子龙"), texts(found));
        found.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The chosen name is inserted after the typed "@" with a trailing space, and the text
        // before it stays.
        assertEquals("一起来 @子龙 ", panel.chatMessageEdit.getText().toString());
    }

    @Test
    public void theGroupsOwnerIsOfferedAllMembersFirst() throws Exception {
        // The field is read through reflection so the test can put back whatever account was
        // current before.
        Field current = NIMClient.class.getDeclaredField("currentAccount");
        current.setAccessible(true);
        Object before = current.get(null);
        // Signs in as the account expected to own the group, which is what adds the whole-group
        // entry.
        NIMClient.signIn(new NimUserInfo("u_gm", "星河客服", null, null));
        try {
            ChatMessageActivityBottomLayoutBinding panel = panel();
            panel.chatMessageEdit.setText("@");
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView members = ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.rv_account_list);
            // The whole-group entry comes before the letter headers and members.
            assertEquals(List.of("所有人", "L", "林间小鹿", "X", "星河客服", "Z", "子龙"), texts(members));
            members.getChildAt(0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("@所有人 ", panel.chatMessageEdit.getText().toString());
        } finally {
            // Restored in finally so a failed assertion cannot leave later tests signed in as this
            // account.
            current.set(null, before);
        }
    }
}
