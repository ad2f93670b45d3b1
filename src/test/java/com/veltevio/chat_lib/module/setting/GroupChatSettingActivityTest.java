/*
 * Drives the group chat settings screen end to end under Robolectric. It opens the screen with a
 * group id, game id and group name in the intent and checks that the name shows. It then opens the
 * rules popup, lays its list out and reads the title of each of its two rows in order. Last, it
 * confirms the exit dialog and expects the activity to finish with RESULT_OK for its caller.
 */
package com.veltevio.chat_lib.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.ServerRule.await;
import static testsupport.ServerRule.findText;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.veltevio.chat_lib.databinding.ChatGroupSettingActivityBinding;
import com.veltevio.chat_lib.databinding.HolderGroupAnnouncementAndRuleBinding;
import com.veltevio.chat_lib.module.setting.view.GroupChatSettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupChatSettingActivityTest {
    @Rule
    public final ServerRule app = ServerRule.inChat(42);

    @Test
    public void rulesShowInTheirPopupAndConfirmingTheExitLeavesTheGroupAndClosesTheChat() throws Exception {
        // The group name given here is the exact text the header is later expected to show.
        Intent intent = new Intent().putExtra("INTENT_KEY_OF_GROUP_ID", 5001L).putExtra("INTENT_KEY_OF_GAME_ID", 101L)
                .putExtra("INTENT_KEY_OF_GROUP_NAME", "星河远征官方群");
        // setClass points the intent at the activity within the Robolectric application, and
        // setup() takes the activity through create, start and resume before any view is read.
        ActivityController<GroupChatSettingActivity> controller =
                Robolectric.buildActivity(GroupChatSettingActivity.class, intent.setClass(
                        org.robolectric.RuntimeEnvironment.getApplication(), GroupChatSettingActivity.class)).setup();
        GroupChatSettingActivity activity = controller.get();
        // The activity's layout root is the first child of android.R.id.content, so binding that
        // child gives typed access to the views the activity inflated.
        ChatGroupSettingActivityBinding binding = ChatGroupSettingActivityBinding.bind(
                ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("星河远征官方群", binding.groupName.getText().toString());

        binding.groupRules.performClick();
        // The popup is not assumed to be up at once after the click, so the test waits until a
        // dialog exists before reading it.
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog rules = ShadowDialog.getLatestDialog();
        RecyclerView list = rules.getWindow().getDecorView().findViewById(com.veltevio.chat_lib.R.id.content);
        // The list's adapter may be set and filled after the popup shows, so the test waits for
        // both the adapter and exactly two items.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Measuring to an exact 1080 width and laying out 4000 high gives the RecyclerView room to
        // attach a child view for each of its two rows, so the loop below can read them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, 4000);
        List<String> titles = new ArrayList<>();
        // Children are read in layout order, so the titles come out in the order the adapter holds
        // the rows.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(HolderGroupAnnouncementAndRuleBinding.bind(list.getChildAt(i)).title.getText().toString());
        }
        assertEquals(List.of("群规", "活跃值"), titles);
        rules.dismiss();

        binding.groupChatExit.performClick();
        Dialog quit = ShadowDialog.getLatestDialog();
        findText(quit.getWindow().getDecorView(), "确定退出").performClick();
        // The activity is expected to finish only after the leave completes, which need not be
        // immediate, so the test waits on isFinishing.
        await(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
