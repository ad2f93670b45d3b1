/*
 * Sends team text through the chat library that ServerRule.inChat starts with uin 7 logged in. One
 * callback records either the event or the failed holder with its code, and each test waits until
 * one of them arrives.
 */
package v6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import t6.MessageCallback;
import w6.MessageEvent;
import w6.MessageHolder;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageSenderTest {
    @Rule
    public final ServerRule app = ServerRule.inChat(7);
    private MessageEvent event;
    private MessageHolder failed;
    private int failedCode;

    private final MessageCallback callback = new MessageCallback() {
        public void onMessageReceived(IMMessage msg) {
        }

        public void onMessageSent(MessageHolder holder, int code) {
            failed = holder;
            failedCode = code;
        }

        public void onMessageSendStatus(IMMessage msg, int code, int desc) {
        }

        public void onMessageEvent(MessageEvent e) {
            event = e;
        }
    };

    /**
     * Stops on either field, so a failed send does not make the wait run its full five seconds.
     */
    private void await() throws InterruptedException {
        ServerRule.await(() -> event != null || failed != null);
    }

    /**
     * Finds the team's entry among the recent contacts and returns its last message, or null when
     * the team has none.
     */
    private IMMessage latestIn(String team) {
        for (RecentContact c : NIMClient.getService(MsgService.class).queryRecentContactsBlock()) {
            if (c.getContactId().equals(team)) {
                return c.getLastMessage();
            }
        }
        return null;
    }

    @Test
    public void theDaysFirstMessageLandsInTheTeamAndEarnsActiveValueTheSecondEarnsNone() throws Exception {
        MessageSender.get().sendText(5004, "team-104", "大家好", callback);
        await();

        // The first message of the day comes back with code 5 and sent status, and it is the very
        // object listed as the team's latest message.
        assertEquals(5, event.getCode());
        assertEquals(MsgStatusEnum.success, event.getMessage().getStatus());
        assertSame(event.getMessage(), latestIn("team-104"));

        // Cleared so the wait below stops on the second send's event, not the first's. A repeat on
        // the same day gets code 0.
        event = null;
        MessageSender.get().sendText(5004, "team-104", "再来一条", callback);
        await();
        assertEquals(0, event.getCode());
    }

    @Test
    public void aMessageToAGroupTheUserIsNotInIsKeptToSendAgain() throws Exception {
        MessageSender.get().sendText(5008, "team-108", "有人吗", callback);
        await();

        // Sending to a team the user is not in gives no event and code 1007, and the sender keeps
        // the holder, found by its message, to send again.
        assertNull(event);
        assertEquals(1007, failedCode);
        assertNotNull(MessageSender.get().failedHolder(failed.getNimMessage()));
    }
}
