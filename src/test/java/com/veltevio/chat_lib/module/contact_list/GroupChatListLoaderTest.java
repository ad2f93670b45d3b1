package com.veltevio.chat_lib.module.contact_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.veltevio.chat_lib.module.contact_list.model.GroupChatListLoader;
import com.veltevio.chat_lib.module.contact_list.model.GroupChatRow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import hi.AppContext;
import j7.AccountCenter;
import request.NetworkExecutor;
import server.AppServer;
import server.ServerState;
import uikit.NimUIKit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupChatListLoaderTest {
    private AppServer server;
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

    /** Starts the chat library and the server stand-in it talks to. */
    public static AppServer startChat() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        NimUIKit.init(RuntimeEnvironment.getApplication());
        AppServer server = AppServer.start(0, ServerState.DEFAULT_DATA_FILE);
        NetworkExecutor.setServerUrl(server.url());
        return server;
    }

    @Before
    public void setUp() throws Exception {
        server = startChat();
    }

    @After
    public void tearDown() {
        server.stop();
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
        for (int i = 0; i < 500 && rows == null && failure == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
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
