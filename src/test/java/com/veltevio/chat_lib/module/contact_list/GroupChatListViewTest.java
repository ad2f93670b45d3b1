package com.veltevio.chat_lib.module.contact_list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.veltevio.chat_lib.databinding.HolderGroupChatListItemBinding;
import com.veltevio.chat_lib.databinding.ViewGroupChatListBinding;
import com.veltevio.chat_lib.module.contact_list.view.GroupChatListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupChatListViewTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = GroupChatListLoaderTest.startChat();
        GroupChatListLoaderTest.logIn(42);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theChatTabListsTheGroupsWithUnreadCountsAndATapEntersTheGroup() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GroupChatListView view = new GroupChatListView(activity);
        activity.setContentView(view);
        RecyclerView list = ViewGroupChatListBinding.bind(view.getChildAt(0)).groupChatList;

        view.refreshFromServer();
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            HolderGroupChatListItemBinding row = HolderGroupChatListItemBinding.bind(list.getChildAt(i));
            rows.add(row.groupName.getText() + "|" + row.groupMessage.getText() + "|"
                    + (row.unreadCount.getVisibility() == View.VISIBLE ? row.unreadCount.getText() : ""));
        }
        assertEquals(List.of("剑与星辰交流群|雪落无声: 新服今晚开，大家冲鸭|1",
                "星河远征官方群|林间小鹿: 好呀，马上上线|2"), rows);

        list.getChildAt(1).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.veltevio.chat_lib.module.main.view.GroupChatSessionActivity", opened.getComponent().getClassName());
        assertEquals("team-101", opened.getStringExtra("GROUP_CHAT_NIM_SESSION_ID"));
        assertEquals(5001L, opened.getLongExtra("GROUP_CHAT_OUR_SESSION_ID", 0));
    }
}
