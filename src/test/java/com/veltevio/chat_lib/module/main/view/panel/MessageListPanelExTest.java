package com.veltevio.chat_lib.module.main.view.panel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.business.session.viewholder.BaseMsgViewHolderFactory;
import com.veltevio.chat_lib.business.session.viewholder.MsgHolderFactoryManager;
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase;
import com.veltevio.chat_lib.business.session.viewholder.app.MsgViewHolderNotification;
import com.veltevio.chat_lib.business.session.viewholder.app.MsgViewHolderText;
import com.veltevio.chat_lib.business.session.viewholder.app.MsgViewHolderTip;
import com.veltevio.chat_lib.business.session.viewholder.app.MsgViewHolderUnknown;
import com.veltevio.chat_lib.databinding.ViewBaseChatItemBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import hi.AppContext;
import message.MessageCache;
import q4.ChatSessionConfig;
import uikit.NimUIKit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageListPanelExTest {

    /** The in-app rows of the kinds these messages are. */
    static class TextRows extends BaseMsgViewHolderFactory {
        TextRows() {
            tipMsgViewHolder = MsgViewHolderTip.class;
            viewHolders.put(NotificationAttachment.class, MsgViewHolderNotification.class);
        }

        @Override
        public Class<? extends MsgViewHolderBase> getUnKnowMsgHolder() {
            return MsgViewHolderUnknown.class;
        }

        @Override
        public Class<? extends MsgViewHolderBase> getTextHolder() {
            return MsgViewHolderText.class;
        }
    }

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        NimUIKit.init(RuntimeEnvironment.getApplication());
        MsgHolderFactoryManager.Companion.getInstance().registerFactory(new TextRows());
    }

    @Test
    public void enteringTheGroupShowsItsHistoryWithSendersLabelsAndTimes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        RecyclerView list = new RecyclerView(activity);
        list.setId(R.id.message_list_view);
        root.addView(list, new FrameLayout.LayoutParams(1080, 20000));
        activity.setContentView(root);
        ChatSessionConfig config = new ChatSessionConfig(activity, "", 0, 101, "", SessionTypeEnum.Team, text -> true);
        MessageListPanelEx panel = new MessageListPanelEx(config, root, new MessageCache());

        panel.updateSessionInfo("team-101", 5001, 101, "星河远征官方群");
        shadowOf(Looper.getMainLooper()).idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
        shadowOf(Looper.getMainLooper()).idle();

        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewBaseChatItemBinding row = ViewBaseChatItemBinding.bind(list.getChildAt(i));
            View content = row.messageItemContent.getChildAt(0);
            String text = content instanceof TextView ? ((TextView) content).getText().toString() : "";
            rows.add(row.messageItemNickname.getText() + "|" + text + "|" + row.tvUserIdentifyLabel.getText()
                    + "|" + (row.messageItemTime.getVisibility() == View.VISIBLE));
        }
        assertEquals(List.of(
                "|欢迎来到星河远征官方群||true",
                "林间小鹿|今晚有红包雨吗？||true",
                "星河客服|有的，8点准时开抢 [红包]|群主|false",
                "星河客服|[暂不支持的消息]|群主|true",
                "子龙|@林间小鹿 一起组队打副本吗|老玩家|true",
                "林间小鹿|好呀，马上上线||false"), rows);
        // Leaving the group, as the chat screen does on its end: later tests' messages to this group reach no list.
        panel.removeObservers();
    }
}
