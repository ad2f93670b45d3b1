/*
 * Drives the app through the Driver's steps from its start to the main screen, then opens each tab
 * and checks the texts on the page the user sees. Every test starts with the same steps: accept
 * the prompt and wait for the main screen. The chat tests then log in with the account screen's
 * fields and check the group list, including an unread count that clears after the group is
 * opened. Static launch data in AppInitializer is reset before each test so that no launch ad or
 * popup covers the screen.
 */
package com.ll.llgame.driver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.ServerRule.texts;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ll.jiaoyi.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.AppInitializer;
import testsupport.ServerRule;

/** Each tab of the main screen, reached from the app's start as a user would, shows the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class StartToTabsTest {
    /**
     * This rule supplies the server the app talks to. The Driver is made directly rather than run
     * as a test, so its own rule never applies.
     */
    @Rule
    public final ServerRule app = ServerRule.anonymous();
    /**
     * Ends with "; " so that a test can append further steps to the same string.
     */
    private static final String TO_MAIN = "start; click 同意; wait 3500; ";
    private final Driver driver = new Driver();

    @Before
    public void setUp() throws Exception {
        // A new process: no launch data yet, so no launch ad or popup from an earlier test's start.
        AppInitializer.mainAds = Collections.emptyList();
        AppInitializer.adCollectionList = Collections.emptyList();
        // popupStyle -1 is the value each test starts from, along with the two emptied lists
        // above.
        AppInitializer.popupStyle = -1;
    }

    /** The texts of the main screen's page that the user sees: the pager's page at its scroll. */
    private List<String> shownPage() throws Exception {
        ViewPager pager = driver.topWindow().findViewById(R.id.activity_main_tabs_viewpager);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The pager also keeps neighbouring pages as children; only the page whose left edge
            // equals the pager's scroll position is in view.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                out.addAll(texts(pager.getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void discoverTabShowsTheReservationsAndTheBtModule() throws Exception {
        driver.steps(TO_MAIN);
        List<String> page = shownPage();
        // The message prints the page's texts when the check fails.
        assertTrue(page.toString(), page.containsAll(List.of("新游预约", "星河远征")));
    }

    @Test
    public void exchangeTabShowsTheGoodsForSale() throws Exception {
        driver.steps(TO_MAIN + "click 交易; wait 800");
        assertTrue(shownPage().containsAll(List.of("云帆三国 国战主力号", "￥250.00", "性价比最高")));
    }

    @Test
    public void chatTabAsksForLoginThenListsTheUsersGroups() throws Exception {
        driver.steps(TO_MAIN + "click 群聊");
        assertTrue(shownPage().contains("立即登录"));
        // The permissions are granted before the login click. Each type step names the edit field
        // inside the login input widget, using the outer.inner form of id.
        driver.steps("grant android.permission.READ_PHONE_STATE android.permission.WRITE_EXTERNAL_STORAGE; click 立即登录; wait 300;"
                + " click 账号密码登录; wait 300;"
                + " type activity_login_input_user_id.widget_game_input_edit xinghe01;"
                + " type activity_login_input_password.widget_game_input_edit abc12345;"
                + " click activity_login_btn_login; wait 1500");
        List<String> page = shownPage();
        assertTrue(page.toString(), page.contains("星河远征官方群"));
    }

    @Test
    public void chatTabDropsAGroupsUnreadCountOnceTheUserReadTheGroup() throws Exception {
        // A member's new message, so that the group has one unread whatever earlier tests read.
        NIMClient.getService(MsgService.class).receive(new IMMessage("team-104", SessionTypeEnum.Team, MsgTypeEnum.text,
                "u_xue", "开荒走起", null, System.currentTimeMillis()));
        driver.steps(TO_MAIN + "click 群聊; grant android.permission.READ_PHONE_STATE android.permission.WRITE_EXTERNAL_STORAGE;"
                + " click 立即登录; wait 300; click 账号密码登录; wait 300;"
                + " type activity_login_input_user_id.widget_game_input_edit xinghe01;"
                + " type activity_login_input_password.widget_game_input_edit abc12345;"
                + " click activity_login_btn_login; wait 1500");
        // The row's unread count is shown after login, before the group is opened.
        assertTrue(unreadOf("剑与星辰交流群").isShown());
        driver.steps("click 剑与星辰交流群; wait 1000; back; wait 800");
        assertFalse(unreadOf("剑与星辰交流群").isShown());
    }

    /** The unread count of the group's row on the chat tab. */
    private View unreadOf(String group) throws Exception {
        // Climbs three parents from the group's name to its row, so this depends on how the row's
        // layout is nested.
        View row = (View) ServerRule.findText(driver.topWindow(), group).getParent().getParent().getParent();
        return row.findViewById(com.veltevio.chat_lib.R.id.unread_count);
    }

    @Test
    public void mineTabShowsTheEntrancesAndTheWallet() throws Exception {
        driver.steps(TO_MAIN + "click 我的; wait 500");
        assertTrue(shownPage().containsAll(List.of("我的收藏", "礼包", "代金券", "钱包")));
    }
}
