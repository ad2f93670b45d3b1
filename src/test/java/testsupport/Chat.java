package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.veltevio.chat_lib.AppChatStartKt;
import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.databinding.ViewBaseChatItemBinding;
import com.veltevio.chat_lib.module.main.view.panel.MessageListPanelEx;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import j7.AccountCenter;
import message.MessageCache;
import q4.ChatSessionConfig;
import uikit.NimUIKit;

/** The chat library's set-up the chat tests share: its start, who is logged in, a group's history and message list. */
public final class Chat {
    private Chat() {
    }

    /** Starts the chat library; the test's ServerRule has started the server stand-in it talks to. */
    public static void start() {
        NimUIKit.init(RuntimeEnvironment.getApplication());
    }

    /** Starts the chat library as the app does: its message rows and the app's pages the chat opens. */
    public static void startForApp() {
        start();
        AppChatStartKt.startForApp(NimUIKit.INSTANCE, RuntimeEnvironment.getApplication());
    }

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

    /**
     * Saves to the group's history one message of each of the library's own kinds: a picture, an
     * official red package, a user's red package, a password record, a reservation (8 March 20:00)
     * and a shared account with extra and platform; the messages in that order, a minute apart.
     */
    public static List<IMMessage> saveOneOfEachKind(String team, String extra, int platform) {
        Calendar reservation = Calendar.getInstance();
        reservation.set(2026, Calendar.MARCH, 8, 20, 0, 0);
        String[] attachments = {
            "{\"type\": 1, \"data\": {\"url\": \"http://127.0.0.1:1/p.png\", \"width\": 300, \"height\": 200}}",
            "{\"type\": 2, \"data\": {\"id\": 9001, \"title\": \"开服庆典红包\", \"gameId\": 101}}",
            "{\"type\": 3, \"data\": {\"id\": 9003, \"redPackageType\": 3, \"userName\": \"赵子龙\", \"userDesc\": \"发了一个至臻红包\","
                + " \"wish\": \"开服快乐\", \"gameId\": 101}}",
            "{\"type\": 4, \"data\": {\"bannerId\": 71, \"kouLing\": \"星河启航\", \"resultText\": \"你已领取了一个口令红包\"}}",
            "{\"type\": 5, \"data\": {\"time\": " + reservation.getTimeInMillis() + ", \"template\": \"红包将于%s月%s日%s开抢\"}}",
            "{\"type\": 6, \"data\": {\"accountId\": 7, \"gameName\": \"星河远征\", \"consume\": 123450, \"price\": 88800,"
                + " \"title\": \"满级账号\", \"extra\": \"" + extra + "\", \"platform\": " + platform + "}}",
        };
        long now = System.currentTimeMillis();
        List<IMMessage> saved = new ArrayList<>();
        for (int i = 0; i < attachments.length; i++) {
            IMMessage message = new IMMessage(team, SessionTypeEnum.Team, MsgTypeEnum.custom, "u_gm", "", attachments[i],
                    now - (attachments.length - i) * 60_000L);
            NIMClient.getService(MsgService.class).saveMessageToLocal(message, false);
            saved.add(message);
        }
        return saved;
    }

    /** A row's sender and its bubble's text (empty when the bubble is no text), joined by "|". */
    public static String said(ViewBaseChatItemBinding row) {
        View content = row.messageItemContent.getChildAt(0);
        return row.messageItemNickname.getText() + "|" + (content instanceof TextView ? ((TextView) content).getText() : "");
    }

    /** A group's message list on a new activity, as the chat screen shows it, laid out tall enough for all its rows. */
    public static final class Messages {
        public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        public final MessageListPanelEx panel;
        public final List<ViewBaseChatItemBinding> rows = new ArrayList<>();

        public Messages(String team) {
            FrameLayout root = new FrameLayout(activity);
            RecyclerView list = new RecyclerView(activity);
            list.setId(R.id.message_list_view);
            root.addView(list, new FrameLayout.LayoutParams(1080, 20000));
            activity.setContentView(root);
            ChatSessionConfig config = new ChatSessionConfig(activity, "", 0, 101, "", SessionTypeEnum.Team, text -> true);
            panel = new MessageListPanelEx(config, root, new MessageCache());
            panel.updateSessionInfo(team, 5001, 101, "星河远征官方群");
            shadowOf(Looper.getMainLooper()).idle();
            ServerRule.lay(root, 20000);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                rows.add(ViewBaseChatItemBinding.bind(list.getChildAt(i)));
            }
        }
    }
}
