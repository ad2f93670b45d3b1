package core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import jsapi.JsHandler;

/**
 * The app's calls for the scripts of its web pages, as the object {@code window.LLJsBridge}:
 * {@code chooseImage(params, callbackId)} (params JSON {"maxCount": n}) opens the picture picker,
 * whose result comes back through {@link #notifyImageChooseResult}; {@code setTitle(title)},
 * {@code onEvent(key)} and {@code postMessage(title, body)} are handed to the callback, and
 * {@code getGamePkg()} answers the game package the page was opened for. The page's calls arrive
 * on a WebView thread; the callback hears them on the main thread.
 */
public class JsBridge implements JsHandler {
    /** The name of the bridge object in the page's window. */
    public static final String JS_NAME = "LLJsBridge";
    /** The page's function that gets the results: {@code LLJsBridgeCallback(callbackId, result)}. */
    public static final String JS_CALLBACK = "LLJsBridgeCallback";

    /** Hears the page's calls; implementers override those they handle. */
    public interface Callback {
        /** The page asks for pictures; answer with notifyImageChooseResult and the same id. */
        default void onChooseImage(String params, String callbackId) {
        }

        /** The page names itself; by default handed to onTitleReceived. */
        default void onPageTitle(String title) {
            onTitleReceived(title);
        }

        default void onTitleReceived(String title) {
        }

        /** The page reports an event by key; by default handed to onJsCall. */
        default void onJsEvent(String key) {
            onJsCall(key);
        }

        default void onJsCall(String js) {
        }

        /** The page has a message for the user. */
        default void onMessage(String title, String body) {
        }
    }

    private final Activity activity;
    private final Callback callback;
    private final String gamePkg;
    private final Handler main = new Handler(Looper.getMainLooper());

    public JsBridge(Activity activity, Callback callback, String gamePkg) {
        this.activity = activity;
        this.callback = callback;
        this.gamePkg = gamePkg == null ? "" : gamePkg;
    }

    /** For a page shown in a fragment that hears the calls itself. */
    public <F extends androidx.fragment.app.Fragment & Callback> JsBridge(F fragment, Activity activity, String gamePkg) {
        this(activity, fragment, gamePkg);
    }

    public Activity getActivity() {
        return activity;
    }

    @Override
    public void bindWebView(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, JS_NAME);
    }

    public void attach(WebView webView) {
        bindWebView(webView);
    }

    @JavascriptInterface
    public void chooseImage(final String params, final String callbackId) {
        main.post(() -> callback.onChooseImage(params == null ? "{}" : params, callbackId));
    }

    @JavascriptInterface
    public void setTitle(final String title) {
        main.post(() -> callback.onPageTitle(title));
    }

    @JavascriptInterface
    public void onEvent(final String key) {
        main.post(() -> callback.onJsEvent(key));
    }

    @JavascriptInterface
    public void postMessage(final String title, final String body) {
        main.post(() -> callback.onMessage(title, body));
    }

    @JavascriptInterface
    public String getGamePkg() {
        return gamePkg;
    }

    /**
     * Hands the picked pictures' JSON ({"result": 1|0, "paths": [{"path": base64, "type": ...}]})
     * to the page's callback under callbackId.
     */
    public void notifyImageChooseResult(WebView webView, String json, String callbackId) {
        callJs(webView, callbackId, json);
    }

    /** Calls the page's result function with callbackId and the result as a JSON value. */
    public void callJs(final WebView webView, String callbackId, String resultJson) {
        final String script = "window." + JS_CALLBACK + "&&" + JS_CALLBACK + "("
                + JSONObject.quote(callbackId == null ? "" : callbackId) + "," + resultJson + ")";
        main.post(() -> webView.evaluateJavascript(script, null));
    }
}
