/*
 * Checks the group settings view and the group chat presenter against MsgSettingManager. The first
 * test hosts the view in a bare Activity, binds it to group 5001, picks receive-without-notice and
 * then toggles set-top. It expects the manager's entry for that group to hold mode 1 with push
 * enabled, and the in-app check to be cleared. The second test has the presenter leave group 5004
 * and then load its active value. It expects a mode-change notice of 2, then a reset rather than a
 * score, and no entry left for 5004.
 */
package com.veltevio.chat_lib.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.ServerRule.await;

import android.app.Activity;
import android.app.Application;

import com.veltevio.chat_lib.databinding.LayoutGroupSettingBinding;
import com.veltevio.chat_lib.module.setting.view.GroupSettingView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import e7.GroupChatView;
import f7.GroupChatPresenterImpl;
import j7.MsgSettingListener;
import j7.MsgSettingManager;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupSettingViewTest {
    @Rule
    public final ServerRule app = ServerRule.inChat(42);
    /**
     * Collects, in arrival order, what the settings listener and the view hear. The second test
     * asserts on this order, and a new list exists for each test.
     */
    private final List<String> heard = new ArrayList<>();

    @Test
    public void choosingToReceiveWithoutNoticeIsKeptByTheServerAndShownChecked() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The view is built with an empty attribute set, as if inflated from a layout.
        GroupSettingView view = new GroupSettingView(activity, Robolectric.buildAttributeSet().build());
        activity.setContentView(view);
        view.bindData(5001, "星河远征官方群", "群聊会话页");
        LayoutGroupSettingBinding binding = LayoutGroupSettingBinding.bind(view.getChildAt(0));
        // Before any click, the in-app receive option is the one shown as chosen.
        assertTrue(binding.ivGroupReceiveMsgInAppCheck.isSelected());

        binding.groupReceiveMsgButNotNotify.performClick();
        await(binding.ivGroupReceiveMsgButNotNotifyCheck::isSelected);
        // The set-top click comes after the mode choice has shown. The test then waits for the
        // manager's entry for 5001 to report push enabled before checking the mode.
        binding.groupSetTop.performClick();
        await(() -> MsgSettingManager.inst().settings().get(5001L).getPushEnable());

        assertFalse(binding.ivGroupReceiveMsgInAppCheck.isSelected());
        assertEquals(1, MsgSettingManager.inst().settings().get(5001L).getMode());
    }

    @Test
    public void leavingTheGroupReportsModeTwoAndClearsTheActiveValue() throws Exception {
        // Records each change notice as "changed <group> <mode>". It is removed before the
        // asserts, so it hears nothing from later tests.
        MsgSettingListener listener = (gId, mode) -> heard.add("changed " + gId + " " + mode);
        MsgSettingManager.inst().subscribeMsgSettingChanged(listener);
        GroupChatPresenterImpl presenter = new GroupChatPresenterImpl();
        // The view records a score as "active <score>" and a reset as "reset". The expected list
        // holds exactly one of these.
        presenter.attachView(new GroupChatView() {
            public void setActiveValue(int score) {
                heard.add("active " + score);
            }

            public void resetActiveValue() {
                heard.add("reset");
            }
        });
        // The test waits for the leave's notice before loading the active value. This keeps the
        // two entries in a known order: changed first, then the load's answer.
        presenter.quitGroup(5004, 104);
        await(() -> heard.size() == 1);
        presenter.loadActiveValue(5004);
        await(() -> heard.size() == 2);
        MsgSettingManager.inst().unsubscribeMsgSettingChanged(listener);

        assertEquals(List.of("changed 5004 2", "reset"), heard);
        assertFalse(MsgSettingManager.inst().settings().containsKey(5004L));
    }
}
