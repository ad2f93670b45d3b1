package app;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;

import com.ll.llgame.receiver.NetworkChangeReceiver;
import com.veltevio.chat_lib.AppChatStartKt;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import analytics.Analytics;
import config.AppConfig;
import config.DebugConfig;
import core.LaunchState;
import event.FloatPointEvent;
import event.NewUserGiftEvent;
import f.AppChannel;
import g.NetCallback;
import hi.AppContext;
import ji.LoginStore;
import manager.CommonGameListManager;
import log.Logger;
import manager.NetworkMonitor;
import net.NetResult;
import proto.AdCollectionItem;
import proto.BannerItem;
import proto.DefaultSearchKey;
import proto.LaunchConfig;
import proto.LaunchRequest;
import proto.LaunchResponse;
import proto.MainAdItem;
import request.NetworkExecutor;
import uikit.NimUIKit;

/**
 * Starts the app: what runs at process start, what runs once the user has accepted the privacy
 * policy, and the launch data the main screen shows (ads, popups, the default search word ...),
 * asked of the server when the main screen starts and kept for the next start.
 */
public class AppInitializer {
    public static final String CALL = "launchData";
    /** The server the settings' test switch (LoginStore KEY_TEST_SWITCH_URL) points the app at. */
    public static final String TEST_SERVER_URL = "https://test-api.service.example";
    private static final String TAG = "AppInitializer";
    private static final String CACHE_FILE = "launch_data";

    public static List<MainAdItem> mainAds = Collections.emptyList();
    public static BannerItem floatPointBanner;
    public static int popupStyle = -1;
    public static List<AdCollectionItem> adCollectionList = Collections.emptyList();
    public static BannerItem newUserGiftBanner;
    public static boolean newUserGiftGuide;
    public static DefaultSearchKey defaultSearchKey;
    public static long defaultGameId;
    public static boolean hasSigned;
    /** Whether the first download shows its tip; the download button clears it once shown. */
    public static boolean needShowDownloadTip;
    public static LaunchConfig launchConfig;
    public static List<BannerItem> bannerList = Collections.emptyList();
    public static BannerItem serviceUrl;
    public static List<BannerItem> sMineTabQuickEntrance = Collections.emptyList();
    public static List<BannerItem> sMineTabBanner = Collections.emptyList();

    private static boolean consentInitDone;
    private static BroadcastReceiver networkReceiver;

    /** At process start, before any consent: the app context and the server the settings chose. */
    public static void init(Application app) {
        AppContext.init(app);
        if (LoginStore.getBoolean("KEY_TEST_SWITCH_URL", DebugConfig.USE_TEST_URL)) {
            NetworkExecutor.setServerUrl(TEST_SERVER_URL);
        }
    }

    /** Once the privacy policy is accepted (once a process): the app starts following the network. */
    public static void init() {
        if (consentInitDone) {
            return;
        }
        consentInitDone = true;
        Context app = AppContext.get();
        AppChatStartKt.startForApp(NimUIKit.INSTANCE, app);
        NetworkMonitor.getInstance(app).refresh(app);
        networkReceiver = new NetworkChangeReceiver();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            app.registerReceiver(networkReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            app.registerReceiver(networkReceiver, filter);
        }
    }

    /** The process started on another screen than the splash: the consent, if given, was given before. */
    public static void onFirstActivity() {
        if (LoginStore.getBoolean("KEY_OF_PRIVACY_POLICY_ADMIT_NEW", false)) {
            init();
        }
    }

    public static void onTerminate(Application app) {
        if (networkReceiver != null) {
            app.unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
        consentInitDone = false;
        Analytics.getInstance().release();
    }

    /** The launch data of the last answer, until this start's answer comes. */
    public static void initConfig(Context ctx) {
        File cache = new File(ctx.getFilesDir(), CACHE_FILE);
        if (!cache.exists()) {
            return;
        }
        try {
            apply(LaunchResponse.parseFrom(Files.readAllBytes(cache.toPath())));
        } catch (IOException e) {
            Logger.error(TAG, e);
        }
    }

    /** Asks the server for the launch data; false when it was not sent (no network). */
    public static boolean requestInitData(Context ctx) {
        Context app = ctx.getApplicationContext();
        LaunchRequest request = LaunchRequest.newBuilder().setProductId(AppConfig.productId)
                .setVersionCode(AppConfig.versionCode).setChannelId(AppConfig.channel.getChannelId()).build();
        return NetworkExecutor.execute(CALL, request, new NetCallback() {
            @Override
            public void onSuccess(NetResult result) {
                LaunchResponse answer = (LaunchResponse) result.data;
                if (answer.getErrorCode() != 0) {
                    Logger.e(TAG, "launch data refused: " + answer.getErrorMsg());
                    return;
                }
                apply(answer);
                save(app, answer);
                if (!LaunchState.isJumpPending && !LaunchState.isGuidePending) {
                    EventBus.getDefault().post(new FloatPointEvent());
                }
                if (AppConfig.channel == AppChannel.PI_LiuLiu_BT && newUserGiftBanner != null) {
                    EventBus.getDefault().post(new NewUserGiftEvent(newUserGiftBanner, newUserGiftGuide));
                }
            }
        });
    }

    private static void apply(LaunchResponse r) {
        mainAds = r.getMainAdList();
        floatPointBanner = r.hasFloatPointBanner() ? r.getFloatPointBanner() : null;
        popupStyle = r.getPopupStyle();
        adCollectionList = r.getAdCollectionList();
        newUserGiftBanner = r.hasNewUserGiftBanner() ? r.getNewUserGiftBanner() : null;
        newUserGiftGuide = r.getNewUserGiftGuide();
        defaultSearchKey = r.hasDefaultSearchKey() ? r.getDefaultSearchKey() : null;
        defaultGameId = r.getDefaultGameId();
        hasSigned = r.getHasSigned();
        needShowDownloadTip = r.getNeedShowDownloadTip();
        launchConfig = r.hasLaunchConfig() ? r.getLaunchConfig() : null;
        bannerList = r.getExchangeBannerList();
        serviceUrl = r.hasService() ? r.getService() : null;
        sMineTabQuickEntrance = r.getMineTabQuickEntranceList();
        sMineTabBanner = r.getMineTabBannerList();
        CommonGameListManager.instance.setTabDataList(r.getDiscoverTabList());
    }

    private static void save(Context ctx, LaunchResponse answer) {
        try {
            Files.write(new File(ctx.getFilesDir(), CACHE_FILE).toPath(), answer.toByteArray());
        } catch (IOException e) {
            Logger.error(TAG, e);
        }
    }
}
