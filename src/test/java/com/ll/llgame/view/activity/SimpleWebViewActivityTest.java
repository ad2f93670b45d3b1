/*
 * Checks that SimpleWebViewActivity, opened with a URL and a title in its intent extras, loads
 * that page with the signed-in user's login parameters appended. It also checks that the title
 * appears in the title bar.
 */
package com.ll.llgame.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import fb.UserInfoManager;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SimpleWebViewActivityTest {
    @Rule
    public final ServerRule app = ServerRule.anonymous();

    @Test
    public void signedInPageLoadsWithLoginParams() throws Exception {
        // Signing in first gives UserInfoManager a uin, which the loaded URL must carry.
        ServerRule.signIn("xinghe01", "abc12345");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleWebViewActivity.class)
                .putExtra("webview_url", "https://example.com/event?id=7")
                .putExtra("webview_title", "活动");
        SimpleWebViewActivity activity =
                Robolectric.buildActivity(SimpleWebViewActivity.class, intent).setup().get();
        // loadPage is called directly after setup, and the last URL the shadowed WebView loaded is
        // read back.
        activity.loadPage();

        String loaded = shadowOf(activity.mWebView).getLastLoadedUrl();
        String uin = String.valueOf(UserInfoManager.getUserInfo().getUin());
        // The given query stays first, then uin follows with an ampersand, then loginKey; only the
        // key's presence is checked, not its value.
        assertTrue(loaded, loaded.startsWith("https://example.com/event?id=7&uin=" + uin + "&loginKey="));
        // productId is only checked for presence, while channelId must match exactly.
        assertTrue(loaded, loaded.contains("&productId=") && loaded.contains("&channelId=136"));
        assertEquals("活动", activity.mTitleBar.getMidTitle().getText().toString());
    }
}
