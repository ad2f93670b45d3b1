/*
 * Drives the chat input panel through its presenter on a plain Robolectric activity. The panel
 * layout is inflated and bound, and a ChatSessionConfig for one team carries the function that
 * receives the text to send. The first test replies to a message and sends, and the second types
 * through the emoji board. Each test initialises AppContext and NimUIKit itself, since no rule
 * sets them up.
 */
package z6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.databinding.ChatMessageActivityBottomLayoutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import hi.AppContext;
import q4.ChatSessionConfig;
import uikit.NimUIKit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BottomPanelPresenterTest {

    @Test
    public void replyingQuotesTheMessageAndSendingClearsTheInputAndTheReplyBar() {
        AppContext.init(RuntimeEnvironment.getApplication());
        NimUIKit.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ChatMessageActivityBottomLayoutBinding panel = ChatMessageActivityBottomLayoutBinding.bind(
                LayoutInflater.from(activity).inflate(R.layout.chat_message_activity_bottom_layout, null));
        activity.setContentView(panel.getRoot());
        List<String> sent = new ArrayList<>();
        // The send function only records the text, so the test can read exactly what the panel
        // sends.
        ChatSessionConfig config = new ChatSessionConfig(activity, "team-101", 5001, 101, "星河远征官方群",
                SessionTypeEnum.Team, text -> sent.add(text));
        new BottomPanelPresenter(config, panel.getRoot());

        // The reply goes through the config's session panel. The reply bar shows, and the send
        // button stays off while the input is empty.
        config.sessionPanel.reply(new IMMessage("team-101", SessionTypeEnum.Team, MsgTypeEnum.text, "u_lin",
                "今晚有红包雨吗？", null, System.currentTimeMillis()));
        assertEquals(View.VISIBLE, panel.layoutReplyMessage.getVisibility());
        assertFalse(panel.chatMessageSendButton.isEnabled());
        panel.chatMessageEdit.setText("有的");
        panel.chatMessageSendButton.performClick();

        // The quote comes first inside 「」 with the sender's display name rather than the account,
        // then a newline and the typed text. Sending clears both the input and the reply bar.
        assertEquals(List.of("「林间小鹿: 今晚有红包雨吗？」\n有的"), sent);
        assertEquals("", panel.chatMessageEdit.getText().toString());
        assertEquals(View.GONE, panel.layoutReplyMessage.getVisibility());
    }

    @Test
    public void theEmojiBoardPutsAnEmojiAtTheCursorAndItsDeleteKeyTakesItOff() {
        AppContext.init(RuntimeEnvironment.getApplication());
        NimUIKit.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ChatMessageActivityBottomLayoutBinding panel = ChatMessageActivityBottomLayoutBinding.bind(
                LayoutInflater.from(activity).inflate(R.layout.chat_message_activity_bottom_layout, null));
        activity.setContentView(panel.getRoot());
        // Here the send function only returns true, since this test sends nothing.
        new BottomPanelPresenter(new ChatSessionConfig(activity, "team-101", 5001, 101, "星河远征官方群",
                SessionTypeEnum.Team, text -> true), panel.getRoot());
        panel.chatMessageEdit.setText("好");
        // The cursor sits after the one character, so the emoji goes in at the end.
        panel.chatMessageEdit.setSelection(1);

        panel.chatMessageChooseEmotion.performClick();
        assertEquals(View.VISIBLE, panel.emoticonPickerView.getVisibility());
        // The panel is laid out 1080 wide and at most 1920 high, as on a screen, before the
        // board's first page is read.
        panel.getRoot().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        panel.getRoot().layout(0, 0, 1080, 1920);
        ViewGroup page = (ViewGroup) ((ViewGroup) panel.emoticonPickerView.findViewById(R.id.scrPlugin)).getChildAt(0);
        // The page's third child is an emoji key and its last child is the delete key. Delete
        // takes off the whole two-char emoji and leaves the send button on for the remaining text.
        page.getChildAt(2).performClick();
        assertEquals("好😂", panel.chatMessageEdit.getText().toString());
        page.getChildAt(page.getChildCount() - 1).performClick();
        assertEquals("好", panel.chatMessageEdit.getText().toString());
        assertTrue(panel.chatMessageSendButton.isEnabled());

        // A second tap on the emoji button hides the board again.
        panel.chatMessageChooseEmotion.performClick();
        assertEquals(View.GONE, panel.emoticonPickerView.getVisibility());
    }
}
