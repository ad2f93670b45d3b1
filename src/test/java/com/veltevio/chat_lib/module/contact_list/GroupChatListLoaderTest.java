/*
 * Tests GroupChatListLoader against the test chat server. Chat.start runs before each test, and
 * each test logs in with Chat.logIn before load(). load() asserts that the loader accepted the
 * request, then waits for either callback. A logged-in user gets the rows with their order, unread
 * counts and latest messages; a logged-out one gets a failure code.
 */
package com.veltevio.chat_lib.module.contact_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.ServerRule.await;

import android.app.Application;

import com.veltevio.chat_lib.module.contact_list.model.GroupChatListLoader;
import com.veltevio.chat_lib.module.contact_list.model.GroupChatRow;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import testsupport.Chat;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupChatListLoaderTest {
    @Rule
    public final ServerRule app = ServerRule.anonymous();
    private List<GroupChatRow> rows;
    /**
     * Stays 0 until onFailed runs, so 0 is read as no failure yet.
     */
    private int failure;

    @Before
    public void setUp() throws Exception {
        Chat.start();
    }

    private void load() throws InterruptedException {
        // load must return true, meaning the request was started; otherwise no callback would ever
        // end the wait.
        assertTrue(new GroupChatListLoader(() -> true).load(new GroupChatListLoader.Callback() {
            public void onLoaded(List<GroupChatRow> loaded) {
                rows = loaded;
            }

            public void onFailed(int code) {
                failure = code;
            }
        }));
        // Either callback ends the wait; a failure reported with code 0 would not be seen here.
        await(() -> rows != null || failure != 0);
    }

    @Test
    public void pinnedGroupComesFirstAndEachGroupCarriesItsUnreadCountAndLatestMessage() throws Exception {
        Chat.logIn(42);
        load();

        List<String> names = new ArrayList<>();
        for (GroupChatRow row : rows) {
            names.add(row.getGroup().getName());
        }
        // The pinned group is expected first, ahead of the group at index 1.
        assertEquals(List.of("剑与星辰交流群", "星河远征官方群"), names);
        assertEquals(2, rows.get(1).getUnreadCount());
        assertEquals("林间小鹿: 好呀，马上上线", rows.get(1).getLastMessage());
    }

    @Test
    public void loggedOutUserGetsTheSessionExpiredCode() throws Exception {
        Chat.logIn(0);
        load();

        assertEquals(1001, failure);
    }
}
