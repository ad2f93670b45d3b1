package com.garrofen.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.net.URISyntaxException;

/**
 * The app's web view: JavaScript and DOM storage on, the user agent tagged with the product
 * (getExtraAgentString/getProductId/getProductVersion), links to other apps (weixin://, tel:,
 * intent: ...) handed to those apps, and page file inputs answered through a FileChooserListener.
 */
public abstract class ExBaseWebView extends WebView {

    /** Asked to pick a file of acceptType (image/*, video/* or any); answer with onFileChooseResult. */
    public interface FileChooserListener {
        void onFileChooser(String acceptType);
    }

    /** Sends a page's file input to its ExBaseWebView's FileChooserListener. */
    public static class ChromeClient extends WebChromeClient {
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            String[] types = fileChooserParams.getAcceptTypes();
            String acceptType = types != null && types.length > 0 && !TextUtils.isEmpty(types[0]) ? types[0] : "*/*";
            return webView instanceof ExBaseWebView
                    && ((ExBaseWebView) webView).openFileChooser(filePathCallback, acceptType);
        }
    }

    private boolean fileChooserEnabled;
    private FileChooserListener fileChooserListener;
    private ValueCallback<Uri[]> pendingFiles;

    public ExBaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUserAgentString(settings.getUserAgentString() + " " + getExtraAgentString()
                + "/" + getProductId() + "/" + getProductVersion());
    }

    public abstract int getProductId();

    public abstract String getProductVersion();

    public abstract String getExtraAgentString();

    public void setFileChooserListener(boolean enabled, FileChooserListener listener) {
        fileChooserEnabled = enabled;
        fileChooserListener = listener;
    }

    /** Answers the page's pending file input: uri when chosen, nothing when cancelled or failed. */
    public void onFileChooseResult(boolean chosen, Uri uri) {
        if (pendingFiles != null) {
            pendingFiles.onReceiveValue(chosen && uri != null ? new Uri[]{uri} : null);
            pendingFiles = null;
        }
    }

    boolean openFileChooser(ValueCallback<Uri[]> callback, String acceptType) {
        if (!fileChooserEnabled || fileChooserListener == null) {
            return false;
        }
        onFileChooseResult(false, null);
        pendingFiles = callback;
        fileChooserListener.onFileChooser(acceptType);
        return true;
    }

    /**
     * Opens a link meant for another app in that app. true when it did; web links, and links no
     * installed app takes, are left to the page (false).
     */
    public boolean interceptUrl(String url) {
        if (TextUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            Intent intent = url.startsWith("intent:")
                    ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | URISyntaxException e) {
            return false;
        }
    }

    /** Whether the page history has an earlier page, an error page's entry left out. */
    public boolean isCanGoBack() {
        if (!canGoBack()) {
            return false;
        }
        android.webkit.WebBackForwardList list = copyBackForwardList();
        int index = list.getCurrentIndex() - 1;
        while (index >= 0 && "data:text/html,chromewebdata".equals(list.getItemAtIndex(index).getUrl())) {
            index--;
        }
        return index >= 0;
    }

    /** Goes back to the latest earlier page that is not an error page. */
    public void goBackPage() {
        android.webkit.WebBackForwardList list = copyBackForwardList();
        int steps = -1;
        int index = list.getCurrentIndex() - 1;
        while (index > 0 && "data:text/html,chromewebdata".equals(list.getItemAtIndex(index).getUrl())) {
            index--;
            steps--;
        }
        if (canGoBackOrForward(steps)) {
            goBackOrForward(steps);
        }
    }
}
