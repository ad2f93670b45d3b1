/*
 * Checks both directions of JsBridge once it is bound to a WebView. Calls made on the object
 * registered on the WebView reach the Callback with their arguments, after the main looper is
 * idled. A result passed back is evaluated in the WebView as a call to LLJsBridgeCallback with the
 * same callback id.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsBridgeTest {

    @Test
    public void aPagesChooseImageReachesTheScreenAndTheResultGoesBackUnderItsCallbackId() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView webView = new WebView(activity);
        // Slot 0 holds the chooser params, slot 1 the callback id and slot 2 the page title.
        String[] asked = new String[3];
        JsBridge bridge = new JsBridge(activity, new JsBridge.Callback() {
            @Override
            public void onChooseImage(String params, String callbackId) {
                asked[0] = params;
                asked[1] = callbackId;
            }

            @Override
            public void onTitleReceived(String title) {
                asked[2] = title;
            }
        }, "com.game.pkg");
        bridge.bindWebView(webView);

        // This is the object bindWebView registered under JsBridge.JS_NAME, so calling it directly
        // acts like the page's own script.
        JsBridge fromPage = (JsBridge) shadowOf(webView).getJavascriptInterface(JsBridge.JS_NAME);
        fromPage.chooseImage("{\"maxCount\":3}", "cb7");
        fromPage.setTitle("活动");
        // Idling the main looper runs any work the bridge posted to it, so both callbacks have
        // fired before the checks.
        ShadowLooper.idleMainLooper();
        assertEquals("{\"maxCount\":3}", asked[0]);
        assertEquals("cb7", asked[1]);
        assertEquals("活动", asked[2]);
        assertEquals("com.game.pkg", fromPage.getGamePkg());

        // The JSON is expected to be passed on unquoted as the second argument, with the id "cb7"
        // quoted as the first.
        bridge.notifyImageChooseResult(webView, "{\"result\":1,\"paths\":[{\"path\":\"AAA=\",\"type\":\"jpeg\"}]}", "cb7");
        ShadowLooper.idleMainLooper();
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(js, js.contains("LLJsBridgeCallback(\"cb7\",{\"result\":1,\"paths\":[{\"path\":\"AAA=\",\"type\":\"jpeg\"}]})"));
    }
}
