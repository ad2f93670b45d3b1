package jsapi;

import android.webkit.WebView;

/** What a web page's script can reach of the app, bound to the web view that shows the page. */
public interface JsHandler {
    /** Makes the handler's calls reachable from the scripts of pages that webView loads. */
    void bindWebView(WebView webView);
}
