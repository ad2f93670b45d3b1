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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import j7.AccountCenter;
import uikit.NimUIKit;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupChatListLoaderTest {
    @Rule
    public final ServerRule app = ServerRule.anonymous();
    private List<GroupChatRow> rows;
    private int failure;

    /** Tells the chat library who is logged in (no key when uin is 0). */
    public static void logIn(long uin) {
        AccountCenter.get().bind(new AccountCenter.Account() {
            public long uin() {
                return uin;
            }

            public String loginKey() {
                return uin == 0 ? null : "key-" + uin;
            }

            public String weChatNickName() {
                return null;
            }

            public String nickName() {
                return null;
            }
        }, "service", "remind", id -> { });
    }

    /** Starts the chat library; the test's ServerRule has started the server stand-in it talks to. */
    public static void startChat() {
        NimUIKit.init(RuntimeEnvironment.getApplication());
    }

    @Before
    public void setUp() throws Exception {
        startChat();
    }

    private void load() throws InterruptedException {
        assertTrue(new GroupChatListLoader(() -> true).load(new GroupChatListLoader.Callback() {
            public void onLoaded(List<GroupChatRow> loaded) {
                rows = loaded;
            }

            public void onFailed(int code) {
                failure = code;
            }
        }));
        await(() -> rows != null || failure != 0);
    }

    @Test
    public void pinnedGroupComesFirstAndEachGroupCarriesItsUnreadCountAndLatestMessage() throws Exception {
        logIn(42);
        load();

        List<String> names = new ArrayList<>();
        for (GroupChatRow row : rows) {
            names.add(row.getGroup().getName());
        }
        assertEquals(List.of("剑与星辰交流群", "星河远征官方群"), names);
        assertEquals(2, rows.get(1).getUnreadCount());
        assertEquals("林间小鹿: 好呀，马上上线", rows.get(1).getLastMessage());
    }

    @Test
    public void loggedOutUserGetsTheSessionExpiredCode() throws Exception {
        logIn(0);
        load();

        assertEquals(1001, failure);
    }
}
