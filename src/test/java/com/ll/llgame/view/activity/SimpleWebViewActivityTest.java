package com.ll.llgame.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import auth.AuthManager;
import fb.UserInfoManager;
import hi.AppContext;
import request.NetworkExecutor;
import server.AppServer;
import server.ServerState;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SimpleWebViewActivityTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        server = AppServer.start(0, ServerState.DEFAULT_DATA_FILE);
        NetworkExecutor.setServerUrl(server.url());
    }

    @After
    public void tearDown() {
        UserInfoManager.logout();
        server.stop();
    }

    @Test
    public void signedInPageLoadsWithLoginParams() throws Exception {
        assertTrue(AuthManager.login("xinghe01", "abc12345", false));
        for (int i = 0; i < 500 && !UserInfoManager.getUserInfo().isLogined(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(UserInfoManager.getUserInfo().isLogined());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleWebViewActivity.class)
                .putExtra("webview_url", "https://example.com/event?id=7")
                .putExtra("webview_title", "活动");
        SimpleWebViewActivity activity =
                Robolectric.buildActivity(SimpleWebViewActivity.class, intent).setup().get();
        activity.loadPage();

        String loaded = shadowOf(activity.mWebView).getLastLoadedUrl();
        String uin = String.valueOf(UserInfoManager.getUserInfo().getUin());
        assertTrue(loaded, loaded.startsWith("https://example.com/event?id=7&uin=" + uin + "&loginKey="));
        assertTrue(loaded, loaded.contains("&productId=") && loaded.contains("&channelId=136"));
        assertEquals("活动", activity.mTitleBar.getMidTitle().getText().toString());
    }
}
