/*
 * Hosts a web page in an ExBaseWebView under a title bar with a refresh button. The URL comes from
 * the launch config or a default, gets login parameters when the user is logged in, and is
 * replaced entirely by initialUrl when one is given. onCreateView registers the login listener and
 * applies channel styling. onViewCreated resolves the URL, prepares the views and installs the web
 * clients and JsBridge; the first load waits for the first pre-draw. hasLoadError is shared by
 * reloadPage and the client callbacks: an error hides the WebView, and a finished page shows it
 * only if no error was flagged. Login changes rebuild the URL and reload, and onDestroyView
 * unregisters the listener and destroys the WebView.
 */
package com.ll.llgame.module.main.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ll.jiaoyi.R;
import com.ll.llgame.databinding.FragmentActivityBinding;
import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.garrofen.widget.ExBaseWebView;

import f.AppChannel;
import proto.LaunchConfig;

import fb.ActivityTracker;
import app.AppInitializer;
import core.JsBridge;
import fb.UserInfoManager;

import login.LoginStateListener;
import login.LoginManager;

import util.DensityUtil;
import util.NetworkUtils;
import utils.UrlUtils;

import log.Logger;


import config.AppConfig;
import config.AppConstants;

public class MainActivityFragment extends BasePageFragment implements JsBridge.Callback, LoginStateListener {
    public FragmentActivityBinding binding;
    public String url;
    /**
     * Set by an unavailable network or onReceivedError; only reloadPage clears it, just before
     * loading.
     */
    public boolean hasLoadError = false;
    public boolean showHeader = true;

    /**
     * A non-empty value overrides everything resolveUrl builds, including the login parameters.
     */
    public String initialUrl;//直接指定的url

    public MainActivityFragment(String url, boolean showHeader) {
        super();
        this.initialUrl = url;
        this.showHeader = showHeader;
    }

    /**
     * Leaves initialUrl null and showHeader true, so the URL comes from the launch config or the
     * default.
     */
    public MainActivityFragment() {
        super();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentActivityBinding.inflate(inflater, container, false);
        // Registered with the view and removed in onDestroyView, so the listener lasts as long as
        // the view.
        LoginManager.getInstance().addListener(this);
        // Runs after inflation because it changes the binding's views.
        applyPlatformStyle();
        return binding.getRoot();
    }

    @Override
    public void onPageLazyStart() {
        super.onPageLazyStart();
    }


    @Override
    public void onPageReset() {
        if (binding.activityFragmentWebview != null) {
            // Resetting the page returns the WebView to its top.
            binding.activityFragmentWebview.scrollTo(0, 0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LoginManager.getInstance().removeListener(this);
        // The WebView is detached from its layout before it is destroyed; any exception is only
        // printed.
        try {
            if (binding.activityFragmentWebview != null) {
                if (binding.activityFragmentWebviewLayout != null) {
                    binding.activityFragmentWebviewLayout.removeView(binding.activityFragmentWebview);
                }
                binding.activityFragmentWebview.removeAllViews();
                binding.activityFragmentWebview.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (binding.activityFragmentWebview != null) {
            // The WebView is paused and resumed with the fragment, so the page's work follows the
            // fragment's lifecycle.
            binding.activityFragmentWebview.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (binding.activityFragmentWebview != null) {
            binding.activityFragmentWebview.onResume();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // resolveUrl must set url before setupViews arranges the first load. That load runs at the
        // first pre-draw, after setupWebView has already installed the clients.
        resolveUrl();
        setupViews();
        setupWebView();
    }

    public final void applyPlatformStyle() {
        // Only this channel gets the grey background and the 17dp title and 20dp refresh-button
        // top margins, converted to pixels for the device density. The casts require both views'
        // params to be FrameLayout.LayoutParams.
        if (AppConfig.channel == AppChannel.PI_LiuLiu_BT) {
            binding.container.setBackgroundColor(Color.parseColor("#F5F6F8"));
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.activityFragmentTitle.getLayoutParams();
            layoutParams.topMargin = DensityUtil.dpToPx(getContext(), 17);
            layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            binding.activityFragmentTitle.setLayoutParams(layoutParams);

            FrameLayout.LayoutParams refreshLayoutParams = (FrameLayout.LayoutParams) binding.activityFragmentRefresh.getLayoutParams();
            refreshLayoutParams.topMargin = DensityUtil.dpToPx(getContext(), 20);
            binding.activityFragmentRefresh.setLayoutParams(refreshLayoutParams);
        }
    }

    @Override
    public void onLoginStateChanged(int loginState) {
        // Only states 1 and 2 reload. The url is resolved again so it matches the current login.
        if (loginState == 1 || loginState == 2) {
            resolveUrl();
            reloadPage();
        }
    }


    @Override
    public void onTitleReceived(String title) {
        // An empty title from the bridge keeps the text already shown.
        if (!TextUtils.isEmpty(title)) {
            binding.activityFragmentTitle.setText(title);
        }
    }

    @Override
    public void onJsCall(String js) {

    }

    @Override
    public void onMessage(String title, String body) {

    }


    /**
     * Precedence: a non-empty launch-config URL, otherwise the default; login parameters are
     * appended if the user is logged in; then a non-empty initialUrl replaces the result. For
     * example, a logged-in user with initialUrl "" gets the config URL plus login parameters,
     * while a non-empty initialUrl is loaded exactly as given.
     */
    public final void resolveUrl() {
        LaunchConfig launchConfig = AppInitializer.launchConfig;
        if (launchConfig != null
                && !TextUtils.isEmpty(launchConfig.getUrl())) {
            url = AppInitializer.launchConfig.getUrl();
        } else {
            url = AppConstants.DEFAULT_URL;
        }

        //如果登录了,自动填充登录信息
        if (UserInfoManager.getUserInfo().isLogined()) {
            // The uin is turned into a string by concatenation; the last argument is passed as an
            // empty string.
            url = UrlUtils.appendLoginParams(
                    url,
                    "" + UserInfoManager.getUserInfo().getUin(),
                    UserInfoManager.getUserInfo().getLoginKey(),
                    AppConfig.productId,
                    AppConfig.channel.getChannelId(), "");
        }

        if (initialUrl != null && initialUrl.length() > 0) {
            url = initialUrl;
        }
    }

    public void setupWebView() {
        try {
            WebViewClient webViewClient = new WebViewClient() {
                @Override
                public void onPageFinished(WebView webView, String url) {
                    super.onPageFinished(webView, url);
                    Logger.info("MainShareFragment", "onPageFinished url " + url + " " + System.currentTimeMillis());

                    // The WebView is shown only when this load raised no error, and the title is
                    // then copied from the page.
                    if (!hasLoadError) {
                        if (binding.activityFragmentWebview != null) {
                            binding.activityFragmentWebview.setVisibility(View.VISIBLE);
                            refreshTitle();
                        }
                    }
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    Logger.error("MainShareFragment", "webview onReceivedError failingUrl " + failingUrl);

                    // Hides the WebView and sets the flag, so the onPageFinished that follows
                    // keeps it hidden.
                    if (binding.activityFragmentWebview != null) {
                        binding.activityFragmentWebview.setVisibility(View.GONE);
                    }
                    hasLoadError = true;
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Logger.info("MainShareFragment", "shouldOverrideUrlLoading url " + url);
                    // When the custom WebView intercepts the URL, returning true stops the WebView
                    // from loading it.
                    if (binding.activityFragmentWebview.interceptUrl(url)) {
                        return true;
                    }

                    return super.shouldOverrideUrlLoading(view, url);
                }
            };

            ExBaseWebView.ChromeClient webChromeClient = new ExBaseWebView.ChromeClient() {

                @Override
                public View getVideoLoadingProgressView() {
                    // A blank full-size FrameLayout serves as the video loading view.
                    FrameLayout frameLayout = new FrameLayout(MainActivityFragment.this.getContext());
                    frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    return frameLayout;
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    Logger.info("MainShareFragment", "onProgressChanged-----newProgress=" + newProgress);
                    super.onProgressChanged(view, newProgress);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    Logger.info("MainShareFragment", "onReceivedTitle title = " + title + " " + System.currentTimeMillis());
                    // Reads the title from the WebView rather than from the title argument.
                    refreshTitle();
                }
            };

            binding.activityFragmentWebview.setWebChromeClient(webChromeClient);
            binding.activityFragmentWebview.setWebViewClient(webViewClient);

            // The bridge reports back to this fragment, through onTitleReceived and the other
            // callbacks, and is given the current activity.
            JsBridge jsBridge = new JsBridge(this, ActivityTracker.getCurrentActivity(), null);
            jsBridge.attach(binding.activityFragmentWebview);


        } catch (Exception e) {
            // A failure here leaves the WebView without these clients or the bridge.
            e.printStackTrace();
        }
    }

    public final void setupViews() {
        if (!showHeader) {
            // Without a header, the title bar is removed from the layout.
            binding.activityFragmentTitleBar.setVisibility(View.GONE);
        }
        AppChannel appChannel = AppConfig.channel;
        if (appChannel == AppChannel.PI_LiuLiu_BT || appChannel == AppChannel.PI_XXAppStore) {
            binding.activityFragmentTitleBar.setBackgroundResource(R.color.common_gray_f5f6f8);
        } else {
            binding.activityFragmentTitleBar.setBackgroundResource(R.color.white);
        }
        // Defers the first load until the WebView is about to draw. The listener removes itself,
        // so it fires once.
        binding.activityFragmentWebview.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                binding.activityFragmentWebview.getViewTreeObserver().removeOnPreDrawListener(this);
                reloadPage();
                // Returning false cancels this draw pass.
                return false;
            }
        });

        binding.activityFragmentRefresh.setOnClickListener(this::onRefreshClick);
    }

    public final void refreshTitle() {
        binding.activityFragmentTitle.setText(binding.activityFragmentWebview.getTitle());
    }

    private void onRefreshClick(View v) {
        reloadPage();
    }

    public void reloadPage() {
        if (binding.activityFragmentWebview == null) return;

        // Offline, only the error flag is set and nothing loads, so the current content and
        // visibility stay. Online, the cache, including disk files, is cleared, the flag is reset,
        // and url is loaded fresh.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            hasLoadError = true;
        } else {
            binding.activityFragmentWebview.clearCache(true);
            hasLoadError = false;
            binding.activityFragmentWebview.loadUrl(url);
        }
    }
}
