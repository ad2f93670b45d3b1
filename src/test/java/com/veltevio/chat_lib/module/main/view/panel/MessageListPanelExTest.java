/*
 * Renders group team-101's history through Chat.Messages and checks each row's sender, text,
 * member label and whether its time is shown. TextRows is a holder factory that maps tips,
 * notification attachments, plain text and unknown kinds to the app's holders. setUp registers it
 * after initialising AppContext and NimUIKit, and MessageLongClickTest reuses the same factory.
 */
package com.veltevio.chat_lib.module.main.view.panel;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import hi.AppContext;
import testsupport.Chat;
import uikit.NimUIKit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageListPanelExTest {

    /** The in-app rows of the kinds these messages are. */
    static class TextRows extends BaseMsgViewHolderFactory {
        /**
         * Fills the base factory's tip holder and its notification mapping; text and unknown kinds
         * come from the two overrides below.
         */
        TextRows() {
            tipMsgViewHolder = MsgViewHolderTip.class;
            viewHolders.put(NotificationAttachment.class, MsgViewHolderNotification.class);
        }

        @Override
        public Class<? extends MsgViewHolderBase> getUnKnowMsgHolder() {
            // Messages of a kind no mapping covers get this holder, which is why one expected row
            // shows the unsupported-message text.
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
        // Done before each test so the factory is in place by the time Chat.Messages builds any
        // row.
        MsgHolderFactoryManager.Companion.getInstance().registerFactory(new TextRows());
    }

    @Test
    public void enteringTheGroupShowsItsHistoryWithSendersLabelsAndTimes() {
        Chat.Messages group = new Chat.Messages("team-101");

        List<String> rows = new ArrayList<>();
        for (ViewBaseChatItemBinding row : group.rows) {
            // Each row becomes 'sender|text|label|timeVisible'. The first expected row has an
            // empty sender and label, and the third and sixth rows hide their time, so times show
            // only on some rows.
            rows.add(Chat.said(row) + "|" + row.tvUserIdentifyLabel.getText()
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
        group.panel.removeObservers();
    }
}
