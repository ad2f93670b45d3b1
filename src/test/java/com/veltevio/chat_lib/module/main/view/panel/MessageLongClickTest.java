/*
 * Assembles a minimal chat screen by hand: a tall RecyclerView with the message-list id above the
 * bottom input panel. MessageListPanelEx and BottomPanelPresenter are both built on one
 * ChatSessionConfig, and the list is pointed at group team-101. The test then long-presses a
 * member's bubble, checks that the menu offers copy and @ entries, and picks reply. It expects the
 * bottom panel's reply bar to become visible and quote the sender and text. At the end it detaches
 * the list panel's observers.
 */
package com.veltevio.chat_lib.module.main.view.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.ServerRule.findText;
import static testsupport.ServerRule.lay;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.business.session.viewholder.MsgHolderFactoryManager;
import com.veltevio.chat_lib.databinding.ChatMessageActivityBottomLayoutBinding;
import com.veltevio.chat_lib.databinding.ViewBaseChatItemBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import hi.AppContext;
import message.MessageCache;
import q4.ChatSessionConfig;
import uikit.NimUIKit;
import z6.BottomPanelPresenter;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageLongClickTest {

    @Test
    public void longPressingAMembersMessageOffersItsMenuAndReplyQuotesItInTheInput() {
        // The same initialisation and factory as MessageListPanelExTest, repeated here because
        // this class has no @Before.
        AppContext.init(RuntimeEnvironment.getApplication());
        NimUIKit.init(RuntimeEnvironment.getApplication());
        MsgHolderFactoryManager.Companion.getInstance().registerFactory(new MessageListPanelExTest.TextRows());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        RecyclerView list = new RecyclerView(activity);
        // The id is set so the list panel, given root, can find this RecyclerView.
        list.setId(R.id.message_list_view);
        // 20000 px tall so every history row gets a child view rather than only the first
        // screenful.
        root.addView(list, new LinearLayout.LayoutParams(1080, 20000));
        ChatMessageActivityBottomLayoutBinding panel = ChatMessageActivityBottomLayoutBinding.bind(
                LayoutInflater.from(activity).inflate(R.layout.chat_message_activity_bottom_layout, root, false));
        root.addView(panel.getRoot());
        activity.setContentView(root);
        // A Team session; the last argument is a lambda that returns true for any text.
        ChatSessionConfig config = new ChatSessionConfig(activity, "", 0, 101, "", SessionTypeEnum.Team, text -> true);
        MessageListPanelEx messages = new MessageListPanelEx(config, root, new MessageCache());
        // Constructed only for what its constructor sets up on the panel's views; no reference is
        // kept.
        new BottomPanelPresenter(config, panel.getRoot());
        // Points the list at team-101; the idle calls after it let the history load and the first
        // layout finish before any row is searched.
        messages.updateSessionInfo("team-101", 5001, 101, "星河远征官方群");
        shadowOf(Looper.getMainLooper()).idle();
        // 22000 px leaves room under the 20000 px list for the bottom panel.
        lay(root, 22000);
        shadowOf(Looper.getMainLooper()).idle();

        View bubble = null;
        for (int i = 0; i < list.getChildCount() && bubble == null; i++) {
            // Searches each row's content area for the text, stopping at the first match.
            bubble = findText(ViewBaseChatItemBinding.bind(list.getChildAt(i)).messageItemContent, "今晚有红包雨吗？");
        }
        assertNotNull(bubble);
        bubble.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The menu is read from the latest dialog, so the long press must open exactly the menu
        // dialog last.
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(findText(menu, "复制"));
        assertNotNull(findText(menu, "@TA"));
        findText(menu, "回复").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, panel.layoutReplyMessage.getVisibility());
        // The quote is the sender's name, ': ' and the message text.
        assertEquals("林间小鹿: 今晚有红包雨吗？", panel.tvReplyInfo.getText().toString());
        // Detaches the panel so later tests' messages to team-101 don't reach this list.
        messages.removeObservers();
    }
}
