/*
 * Drives the mine tab: a top user section that the presenter fills through setData, quick-entry
 * images and an ad banner built from the lists held by InitManager, a three-page game pager, and a
 * one-time user info guide. The binding is inflated in onCreateView and the presenter is created
 * in onViewCreated, so every path that calls requestUserInfo depends on both already existing.
 * User data is requested again on a login change, on refresh and recharge events from EventBus,
 * and on pull-to-refresh. Two app bar offset listeners share the collapse state: one enables
 * pull-to-refresh only at full expansion, and the other records the offset that decides, together
 * with resumedFlag, when the guide may appear.
 */
package com.ll.llgame.module.main.view.fragment

import action.ActionLauncher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import g.PageHost
import bean.BannerData
import bean.TopTabData
import com.veltevio.basic_lib.util.DefaultImageOptions
import com.google.android.material.appbar.AppBarLayout
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.FragmentMainMineBinding
import com.ll.llgame.databinding.WidgetBannerItemBinding
import com.ll.llgame.module.common.view.fragment.BasePageFragment
import fb.ActivityTracker
import config.AppConfig
import app.AppInitializer as InitManager
import fb.UserInfoManager
import config.AppConfig as ChannelConfig
import contract.MainMinePresenter
import contract.MainMineView
import f.AppChannel
import proto.BannerItem
import login.LoginManager
import login.LoginStateListener
import model.RechargeSuccessEvent
import model.RefreshUserDataEvent
import model.SimpleIndicatorTextData
import model.TopBarUserEvent
import model.UserDataRefreshEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import presenter.MainMinePresenterImpl
import stat.AnalyticsEvent
import analytics.Analytics
import util.ApplicationUtils
import util.DensityUtil
import util.ViewUtils

/**
 * 我的 Tab
 */
class MainMineFragment : BasePageFragment(), MainMineView,
    LoginStateListener, AppBarLayout.OnOffsetChangedListener {

    companion object

    private var statusBarHeight = 0.0f
    /**
     * Last app bar offset reported; it starts at 1, not 0, so the guide cannot show until the
     * offset listener reports full expansion.
     */
    private var verticalOffset = 1
    /**
     * 0 while resumed, and 1 while paused or before the first resume; updateGuide acts only on 0.
     */
    private var resumedFlag = 1
    /**
     * Keeps the guide to at most one showing per fragment instance.
     */
    private var guideShown = false

    private lateinit var binding: FragmentMainMineBinding

    override fun onPageReset() {}

    /**
     * Only refreshType 1 triggers a new user info request; any other value is ignored.
     */
    override fun onLoginStateChanged(refreshType: Int) {
        if (refreshType == 1) {
            presenter.requestUserInfo()
        }
    }

    /**
     * The listener is added again when the page becomes active; onPageEnd removes it, so offsets
     * reported while the page is inactive stop toggling pull-to-refresh.
     */
    override fun onPageStart() {
        super.onPageStart()
        registerAppBarListener()
    }

    override fun getPageHost(): PageHost {
        return this@MainMineFragment
    }

    override fun onPageEnd() {
        super.onPageEnd()
        binding.mineTabAppBarLayout.removeOnOffsetChangedListener(this)
    }

    private lateinit var presenter: MainMinePresenter

    /**
     * Called by the presenter with the user section data; the top layout does the rendering.
     */
    override fun setData(data: TopTabData) {
        binding.mineTabTopLayout.setData(data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMainMineBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * These are registered here and unregistered in onDestroy, so the listener and subscriber
     * lifetimes follow the fragment rather than its view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LoginManager.getInstance().addListener(this)
        EventBus.getDefault().register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRefresh()
        registerAppBarListener()
        initPresenter()
        // A signed-in start reads the restored user again from the server, then asks for the figures.
        UserInfoManager.refreshUserInfo { presenter.requestUserInfo() }
        // With the game module hidden, the pager, the entries and the banner are not set up, and
        // appBarOffsetListener is never added.
        if (AppConfig.hideGameModule) {
            binding.mineMyGameTitle.visibility = View.GONE
        } else {
            initMineGameTabIndicator()
            refreshEntranceAndBanner()
        }

        adjustTouchSlop()
    }

    override fun onDestroy() {
        super.onDestroy()
        LoginManager.getInstance().removeListener(this)
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        resumedFlag = 1
    }

    override fun onResume() {
        super.onResume()
        resumedFlag = 0
        // Becoming visible can meet the guide condition if the last offset recorded was already 0.
        updateGuide(verticalOffset, 0)
    }

    private fun registerAppBarListener() {
        binding.mineTabAppBarLayout.addOnOffsetChangedListener(this)
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, i: Int) {
        // Pull-to-refresh is allowed only when the app bar is fully expanded (offset 0), so a
        // downward drag on a partly collapsed bar does not start a refresh.
        binding.swipeRefresh.isEnabled = i == 0
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowTopBarUserView(event: TopBarUserEvent?) {}

    /**
     * EventBus delivers this event and the recharge event on the main thread, and both handlers
     * only ask the presenter for user info again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserData(event: RefreshUserDataEvent?) {
        presenter.requestUserInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRechargeSuccess(event: RechargeSuccessEvent?) {
        presenter.requestUserInfo()
    }

    /**
     * Inflates one entry image and adds it to the entrance container with a layout that depends on
     * the channel; analyticId is the event sent on click outside the app-store channel.
     */
    private fun addTabEntrance(bannerItem: BannerItem, analyticId: Int) {
        val widgetView = WidgetBannerItemBinding.inflate(LayoutInflater.from(context))


        if (ChannelConfig.channel == AppChannel.PI_XXAppStore) {
            // Full screen width minus 15dp on each side, with the height at a 345:57 ratio; for
            // example, a 1080px screen where 15dp is 45px gives 990px wide and 990 × 57 / 345 =
            // 163px high after integer division.
            val screenWidth = (DensityUtil.getScreenWidth() -
                    2 * DensityUtil.dp2pxFloat(context, 15f)).toInt()
            val imageHeight = screenWidth * 57 / 345
            val params = LinearLayout.LayoutParams(screenWidth, imageHeight)
            binding.mineTabEntranceContainer.addView(widgetView.root, params)
        } else {
            (binding.mineTabEntranceContainer.layoutParams as LinearLayout.LayoutParams).apply {
                height = DensityUtil.dp2px(context, 68f)
                this.marginStart = DensityUtil.dp2px(context, 10f)
                this.marginEnd = DensityUtil.dp2px(context, 10f)
            }

            val layoutParam = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)
            layoutParam.weight = 1f

            binding.mineTabEntranceContainer.addView(widgetView.root, layoutParam)

            layoutParam.marginStart = DensityUtil.dp2px(context, 5f)
            layoutParam.marginEnd = DensityUtil.dp2px(context, 5f)

        }

        widgetView.bannerImage.scaleType = ImageView.ScaleType.CENTER_CROP
        widgetView.bannerImage.setOverrideScaleType(false)
        widgetView.bannerImage.setCornerRadius(DensityUtil.dp2pxFloat(context, 10f))
        widgetView.bannerImage.setImage(bannerItem.getImageUrl(), DefaultImageOptions.get())
        // The entry's action is launched first; on the app-store channel the click then sends the
        // banner title and id, and elsewhere only a positive analyticId is sent.
        widgetView.bannerImage.setOnClickListener {
            ActionLauncher.launch(context, bannerItem)
            if (ChannelConfig.channel == AppChannel.PI_XXAppStore) {
                Analytics.getInstance().newEvent()
                        .put("title", bannerItem.getTitle())
                        .put("adID", bannerItem.getId().toString())
                        .send(AnalyticsEvent.MINE_BANNER_CLICK)
            } else {
                if (analyticId > 0) {
                    Analytics.getInstance()
                            .newEvent()
                            .send(analyticId)
                }
            }

        }
    }

    private fun refreshEntranceAndBanner() {
        // A null or empty list hides its view instead of building anything.
        if (InitManager.sMineTabQuickEntrance.isNullOrEmpty()) {
            binding.mineTabEntranceContainer.visibility = View.GONE
        } else {
            binding.mineTabEntranceContainer.visibility = View.VISIBLE

            // Entries are built only into an empty container, so a repeated call adds no
            // duplicates, and later changes to the list are not picked up once the entries exist.
            if (binding.mineTabEntranceContainer.childCount == 0) {
                binding.mineTabEntranceContainer.weightSum = InitManager.sMineTabQuickEntrance.size.toFloat()
                var index = 0
                for (banner in InitManager.sMineTabQuickEntrance) {
                    // 前两个入口带统计事件ID
                    when (index) {
                        // The -1 given to later entries fails the positive check in
                        // addTabEntrance, so their clicks send no event outside the app-store
                        // channel.
                        0 -> addTabEntrance(banner, 2158)
                        1 -> addTabEntrance(banner, 2159)
                        else -> addTabEntrance(banner, -1)
                    }
                    index++
                }
            }
        }


        if (InitManager.sMineTabBanner.isNullOrEmpty()) {
            binding.mineAdvertiseBanner.visibility = View.GONE
        } else {
            binding.mineAdvertiseBanner.visibility = View.VISIBLE
            // Both side paddings use common_padding, and the banner gets click event id 2107.
            binding.mineAdvertiseBanner.setData(
                    BannerData().setLeftPadding(ApplicationUtils.getContext().resources.getDimensionPixelSize(
                            R.dimen.common_padding)).setRightPadding(ApplicationUtils.getContext().resources.getDimensionPixelSize(
                            R.dimen.common_padding)).setBannerList(InitManager.sMineTabBanner).setClickEventId(2107)
            )
        }
    }


    /**
     * 设置我的游戏TabIndicator
     */
    private fun initMineGameTabIndicator() {
        // Three pages are built, each a game fragment wrapped with its label, offset 7 and text
        // size 12, and they are added in the order the indicator shows them.
        val indicatorList = ArrayList<SimpleIndicatorTextData>()
        val myInstallFragment = MinePlayingGameFragment()
        val myIndicatorData =
            SimpleIndicatorTextData(myInstallFragment)
        myIndicatorData.setText("正在玩")
        myIndicatorData.setIndicatorOffset(7f)
        myIndicatorData.setTextSize(12f)
        indicatorList.add(myIndicatorData)

        val reservationFragment = MineReservationGameFragment()
        val reservationData =
            SimpleIndicatorTextData(reservationFragment)
        reservationData.setText("已预约")
        reservationData.setIndicatorOffset(7f)
        reservationData.setTextSize(12f)
        indicatorList.add(reservationData)

        val favoriteFragment = MineFavoriteGameFragment()
        val favoriteData =
            SimpleIndicatorTextData(favoriteFragment)
        favoriteData.setText("已关注")
        favoriteData.setIndicatorOffset(7f)
        favoriteData.setTextSize(12f)
        indicatorList.add(favoriteData)

        // A limit of 2 around the current page covers all three pages, so none is destroyed when
        // switching tabs.
        binding.mineTabViewPager.offscreenPageLimit = 2
        binding.mineGameTabIndicator.setChildSpacing(30.0f)
        // Binding to childFragmentManager makes the pages children of this fragment.
        binding.mineGameTabIndicator.setData(
            indicatorList,
            binding.mineTabViewPager,
            childFragmentManager
        )

        // 监听Tab切换
        binding.mineTabViewPager
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Maps the selected page's label text to an event ID; any other text leaves -1 and
                // sends nothing, so renaming a tab label also needs this mapping changed.
                override fun onPageSelected(position: Int) {
                    if (indicatorList[position] is SimpleIndicatorTextData) {
                        val indicatorData = indicatorList[position] as SimpleIndicatorTextData
                        var tabName = indicatorData.getText()
                        var analyticsID = -1
                        when (tabName) {
                            "正在玩" -> analyticsID = 2160
                            "已预约" -> analyticsID = 2222
                            "已关注" -> analyticsID = 2226
                        }

                        if (analyticsID > 0) {
                            Analytics.getInstance()
                                .newEvent()
                                .send(analyticsID)
                        }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })

        // This is the only place the guide listener is added, so verticalOffset changes only once
        // the game pager is set up.
        binding.mineTabAppBarLayout.addOnOffsetChangedListener(appBarOffsetListener)

    }

    // 记录顶部偏移，并尝试展示用户信息引导
    private val appBarOffsetListener =
        AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            this.verticalOffset = verticalOffset

            // The current resume flag is passed along, so collapsing or expanding while paused
            // never shows the guide.
            updateGuide(this.verticalOffset, resumedFlag)
        }

    /**
     * This must run before any requestUserInfo call, because presenter is lateinit and throws if
     * it is read earlier.
     */
    private fun initPresenter() {
        presenter = MainMinePresenterImpl()
        presenter.attachView(this)
    }

    private fun initRefresh() {
        statusBarHeight = ViewUtils.getStatusBarHeight(binding.mineTopBar)
        with(binding.swipeRefresh) {
            setColorSchemeResources(R.color.primary_color)
            // The spinner is stopped at once; user info is requested only for a signed-in user,
            // but UserDataRefreshEvent is posted whether or not the user is signed in.
            setOnRefreshListener {
                binding.swipeRefresh.isRefreshing = false
                val userInfo = UserInfoManager.getUserInfo()
                if (userInfo.isLogined) {
                    presenter.requestUserInfo()
                }
                EventBus.getDefault().post(UserDataRefreshEvent())
            }
        }
        binding.mineIvBg.setBackgroundResource(R.drawable.bg_mine_tab)
    }

    private fun adjustTouchSlop() {
        // 通过反射调大下拉刷新的滑动阈值
        try {
            // getDeclaredField searches only the root's own class, not its superclasses; if the
            // field is absent, the exception is caught and the default slop stays.
            val mTouchSlopField = binding.root.javaClass.getDeclaredField("mTouchSlop")
            mTouchSlopField.isAccessible = true
            mTouchSlopField.setInt(binding.root, 150)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 顶部完全展开且页面可见时，为已登录用户展示一次用户信息引导
    private fun updateGuide(offset: Int, resumedFlag: Int) {
        if (offset == 0 && resumedFlag == 0) {
            val userInfo = UserInfoManager.getUserInfo()
            // Signed-out users return before guideShown is set, so the guide can still appear
            // after signing in.
            if (!userInfo.isLogined) {
                return
            }

            if (this.guideShown) {
                return
            }

            // Set before the guide is built, so later callbacks stop at the check above even if
            // building throws.
            this.guideShown = true

            val guideItemOptions = gg.c()
            guideItemOptions.a = GuideClickListener
            cg.a.a(ActivityTracker.getCurrentActivity()!!).d("user_info_view_guide")
                .b(ActivityTracker.getCurrentActivity()?.window?.decorView)
                .a(gg.a.k()
                    .a(binding.mineTabTopLayout.findViewById(R.id.layout_mine_user_info_root),
                        gg.b.a.ROUND_RECTANGLE,
                        DensityUtil.dp2px(ApplicationUtils.getContext(), 15f),
                        0,
                        guideItemOptions).l(false)
                    .m(R.layout.main_mine_tab_guide)).e()
        }
    }
}
