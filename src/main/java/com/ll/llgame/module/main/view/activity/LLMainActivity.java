/*
 * Runs the app's main screen: a ViewPager of tab fragments taken from TabManager, with overlays on
 * top for a full-screen main ad, a new-user gift banner, a floating icon and its popup ad, a
 * purchase-task progress float and a reservation reminder dialog. onCreate registers for login and
 * EventBus events and loads config only when a network is present, retrying on NetworkChangeEvent
 * otherwise. It then builds the tabs, shows overlays from AppInitializer data and, one second
 * later, routes to a game detail page. Closing or skipping the main ad triggers the reminder
 * request, whose dialog then marks the reminders read. A back press exits only when repeated
 * within two seconds.
 */
package com.ll.llgame.module.main.view.activity;


import launcher.ActionLauncher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.viewpager.widget.ViewPager;

import api.ReservationApi;

import org.greenrobot.eventbus.Subscribe;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.util.DefaultImageOptions;
import com.ll.jiaoyi.R;
import com.ll.llgame.databinding.ActivityMainBinding;
import com.ll.llgame.model.DownloadInfo;
import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.ll.llgame.module.game_detail.widget.bottom_download.BaseGameDetailBottomDownloadView;
import com.ll.llgame.module.main.view.adapter.MainTabAdapter;
import com.ll.llgame.module.main.view.fragment.MainDiscoverFragment;
import com.ll.llgame.module.main.view.widget.popup.GameListAdPopUp;
import com.ll.llgame.module.main.view.widget.popup.LegendGameAdPopUp;
import com.ll.llgame.service.DownloadNotifyManager;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.MainTabIconView;

import config.AppConfig;

import router.ActivityRouter;
import app.AppInitializer;
import core.GameActionHelper;
import core.LaunchState;
import fb.UserInfoManager;

import zf.ConfirmDialogBuilder;
import dialog.DialogHelper;

import download.DownloadCenter;
import download.DownloadItem;

import event.BottomIndicatorEvent;
import event.FloatAdEvent;
import event.FloatPointEvent;
import event.JumpToDiscoverEvent;
import event.NetworkChangeEvent;
import event.NewUserGiftEvent;
import event.TabJumpEvent;

import reservation.ApplyGameHelper;

import imageloader.BitmapLoadCallback;
import imageloader.ImageLoaderProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import log.Logger;

import login.LoginManager;
import login.LoginStateListener;

import g.HelpRequest;
import g.NetCallback;
import net.NetResult;

import org.greenrobot.eventbus.ThreadMode;

import f.AppChannel;
import proto.BannerItem;
import proto.MainAdItem;
import proto.ReadResponse;
import proto.ReservationData;
import proto.ReservationItem;
import proto.SoftData;

import analytics.Analytics;

import ji.LoginStore;

import tab.TabItem;

import tabmanager.TabManager;

import hi.AppContext;
import util.DateUtils;
import util.DensityUtil;
import util.JumpUtils;
import util.NetworkUtils;
import util.StringFormatter;
import util.ToastUtils;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Acts as its own login-state listener and page-change listener, so new-user banner dismissal and
 * per-tab status bar and analytics changes are handled here.
 */
public class LLMainActivity extends BaseActivity implements LoginStateListener, ViewPager.OnPageChangeListener {

    /**
     * Shared by hideFloatPoint and showFloatPoint so both directions use the same 200 ms easing.
     */
    public TimeInterpolator floatInterpolator = new FastOutLinearInInterpolator();
    public ActivityMainBinding binding;
    /**
     * Set in onCreate and cleared in finish, so it is null before the first creation and after
     * this activity finishes.
     */
    public static LLMainActivity instance;
    /**
     * -1 until any float animation starts; hideFloatPoint sets 1 and showFloatPoint sets 2 in
     * onAnimationStart, and each returns early when the state already matches its target.
     */
    public int floatPointState = -1;
    /**
     * Starts true and is set false in onCreate when there is no network; onNetworkChangeEvent then
     * calls init, which sets it back to true so init runs only once.
     */
    public boolean initialized = true;
    /**
     * Y position where the floating icon was last toggled (or the last ACTION_DOWN); a move must
     * get more than 50 px from it to toggle again.
     */
    public float lastTouchY = 0;

    /**
     * True only after refreshFloatPoint has loaded a non-null icon bitmap; page changes use it to
     * decide whether to animate the icon at all.
     */
    public boolean floatPointShown;
    /**
     * Non-null while a first back press is pending; a second press in that window exits the app.
     */
    public Runnable exitEmitter;
    /**
     * Bound to the main looper, so the delayed runnable that clears exitEmitter runs on the UI
     * thread, the same thread that reads it in onBackPressed.
     */
    private final Handler exitHandler = new Handler(android.os.Looper.getMainLooper());

    /**
     * Filled in by setupTabs when a tab's fragment is a MainDiscoverFragment; jumpToDiscover
     * dereferences it.
     */
    public MainDiscoverFragment discoverFragment;

    /**
     * Callback for markReservationRead; it only logs the outcome and changes no UI.
     */
    public class ReservationReadCallback implements NetCallback {

        @Override
        public void onFailure(NetResult result) {
            // Defaults of -1 and null are what gets logged when there is no response body to read.
            int errorCode = -1;
            String errorMsg = null;
            if (result != null && result.data != null) {
                ReadResponse response = (ReadResponse) result.data;
                errorCode = response.getErrorCode();
                errorMsg = response.getErrorMsg();
            }
            Logger.e("LLMainActivity", "请求预约提醒已读失败--errorCode:" + errorCode + "  errorMsg:" + errorMsg);
        }

        @Override
        public void onSuccess(NetResult result) {
            // A transport success still counts as a failure unless the response's error code is 0,
            // so both cases end in the single onFailure log line.
            if (result != null && result.data != null && ((ReadResponse) result.data).getErrorCode() == 0) {
                Logger.e("LLMainActivity", "请求预约提醒已读成功");
            } else {
                onFailure(result);
            }
        }

        @Override
        public void onProgress(int current, int total) {

        }
    }

    @Override
    public void onLoginStateChanged(int state) {
        if (state == 1 || state == 2) {
            if (null != binding.gpGameMainNewUserAdRoot && binding.gpGameMainNewUserAdRoot.getVisibility() == View.VISIBLE) {
                dismissNewUserGuide();
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Fits the main ad bitmap into the screen minus a 30 dp margin on each side, keeping the
     * bitmap's aspect ratio.
     */
    public class GameAdBitmapLoadCallback implements BitmapLoadCallback {

        @Override
        public void onBitmapLoaded(Bitmap bitmap) {
            if (bitmap == null) {
                return;
            }

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            // Example with a 1080x1920 px screen and 30 dp = 90 px: the box is 900x1740. A 600x800
            // bitmap has rate 1.333, so 900*1.333 = 1200 fits and the result is 900x1200. A
            // 300x900 bitmap has rate 3, so 2700 exceeds 1740 and the result is 580x1740.
            float rate = height / (float) width;
            int imgWidth = (int) (DensityUtil.getScreenWidth() - 2 * DensityUtil.dpToPxFloat(LLMainActivity.this, 30));
            int imgHeight = (int) (DensityUtil.getScreenHeight() - 2 * DensityUtil.dpToPxFloat(LLMainActivity.this, 30));
            // When the height derived from the full width would overflow the box, height becomes
            // the limit and width is derived from it; otherwise width is the limit.
            if (imgHeight < (int) (imgWidth * rate)) {
                imgWidth = (int) (imgHeight / rate);
            } else {
                imgHeight = (int) (imgWidth * rate);
            }
            ViewGroup.LayoutParams layoutParams = binding.gpGameMainAdBigImage.getLayoutParams();
            layoutParams.width = imgWidth;
            layoutParams.height = imgHeight;
            // FIT_XY does not distort here, because the layout size already has the bitmap's ratio
            // apart from integer truncation.
            binding.gpGameMainAdBigImage.setScaleType(ImageView.ScaleType.FIT_XY);
            binding.gpGameMainAdBigImage.setImageBitmap(bitmap);
        }
    }

    /**
     * Same fit-to-screen sizing as GameAdBitmapLoadCallback, applied to the new-user gift image.
     */
    public class NewUserBitmapLoadCallback implements BitmapLoadCallback {

        @Override
        public void onBitmapLoaded(Bitmap bitmap) {
            // A null bitmap returns before the view is resized, leaving the image view as it was.
            if (bitmap == null) {
                //没有缓存的图片，就不显示
                return;
            }

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            float rate = height / (float) width;
            int imgWidth = (int) (DensityUtil.getScreenWidth() - 2 * DensityUtil.dpToPxFloat(LLMainActivity.this, 30));
            int imgHeight = (int) (DensityUtil.getScreenHeight() - 2 * DensityUtil.dpToPxFloat(LLMainActivity.this, 30));
            if (imgHeight < (int) (imgWidth * rate)) {
                imgWidth = (int) (imgHeight / rate);
            } else {
                imgHeight = (int) (imgWidth * rate);
            }
            ViewGroup.LayoutParams layoutParams = binding.gpGameMainNewUserAdImage.getLayoutParams();
            layoutParams.width = imgWidth;
            layoutParams.height = imgHeight;
            binding.gpGameMainNewUserAdImage.setScaleType(ImageView.ScaleType.FIT_XY);
            binding.gpGameMainNewUserAdImage.setImageBitmap(bitmap);
        }
    }

    /**
     * Shows the first eligible ad from the list. An empty list, a null list or no eligible ad goes
     * through hideMainAd, which also starts the reservation reminder request. Show-type 2 and 3
     * ads are recorded as shown at this point, before the image has loaded.
     */
    public void showMainAds(List<MainAdItem> ads) {
        if (null != ads && ads.size() > 0) {
            final MainAdItem ad = pickAdToShow(ads);
            if (null == ad) {
                hideMainAd();
                return;
            }
            showMainAdBanner(ad);
            // Closing hides the ad (and so requests reminders) and sends analytics event 1402 with
            // the ad id and title.
            binding.gpGameMainBtnCloseAd.setOnClickListener(v -> {
                hideMainAd();
                Analytics.getInstance().createEvent().put("adID", String.valueOf(ad.getAdId()))
                        .put("title", ad.getBanner().getTitle())
                        .send(1402);
            });
            switch (ad.getShowType()) {
                case 2:
                    // Storing the current time makes pickAdToShow skip type-2 ads for the rest of
                    // the same day.
                    LoginStore.putLong("MAIN_AD_TIME", System.currentTimeMillis());
                    break;
                case 3:
                    String tmp = LoginStore.getString("MAIN_AD_IDS");
                    // Appends "id," so the stored value grows like "12,34,", which isAdShown
                    // splits back into ids.
                    tmp += ad.getAdId() + ",";
                    LoginStore.putString("MAIN_AD_IDS", tmp);
                    break;
                default:
                    break;
            }

            // Subclassing lets super size and set the image first; the click handler is attached
            // only if a bitmap arrived, so an ad whose image failed to load has no click action.
            ImageLoaderProvider.getInstance().loadBitmap(ad.getBanner().getImageUrl(), new GameAdBitmapLoadCallback() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    super.onBitmapLoaded(bitmap);
                    if (bitmap == null) {
                        return;
                    }
                    // A click runs the banner's action, hides the ad (which requests reminders)
                    // and sends event 1401.
                    binding.gpGameMainAdBigImage.setOnClickListener(v -> {
                        ActionLauncher.launch(LLMainActivity.this, ad.getBanner());
                        hideMainAd();
                        Analytics.getInstance().createEvent().put("adID", String.valueOf(ad.getAdId()))
                                .put("title", ad.getBanner().getTitle())
                                .send(1401);
                    });

                }
            });
        } else {
            hideMainAd();
        }
    }

    /**
     * 目前没有优先级的筛选条件 选一个可以显示的
     */
    public final MainAdItem pickAdToShow(List<MainAdItem> ads) {
        // Scans in list order and returns the first match: type 1 always, type 2 when the stored
        // time is not today, type 3 when its id is not in the stored list. Any other type is
        // skipped. Returns null when nothing qualifies.
        if (null != ads && ads.size() > 0) {
            for (MainAdItem item : ads) {
                switch (item.getShowType()) {
                    case 1:
                        //每次启动都显示
                        return item;
                    case 2:
                        //每天首次才显示
                        long saveTime = LoginStore.getLong("MAIN_AD_TIME");
                        if (!DateUtils.isSameDay(saveTime, System.currentTimeMillis())) {
                            return item;
                        }
                        break;
                    case 3:
                        //从本地取
                        if (!isAdShown(item.getAdId())) {
                            return item;
                        }
                        break;
                }
            }
        }

        return null;
    }

    /**
     * Returns true only if the id appears in the comma-separated stored list. String.split drops
     * the trailing empty token, so "12,34," yields ["12","34"]. A non-numeric token throws, is
     * caught, and the method returns false without checking later tokens.
     */
    public final boolean isAdShown(long id) {
        try {
            String tmp = LoginStore.getString("MAIN_AD_IDS", "");
            if (TextUtils.isEmpty(tmp)) {
                return false;
            }
            String[] arr = tmp.split(",");
            for (String str : arr) {
                long tmpId = Long.parseLong(str);
                if (tmpId == id) {
                    return true;
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 首页浮点事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowFloatPoint(FloatPointEvent event) {
        // Reloads the floating icon from AppInitializer.floatPointBanner; the event carries no
        // data of its own.
        if (event == null) {
            return;
        }
        refreshFloatPoint();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowNewUserGiftGuide(NewUserGiftEvent event) {
        if (event == null) {
            return;
        }
        // The event carries both the banner and whether the close button should be offered.
        showNewUserGift(event.getBanner(), event.isGuide());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMainBottomIndicator(BottomIndicatorEvent event) {
        // GONE rather than INVISIBLE, so the indicator's space is released as well.
        if (event.isShow()) {
            binding.tabsIndicator.setVisibility(View.VISIBLE);
        } else {
            binding.tabsIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Works only after setupTabs has found a MainDiscoverFragment among the tabs.
     */
    public final void jumpToDiscover() {
        discoverFragment.selectFindGameTab();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJumpToMainDiscoverFindGameTabEvent(JumpToDiscoverEvent event) {
        if (event == null) {
            return;
        }
        jumpToDiscover();
    }

    /**
     * Once the guide flag is stored as true by dismissNewUserGuide, this returns early on every
     * later call, across launches. The root becomes visible before the image loads; a click action
     * is attached only once a bitmap arrives. The close button is offered only when isGuide is
     * true.
     */
    public void showNewUserGift(BannerItem banner, final boolean isGuide) {
        if (LoginStore.getBoolean("KEY_GUIDE_NEW_USER_GIFT", false)) {
            //如果点击过关闭按钮，就不再显示
            return;
        }
        if (null == banner || !banner.getEnabled()) {
            return;
        }
        // The argument is ignored by showNewUserGuideBanner; this call only makes the banner root
        // visible.
        showNewUserGuideBanner(null);

        ImageLoaderProvider.getInstance().loadBitmap(banner.getImageUrl(), new NewUserBitmapLoadCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                super.onBitmapLoaded(bitmap);
                if (bitmap == null) {
                    return;
                }
                binding.gpGameMainNewUserAdImage.setOnClickListener(v -> {
                    ActionLauncher.launch(LLMainActivity.this, banner);
                });
            }
        });
        // Event 1600 is sent as soon as the root is shown, whether or not the image later loads.
        Analytics.getInstance().createEvent()
                .send(1600);
        // Without the guide flag the banner has no close control, so it stays until login
        // dismisses it or a later guide call does.
        if (isGuide) {
            binding.gpGameMainNewUserAdClose.setVisibility(View.VISIBLE);
            binding.gpGameMainNewUserAdClose.setOnClickListener(v -> {
                dismissNewUserGuide();
            });
        } else {
            binding.gpGameMainNewUserAdClose.setVisibility(View.GONE);
        }
    }

    /**
     * Persists the flag first, so any later showNewUserGift call (including from events) bails out
     * even after a restart.
     */
    public final void dismissNewUserGuide() {
        LoginStore.putBoolean("KEY_GUIDE_NEW_USER_GIFT", true);
        binding.gpGameMainNewUserAdRoot.setVisibility(View.GONE);
    }

    /**
     * Builds a fresh MainTabIconView for each tab; a null tab yields a null view.
     */
    public final View createTabIcon(TabItem tab) {

        if (null == tab) {
            return null;
        }

        MainTabIconView mainTabIconView = new MainTabIconView(this);

        return mainTabIconView.bindTab(tab);
    }

    /**
     * Style 1 shows the legend game popup and style 2 the game list popup; any other value shows
     * nothing. The back key cannot dismiss it, but a touch outside can, and the background is not
     * dimmed.
     */
    public final void showPopupAd(int style) {
        if (style == 1) {
            new com.lxj.xpopup.XPopup.Builder(this)
                    .popupAnimation(com.lxj.xpopup.enums.PopupAnimation.ScaleAlphaFromCenter)
                    .setCancelable(false)
                    .dimBackground(false)
                    .dismissOnTouchOutside(true)
                    .asCustom(new LegendGameAdPopUp(this))
                    .show();
        } else if (style == 2) {
            new com.lxj.xpopup.XPopup.Builder(this)
                    .popupAnimation(com.lxj.xpopup.enums.PopupAnimation.ScaleAlphaFromCenter)
                    .setCancelable(false)
                    .dimBackground(false)
                    .dismissOnTouchOutside(true)
                    .asCustom(new GameListAdPopUp(this))
                    .show();
        }
    }

    /**
     * Every path that closes or skips the main ad goes through here, so the reservation reminder
     * request always follows the ad flow.
     */
    public final void hideMainAd() {
        binding.gpGameMainBigAdRoot.setVisibility(View.GONE);
        //请求预约提醒
        requestReservationRemind();
    }

    /**
     * Event 1400 is sent only when an item is given; the root is made visible either way.
     */
    public final void showMainAdBanner(MainAdItem adItem) {
        binding.gpGameMainBigAdRoot.setVisibility(View.VISIBLE);
        if (null != adItem) {
            Analytics.getInstance().createEvent().put("adID", String.valueOf(adItem.getAdId())).put("title", adItem.getBanner().getTitle())
                    .send(1400);
        }
    }

    /**
     * Adds fragments in tab list order, so a ViewPager position equals the tab list index, which
     * getCurrentTabName and refreshCurrentPage rely on. Swiping is disabled, so pages change only
     * through the indicator or setCurrentItem. The offscreen limit equals the page count, which
     * keeps every fragment alive.
     */
    public final void setupTabs() {
        MainTabAdapter adapter = new MainTabAdapter(getSupportFragmentManager(), 1);
        final List pageList = new ArrayList<>();
        int tabSize = TabManager.Companion.getInstance().getTabList().size();
        // 48 dp is the width used only when the tab list is empty.
        int tabWidth = DensityUtil.dpToPx(this, 48);

        if (tabSize != 0) {
            // Integer division splits the screen evenly, e.g. 1080 px over 4 tabs gives 270 px
            // each; with 7 tabs each is 154 px and 2 px go unused.
            tabWidth = (DensityUtil.getScreenWidth() + 0) / tabSize;
        }

        for (TabItem tab : TabManager.Companion.getInstance().getTabList()) {
            pageList.add(tab.getFragment());
            if (tab.getFragment() instanceof MainDiscoverFragment) {
                discoverFragment = (MainDiscoverFragment) tab.getFragment();
            }
            LinearLayout.LayoutParams tablayoutParams = new LinearLayout.LayoutParams(tabWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            binding.tabsIndicator.addView(createTabIcon(tab), tablayoutParams);
        }
        adapter.setFragments(pageList);
        binding.viewPager.setCanScroll(false);
        binding.viewPager.setOffscreenPageLimit(pageList.size());
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(this);
        binding.tabsIndicator.setViewPager(binding.viewPager);
        // A tap on the already-selected tab resets that page; taps on other tabs only switch
        // pages.
        binding.tabsIndicator.setOnTabChangedListner(index -> refreshCurrentPage(pageList, index));
        // getTabIndex maps the default tab type to its position in the current tab list.
        binding.viewPager.setCurrentItem(TabManager.Companion.getInstance().getTabIndex(TabManager.DEFAULT_TAB_INDEX));
        // Default tab types 0 and 5 both send event 1006 directly here for the initial page.
        switch (TabManager.DEFAULT_TAB_INDEX) {
            case 0: {
                Analytics.getInstance().createEvent().send(1006);
            }
            break;
            case 5: {
                Analytics.getInstance().createEvent().send(1006);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Acts only on a re-tap; every tab fragment must extend BasePageFragment or the cast fails.
     */
    private void refreshCurrentPage(List pageList, int index) {
        if (index == binding.viewPager.getCurrentItem()) {
            ((BasePageFragment) pageList.get(index)).onPageReset();
        }
    }

    /**
     * Switches to the page given by the "tab_pos" extra, falling back to the default tab's
     * position. When the target is tab type 3's page, a TabJumpEvent carrying the
     * "ACCOUNT_EXCHANGE_TAB_INTENT" sub-tab index (default 0) is posted before the page switch.
     */
    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }

        if (intent.hasExtra("tab_pos")) {
            // onNewIntent is called on the main thread, so runOnUiThread runs this block right
            // away.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int index = intent
                            .getIntExtra("tab_pos", TabManager.Companion.getInstance().getTabIndex(TabManager.DEFAULT_TAB_INDEX));
                    if (index == TabManager.Companion.getInstance().getTabIndex(3)) {
                        //需要根据ACCOUNT_EXCHANGE_TAB_INTENT这个附属参数
                        //定位到对应的tab用EventBus分发事件，交给具体的界面进行处理
                        int exchangeIndex = intent
                                .getIntExtra("ACCOUNT_EXCHANGE_TAB_INTENT",
                                        0);
                        TabJumpEvent event = new TabJumpEvent();
                        event.setSubTabIndex(exchangeIndex);
                        event.setTabType(3);
                        org.greenrobot.eventbus.EventBus.getDefault().post(event);
                    }
                    binding.viewPager.setCurrentItem(index);
                }
            });

        }
    }

    @Override
    public void onBackPressed() {
        // A first back press stores an emitter and emits 1, which only shows the exit tip. A
        // second press while that emitter is still stored emits 2, which clears it and exits.
        // Clearing the emitter on error or completion makes the next press start over with the
        // tip.
        // The Rx-like chain of the first commit is replaced by a main-thread Handler: the stored
        // runnable clears itself after 2 s.
        if (exitEmitter == null) {
            // The runnable passed here clears exitEmitter when it fires 2000 ms later, closing the
            // window for a second press.
            onExitEmitterReady(() -> assignExitEmitter(null));
        } else {
            // Cancels the pending timeout so it cannot run after this second press.
            exitHandler.removeCallbacks(exitEmitter);
            assignExitEmitter(null);
            onExit();
        }
    }

    private void onExitEmitterReady(Runnable e) {
        // The emitter is stored before the toast and the delayed post, so a press arriving right
        // after sees a non-null emitter.
        assignExitEmitter(e);
        ToastUtils.show(R.string.exit_tip);
        exitHandler.postDelayed(e, 2000);
    }

    private void assignExitEmitter(Runnable e) {
        exitEmitter = e;
    }

    /**
     * Cancels download notifications and releases analytics before finishing; System.exit(0) then
     * ends the whole process rather than only this activity.
     */
    private void onExit() {
        DownloadNotifyManager.getInstance().cancelAll();
        Analytics.getInstance().release();
        finish();
        System.exit(0);
    }

    /**
     * The instance and login listener are set before anything else. Data init runs only with a
     * network. The binding is inflated before EventBus registration and setupTabs, because every
     * subscriber and tab step dereferences binding.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;

        LoginManager.getInstance().addListener(this);

        if (NetworkUtils.isNetworkAvailable(this)) {
            init();
        } else {
            // 没有网络，不进行初始化动作
            initialized = false;
        }

        // Tabs must be initialised before setupTabs reads the tab list.
        TabManager.Companion.getInstance().initTabs();

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        setupTabs();

        //固定游戏推荐弹出
        if (LoginStore.getBoolean("KEY_GAME_AD_COLLECTION", true)
                && AppInitializer.popupStyle != -1) {
            if (null != AppInitializer.adCollectionList && AppInitializer.adCollectionList.size() > 0) {
                LoginStore.putBoolean("KEY_GAME_AD_COLLECTION", false);
                showPopupAd(AppInitializer.popupStyle);
            }
        }

        // The main ad and floating icon are skipped while a launch jump or guide is still pending.
        if (!LaunchState.isJumpPending && !LaunchState.isGuidePending) {
            showMainAds(AppInitializer.mainAds);
            refreshFloatPoint();
        }

        // The new-user gift banner is offered only in the BT channel.
        if (AppConfig.channel == AppChannel.PI_LiuLiu_BT) {
            showNewUserGift(AppInitializer.newUserGiftBanner, AppInitializer.newUserGiftGuide);
        }

        // In the community channel a FloatAdEvent is posted, which reaches onShowFloatPointAD and
        // opens the floating popup ad.
        if (AppConfig.channel == AppChannel.PI_LiuLiu_Community
                && AppInitializer.floatPointBanner != null) {
            FloatAdEvent e = new FloatAdEvent();
            e.setState(0);
            org.greenrobot.eventbus.EventBus.getDefault().post(new FloatAdEvent());
        }

        // Runs one second after creation on this thread's looper. An apk-tail jump takes
        // precedence; only when none happens does a positive defaultGameId open that game. The
        // purchase-task float is refreshed in both cases.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //自动跳到apk文件尾部的游戏首页
                if (!checkApkTailJump()) {
                    //默认跳转的游戏首页
                    if (AppInitializer.defaultGameId > 0) {
                        ActivityRouter.jumpToGameDetailById(AppInitializer.defaultGameId);
                    }
                }

                refreshPurchaseTask();
            }
        }, 1000);
    }

    /**
     * Acts only when hasInstalledGame is true. It jumps to the tail package's detail page when
     * that package differs from the last stored one or the guide flag is false, and it resets that
     * flag to false. Returning true tells the caller to skip the default game jump.
     */
    public final boolean checkApkTailJump() {
        String prevJumpPkg = LoginStore.getString("KEY_APK_TAIL_LAST_TIME_PKG_NAME", null);
        if (GameActionHelper.Companion.getInstance().hasInstalledGame()) {
            if ((null != AppConfig.apkTailPkgName && !AppConfig.apkTailPkgName.equals(prevJumpPkg)) || !LoginStore.getBoolean(
                    "KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG", false)) {
                LoginStore.putBoolean("KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG", false);

                Logger.e("LLMainActivity", "apk-tail-jumpToGameDetail");
                ActivityRouter.jumpToGameDetail(this, "", AppConfig.apkTailPkgName,
                        0);
                return true;
            }
        }

        return false;
    }

    /**
     * Restores the floating icon (if it was loaded), then sets the status bar color and analytics
     * id for the tab type at this position. Positions are compared against getTabIndex(type), so
     * they follow the configured tab order. An id of 0 means no page event is sent.
     */
    @Override
    public void onPageSelected(int position) {
        showFloatPointIfShown();
        int eventId = 0;
        if (position == TabManager.Companion.getInstance().getTabIndex(0)) {
            eventId = 1006;
            applyStatusBarColor(Color.parseColor("#F5F6F8"));
        } else if (position == TabManager.Companion.getInstance().getTabIndex(2)) {
            // For tab type 2, BT and XXAppStore use the light grey bar and LiuLiu_APP uses white;
            // other channels keep the current color.
            AppChannel channel = AppConfig.channel;
            if (channel != AppChannel.PI_LiuLiu_BT && channel != AppChannel.PI_XXAppStore) {
                if (channel == AppChannel.PI_LiuLiu_APP) {
                    applyStatusBarColor(Color.WHITE);
                }
            } else {
                applyStatusBarColor(Color.parseColor("#F5F6F8"));
            }
            // Tab type 2 hides the floating icon and sends event 1028 with the tab's name instead
            // of a page event id.
            hideFloatPointIfShown();
            Analytics.getInstance().createEvent().put("tabName",
                    TabManager.Companion.getInstance().getTabList().get(position).getName())
                    .send(1028);
        } else if (position == TabManager.Companion.getInstance().getTabIndex(3)) {
            eventId = 1026;
            applyStatusBarColor(Color.WHITE);
        } else if (position == TabManager.Companion.getInstance().getTabIndex(4)) {
            eventId = 1008;
            applyStatusBarColor(Color.parseColor("#F5F6F8"));
        } else if (position == TabManager.Companion.getInstance().getTabIndex(1)) {
            applyStatusBarColor(Color.parseColor("#F5F6F8"));
            eventId = 1040;
        } else if (position == TabManager.Companion.getInstance().getTabIndex(5)) {
            eventId = 1044;
            applyStatusBarColor(Color.parseColor("#F5F6F8"));
        } else if (position == TabManager.Companion.getInstance().getTabIndex(6)) {
            eventId = 1045;
            applyStatusBarColor(Color.parseColor("#F5F6F8"));
        } else if (position == TabManager.Companion.getInstance().getTabIndex(7)) {
            eventId = 1046;
            applyStatusBarColor(Color.parseColor("#F5F6F8"));
        }
        if (eventId > 0) {
            Analytics.getInstance().createEvent().send(eventId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowFloatPointAD(FloatAdEvent event) {
        if (event == null) {
            return;
        }
        showFloatPointAd(event.getState());
    }

    /**
     * Animates only when an icon bitmap was loaded, so an unloaded icon is never made visible by
     * scrolling.
     */
    public final void hideFloatPointIfShown() {
        if (floatPointShown) {
            hideFloatPoint();
        }
    }

    public final void showFloatPointIfShown() {
        if (floatPointShown) {
            showFloatPoint();
        }
    }

    /**
     * Registers a listener so the bottom download view can show the banner later. If a stored task
     * id exists and the download task still exists, the float shows that game's data and progress.
     * The float is made visible whenever the id is non-empty, even if the task is gone.
     */
    public final void refreshPurchaseTask() {
        BaseGameDetailBottomDownloadView.Companion.setPurchaseTaskListener(purchaseTaskSoftData -> showPurchaseTaskBanner(purchaseTaskSoftData));
        String downloadId = LoginStore.getString("KEY_PURCHASE_AMOUNT_TASK_ID");
        if (!TextUtils.isEmpty(downloadId)) {
            if (null != DownloadCenter.getInstance().getTask(downloadId)) {
                DownloadInfo info = DownloadInfo.initSoftDataFromFile(downloadId);
                DownloadItem item = DownloadCenter.getInstance().getTask(downloadId);
                try {
                    SoftData softData = SoftData.parseFrom(info.mSoftData);
                    binding.purchaseAmountFloatProgress.setSoftData(softData);
                    binding.purchaseAmountFloatProgress
                            .setValue(item.getCurrentSize() * 1.0f / item.getTotalSize() * 100);
                    binding.purchaseAmountFloatProgress.setOnClickListener(v -> openPurchaseTaskDetail(softData, v));

                    Analytics.getInstance().createEvent()
                            .put("appName", softData.getBase().getAppName())
                            .put("pkgName", softData.getBase().getPkgName())
                            .send(1573);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }
            binding.purchaseAmountFloatProgress.setVisibility(View.VISIBLE);
        }
    }

    private void openPurchaseTaskDetail(SoftData softData, View v) {
        ActivityRouter.jumpToGameDetail(this, "",
                softData.getBase().getPkgName(), 0);
    }

    /**
     * A null SoftData is ignored, leaving the float unchanged.
     */
    private void showPurchaseTaskBanner(SoftData softData) {
        if (softData != null) {
            binding.purchaseAmountFloatProgress.setSoftData(softData);
            binding.purchaseAmountFloatProgress.setVisibility(View.VISIBLE);
            binding.purchaseAmountFloatProgress.setOnClickListener(v -> openAppDetail(softData, v));
            Analytics.getInstance().createEvent()
                    .put("appName", softData.getBase().getAppName())
                    .put("pkgName", softData.getBase().getPkgName())
                    .send(1573);
        }
    }

    private void openAppDetail(SoftData softData, View v) {
        ActivityRouter.jumpToGameDetail(this, "",
                softData.getBase().getPkgName(), 0);
    }

    /**
     * Reads AppInitializer.floatPointBanner without a null check; the only caller in onCreate
     * posts the event only when it is non-null. The root is shown at once; the image is fitted
     * like the other ads and, once loaded, a click opens the banner's jump URL.
     */
    public void showFloatPointAd(int state) {
        final BannerItem banner = AppInitializer.floatPointBanner;
        binding.mjFloatPointAdRoot.setVisibility(View.VISIBLE);
        ImageLoaderProvider.getInstance().loadBitmap(banner.getPopupAd().getPicUrl(),
                new BitmapLoadCallback() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap) {
                        if (bitmap == null) {
                            return;
                        }

                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();

                        float rate = height / (float) width;
                        int imgWidth = (int) (DensityUtil.getScreenWidth() - 2 * DensityUtil.dpToPxFloat(LLMainActivity.this, 30));
                        int imgHeight = (int) (DensityUtil.getScreenHeight() - 2 * DensityUtil.dpToPxFloat(LLMainActivity.this, 30));
                        if (imgHeight < (int) (imgWidth * rate)) {
                            imgWidth = (int) (imgHeight / rate);
                        } else {
                            imgHeight = (int) (imgWidth * rate);
                        }
                        ViewGroup.LayoutParams layoutParams = binding.mjFloatPointAdImage.getLayoutParams();
                        layoutParams.width = imgWidth;
                        layoutParams.height = imgHeight;
                        binding.mjFloatPointAdImage.setScaleType(ImageView.ScaleType.FIT_XY);
                        binding.mjFloatPointAdImage.setImageBitmap(bitmap);
                        binding.mjFloatPointAdImage.setOnClickListener(v -> {
                            JumpUtils.openUrl(AppContext.get(),
                                    banner.getPopupAd()
                                            .getJumpUrl());
                        });

                    }
                });
        // The given state is logged with event 1048 as soon as the popup root is shown.
        Analytics.getInstance().createEvent().put("state", "" + state)
                .send(1048);
        binding.mjFloatPointAdClose.setVisibility(View.VISIBLE);
        // Closing hides the popup root and sends event 1049.
        binding.mjFloatPointAdClose.setOnClickListener(v -> {
            binding.mjFloatPointAdRoot.setVisibility(View.GONE);
            Analytics.getInstance().createEvent().send(1049);
        });
    }

    /**
     * Hides the icon and clears floatPointShown when there is no banner, when its URL is empty, or
     * when the bitmap comes back null. The community channel uses a fixed 78 dp size. The click
     * handler is attached before the bitmap arrives.
     */
    public final void refreshFloatPoint() {
        if (AppInitializer.floatPointBanner == null) {
            floatPointShown = false;
            binding.ivFloatAd.setVisibility(View.GONE);
            return;
        }
        if (AppConfig.channel == AppChannel.PI_LiuLiu_Community) {
            binding.ivFloatAd.getLayoutParams()
                    .width = DensityUtil.dpToPx(AppContext.get(), 78);
            binding.ivFloatAd.getLayoutParams()
                    .height = DensityUtil.dpToPx(AppContext.get(), 78);
        }
        String url = AppInitializer.floatPointBanner.getImageUrl();
        Logger.e("LLMainActivity", "FloatPointBanner iconUrl : " + url);
        if (TextUtils.isEmpty(url)) {
            floatPointShown = false;
            binding.ivFloatAd.setVisibility(View.GONE);
            return;
        }
        // The result arrives in a callback, so floatPointShown becomes true only once the bitmap
        // is delivered.
        binding.ivFloatAd.loadBitmap(url, bitmap -> {
            if (bitmap == null) {
                Logger.e("LLMainActivity", "FloatPointBanner bitmap = null 不显示浮点");
                floatPointShown = false;
                binding.ivFloatAd.setVisibility(View.GONE);
            } else {
                floatPointShown = true;
                binding.ivFloatAd.setImageBitmap(bitmap);
                binding.ivFloatAd.setVisibility(View.VISIBLE);
            }
        });
        // Re-reads the banner at click time, since AppInitializer.floatPointBanner is shared state
        // that can change after this method runs.
        binding.ivFloatAd.setOnClickListener(v -> {
            if (null != AppInitializer.floatPointBanner) {
                ActionLauncher.launch(LLMainActivity.this,
                        AppInitializer.floatPointBanner);
            }
            if (AppConfig.channel == AppChannel.PI_LiuLiu_Community) {
                // In the community channel only positions 0 to 2 send event 1047; any other
                // position sends nothing.
                switch (binding.viewPager.getCurrentItem()) {
                    case 0:
                        Analytics.getInstance().createEvent().put("page",
                                "首页")
                                .send(1047);
                        break;
                    case 1:
                        Analytics.getInstance().createEvent().put("page",
                                "圈子")
                                .send(1047);
                        break;
                    case 2:
                        Analytics.getInstance().createEvent().put("page",
                                "个人中心")
                                .send(1047);
                        break;
                }

            } else {
                // Other channels send event 1518 with the banner's title and id plus the current
                // tab's name.
                Analytics.getInstance().createEvent().put("title", AppInitializer.floatPointBanner.getTitle())
                        .put("adID",
                                String.valueOf(
                                        AppInitializer.floatPointBanner.getId()))
                        .put("page", getCurrentTabName())
                        .send(1518);
            }

        });
    }

    /**
     * Does nothing if the icon is already hiding (state 1), there is no banner, or the channel is
     * community, where the icon stays in place. Canceling first lets a reversal start from the
     * icon's current scale and alpha.
     */
    public final void hideFloatPoint() {
        if (floatPointState == 1) {
            return;
        }
        if (null == AppInitializer.floatPointBanner) {
            return;
        }
        if (AppConfig.channel == AppChannel.PI_LiuLiu_Community) {
            return;
        }
        binding.ivFloatAd.animate().cancel();
        binding.ivFloatAd.animate().scaleX(0).scaleY(0).alpha(0).setDuration(200).setInterpolator(
                floatInterpolator)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        floatPointState = 1;
                    }
                });
        // Clicks are disabled right away, not when the 200 ms animation ends.
        binding.ivFloatAd.setClickable(false);
    }

    /**
     * Mirrors hideFloatPoint but with no channel check; restores full scale and alpha over 200 ms
     * and re-enables clicks.
     */
    public final void showFloatPoint() {
        if (floatPointState == 2) {
            return;
        }
        if (null == AppInitializer.floatPointBanner) {
            return;
        }
        binding.ivFloatAd.animate().cancel();
        binding.ivFloatAd.animate().scaleX(1).scaleY(1).alpha(1).setDuration(
                200).setInterpolator(floatInterpolator)
                .setListener(
                        new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animator) {
                                floatPointState = 2;
                            }
                        });
        binding.ivFloatAd.setClickable(true);
    }

    /**
     * Toggles the floating icon as the finger drags: a move of more than 50 px downward (y rising)
     * shows it, upward hides it. lastTouchY moves only when a toggle fires; e.g. down at 500, 540
     * does nothing, 560 shows and becomes the new base. The event is always passed on to super.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // ACTION_DOWN resets the base to the touch point, so each gesture measures from where
            // it started.
            lastTouchY = event.getY();
            final float y = event.getY();
            if (Math.abs(y - lastTouchY) > 50.0F) {
                if (y > lastTouchY) {
                    showFloatPoint();
                } else {
                    hideFloatPoint();
                }
                lastTouchY = y;
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            final float y = event.getY();
            if (Math.abs(y - lastTouchY) > 50.0F) {
                if (y > lastTouchY) {
                    showFloatPoint();
                } else {
                    hideFloatPoint();
                }
                lastTouchY = y;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Relies on the pager position matching the tab list index, as set up in setupTabs.
     */
    public final String getCurrentTabName() {
        int index = binding.viewPager.getCurrentItem();
        return TabManager.Companion.getInstance().getTabList().get(index).getName();
    }

    public final void showNewUserGuideBanner(BannerItem banner) {
        binding.gpGameMainNewUserAdRoot.setVisibility(View.VISIBLE);
    }

    /**
     * Not calling super means no state is saved, so after recreation the fragments are built fresh
     * instead of being restored.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 不保存 Fragment 状态
    }

    public final void init() {
        // Set before the requests start, so a network event arriving meanwhile does not start init
        // a second time.
        initialized = true;
        AppInitializer.initConfig(this);
        AppInitializer.requestInitData(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
        if (event == null) {
            return;
        }

        // Runs init only when the launch had no network and the new network type is not 1.
        if (!initialized && event.getNetworkType() != 1) {
            Logger.e("LLMainActivity", "onNetworkChangeEvent--init");
            init();
        }
    }

    @Override
    public void finish() {
        super.finish();

        // Clearing in finish, not onDestroy, drops the static reference as soon as finishing
        // begins.
        instance = null;
    }

    @Override
    public void onDestroy() {
        // Matches the registrations made in onCreate, so no event or login callback reaches this
        // activity after destruction.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        LoginManager.getInstance().removeListener(this);
        super.onDestroy();
    }

    /**
     * 请求预约提醒
     */
    public final void requestReservationRemind() {
        // Only logged-in users request reminders; for everyone else hiding the main ad ends here.
        if (!UserInfoManager.getUserInfo().isLogined()) {
            return;
        }

        Logger.e("LLMainActivity", "requestReservationRemind");
        ReservationApi.requestReservationRemind(new HelpRequest(new NetCallback() {
            @Override
            public void onFailure(NetResult result) {
                Logger.e("LLMainActivity", "requestReservationRemind fail");
            }

            @Override
            public void onSuccess(NetResult result) {
                // A null result, missing data or nonzero error code is handled like a transport
                // failure.
                if (result == null
                        || result.data == null
                        || ((ReadResponse) result.data).getErrorCode() != 0) {
                    onFailure(result);
                    return;
                }

                ReadResponse response = (ReadResponse) result.data;
                showReservationRemindDialog(response.getReservationRemind());
            }

            @Override
            public void onProgress(int current, int total) {
            }
        }, this));
    }

    /**
     * 显示预约提醒弹窗
     *
     * @param reservationData 预约的游戏数据
     */
    public final void showReservationRemindDialog(ReservationData reservationData) {
        // Returns when there is no data or no reminders. Otherwise the shown count is max(stored
        // pending count, list size). For example, stored 8 with 3 items shows the more-than-five
        // text with 8 and stores 5. Stored 2 with 3 items uses the short text and stores 0.
        if (reservationData == null || reservationData.getRemindList() == null || reservationData.getRemindCount() <= 0) {
            Logger.e("LLMainActivity", "reservation remindList is null or size=0");
            return;
        }
        //显示弹窗
        List<ReservationItem> remindList = reservationData.getRemindList();
        // The ids of all listed items are collected up front so they can be marked read once the
        // dialog is shown.
        ArrayList<Long> remindIdList = new ArrayList<>();
        for (ReservationItem item : remindList) {
            remindIdList.add(item.getId());
        }
        final ConfirmDialogBuilder builder = new ConfirmDialogBuilder();
        // The dialog can only be closed through one of its two buttons.
        builder.setCancelable(false);
        builder.setNegativeText(getString(R.string.close));
        builder.setPositiveText(getString(R.string.reservation_remind_dialog_pos));
        builder.setListener(new ConfirmDialogBuilder.DialogButtonListener() {
            @Override
            public void onPositiveClick(Dialog dialog, Context context) {
                dialog.dismiss();
                //跳转到预约页
                ActivityRouter.jumpToReservation();
            }

            @Override
            public void onNegativeClick(Dialog dialog, Context context) {
                dialog.dismiss();
            }
        });
        int size = remindList.size();
        int remindNums = ApplyGameHelper.Companion.getInstance().getRemindNum();
        if (remindNums < size) {
            remindNums = size;
        }
        //获取一个应用数据写入builder，目的在于显示一个icon
        SoftData realSoftData = remindList.get(0).getSoftData();
        StringBuilder sb = new StringBuilder();
        if (realSoftData != null) {
            CommonImageView commonImageView = new CommonImageView(this);
            commonImageView.setCornerRadius(getResources().getDimension(R.dimen.gp_game_icon_corner_radius));
            Logger.e("LLMainActivity", "url:" + realSoftData.getBase().getThumbnail().getUrl());
            commonImageView.setImage(realSoftData.getBase().getThumbnail().getUrl(), (DefaultImageOptions.get()));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.width = getResources().getDimensionPixelSize(R.dimen.reservation_remind_dialog_icon_size);
            lp.height = getResources().getDimensionPixelSize(R.dimen.reservation_remind_dialog_icon_size);
            lp.topMargin = getResources().getDimensionPixelSize(R.dimen.reservation_remind_dialog_icon_margin);
            lp.gravity = Gravity.CENTER;
            commonImageView.setLayoutParams(lp);
            builder.setCustomView(commonImageView);
        }
        // Joins app names with "、", skipping items that have no SoftData.
        for (int i = 0; i < size; i++) {
            SoftData itemSoftData = remindList.get(i).getSoftData();
            if (itemSoftData == null) {
                continue;
            }
            if (i == size - 1) {
                sb.append(itemSoftData.getBase().getAppName());
            } else {
                sb.append(itemSoftData.getBase().getAppName()).append("、");
            }
        }

        // The text variant that includes a count is used only for more than five pending
        // reminders; five or fewer list the names alone.
        if (remindNums > 5) {
            builder.setMessage(
                    StringFormatter.fromHtml(getString(R.string.reservation_remind_dialog_content2, sb,
                            remindNums)));
        } else {
            builder.setMessage(
                    StringFormatter.fromHtml(getString(R.string.reservation_remind_dialog_less_five_content2, sb)));
        }
        DialogHelper.show(this, builder);
        // The stored pending count drops by the number just shown, never below zero, because
        // remindNums was raised to at least size.
        remindNums -= size;
        ApplyGameHelper.Companion.getInstance().setRemindNum(remindNums);

        //将未读状态 转为已读状态
        ReservationApi.markReservationRead(false, remindIdList, new ReservationReadCallback());
    }
}
