package com.ll.llgame.driver;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ll.jiaoyi.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.AppInitializer;
import hi.AppContext;
import request.NetworkExecutor;
import server.AppServer;
import server.ServerState;

/** Each tab of the main screen, reached from the app's start as a user would, shows the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class StartToTabsTest {
    private static final String TO_MAIN = "start; click 同意; wait 3500; ";
    private final Driver driver = new Driver();
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        server = AppServer.start(0, ServerState.DEFAULT_DATA_FILE);
        NetworkExecutor.setServerUrl(server.url());
        // A new process: no launch data yet, so no launch ad or popup from an earlier test's start.
        AppInitializer.mainAds = Collections.emptyList();
        AppInitializer.adCollectionList = Collections.emptyList();
        AppInitializer.popupStyle = -1;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The texts of the main screen's page that the user sees: the pager's page at its scroll. */
    private List<String> shownPage() throws Exception {
        ViewPager pager = driver.topWindow().findViewById(R.id.activity_main_tabs_viewpager);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                texts(pager.getChildAt(i), out);
            }
        }
        return out;
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void discoverTabShowsTheReservationsAndTheBtModule() throws Exception {
        driver.steps(TO_MAIN);
        List<String> page = shownPage();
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
        driver.steps("grant android.permission.READ_PHONE_STATE android.permission.WRITE_EXTERNAL_STORAGE; click 立即登录; wait 300;"
                + " click 账号密码登录; wait 300;"
                + " type activity_login_input_user_id.widget_game_input_edit xinghe01;"
                + " type activity_login_input_password.widget_game_input_edit abc12345;"
                + " click activity_login_btn_login; wait 1500");
        List<String> page = shownPage();
        assertTrue(page.toString(), page.contains("星河远征官方群"));
    }

    @Test
    public void mineTabShowsTheEntrancesAndTheWallet() throws Exception {
        driver.steps(TO_MAIN + "click 我的; wait 500");
        assertTrue(shownPage().containsAll(List.of("我的收藏", "礼包", "代金券", "钱包")));
    }
}
