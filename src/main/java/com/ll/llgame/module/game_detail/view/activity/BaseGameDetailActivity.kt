/*
 * Hosts a game detail screen. It reads the game id, package and app name from the launching intent
 * and asks a GameDetailPresenter to load the game. When setSoftData delivers the result, it builds
 * the follow button, the main bottom content and a list of hosted content views from a
 * ContentFactory, then wires the community post list under them. Discount, rebate, price
 * protection, introduction, open-server, remind-me and offline dialogs open from EventBus events,
 * and most handlers ignore events whose game id is not this game. onCreate must run
 * parseIntentExtras before initStatusView, because the presenter used by retries is made there,
 * and initStatusView must run before setSoftData, because it creates the community adapter that
 * setSoftData uses.
 */
package com.ll.llgame.module.game_detail.view.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ActivityGameDetailBinding
import com.ll.llgame.databinding.GameDetailDialogIntroductionBinding
import com.ll.llgame.databinding.GameDetailDialogPriceProtectIntroductionBinding
import com.ll.llgame.databinding.GameDetailDiscountDialogBinding
import com.ll.llgame.databinding.GameDetailFanliDialogBinding
import com.ll.llgame.databinding.GameDetailListOpenServerDialogBinding
import com.ll.llgame.databinding.GameDetailOpenServerRemindMeDialogBinding
import com.ll.llgame.databinding.GameDetailSpecialOpenServerDialogBinding
import com.ll.llgame.module.community.adapter.CommunityListAdapter
import com.ll.llgame.module.favorite.view.FollowButton
import com.ll.llgame.module.game_detail.adapter.GameDetailOpenServerAIRecommendGameAdapter
import com.ll.llgame.module.game_detail.adapter.GameDetailRebateAdapter
import com.ll.llgame.module.game_detail.widget.GameWelfareCardPopUp
import com.ll.llgame.module.game_detail.widget.server_voucher_discount.GameDetailIncludeWelfareView
import com.ll.llgame.module.game_detail.widget.server_voucher_discount.GameDetailInternalTestView
import com.ll.llgame.module.game_detail.widget.server_voucher_discount.GameDetailReservationView
import com.ll.llgame.module.game_detail.widget.server_voucher_discount.GameDetailWillTestView
import com.ll.llgame.module.open.view.adapter.GameOpenServerAdapter
import com.ll.llgame.view.activity.BaseActivity
import f.CardListInfo
import f.GameSoftDataEx
import proto.SoftData
import fb.ActivityTracker
import fb.GameUtils
import fb.UserInfoManager
import login.LoginManager
import login.LoginStateListener
import gc.DescriptionData
import gc.GuessYouLikeData
import gc.ParamData
import gc.PopUpParams
import hc.GameDetailPresenter
import hc.GameDetailView
import hc.IntroductionListener
import hc.StatusRetryListener
import hi.AppContext
import util.DensityUtil
import util.NetworkUtils
import util.ToastUtils
import ii.KeyboardUtils
import ji.LoginStore
import log.Logger
import kc.GameDetailPresenterImpl
import kc.IntroductionPresenter
import kc.RemindMePresenter
import ee.OpenServerDataPresenter
import ce.SubscriptionManager
import de.OpenServerContentData
import ic.ContentFactory
import ic.DefaultContentFactory
import mc.Host
import mc.HostedView
import mc.MainContentView
import mc.SoftDataView
import com.lxj.xpopup.XPopup
import qb.CloseBottomDialogEvent
import event.FavoriteOffEvent
import qb.GameDetailDiscountEvent
import qb.GameDetailIntroductionEvent
import qb.GameDetailPriceProtectEvent
import qb.GameDetailRebateEvent
import event.ReservationSuccessEvent
import qb.RefreshGameDataEvent
import qb.ShowIncludeWelfareListEvent
import qb.ShowNormalOpenServerEvent
import qb.ShowOpenServerRemindMeEvent
import qb.ShowSpecialOpenServerEvent
import qb.StatsEvent
import rb.DiscountCalculator
import config.AppConstants
import analytics.Analytics
import tb.CommunityListView
import tb.CommunityPresenter
import tb.CommunityPresenterImpl
import be.ActivityProvider
import loader.LoadDataCallback
import loader.OnLoadDataListener
import entity.GameItem
import z2.EmptyViewBuilder
import z2.EmptyViewBuilder as StatusView
import dialog.DialogHelper
import zf.ConfirmDialogBuilder
import org.greenrobot.eventbus.ThreadMode

/**
 * 基本游戏详情页，负责加载和展示游戏的基础详细信息，开服表等
 */
open class BaseGameDetailActivity : BaseActivity(), GameDetailView, Host, StatusRetryListener, ActivityProvider,
    CommunityListView, LoginStateListener {

    /**
     * View binding inflated in onCreate; view lookups in this class go through it, so no method
     * touching views may run before onCreate sets it.
     */
    private lateinit var binding: ActivityGameDetailBinding

    /**
     * Status overlay attached over the content root in initStatusView; it answers its own state 3
     * by going back to state 1 and refreshing the presenter.
     */
    private lateinit var statusView: StatusView
    /**
     * Extended game data stored by setSoftDataEx; it may stay null, and setSoftData hands whatever
     * is stored at that moment to the content factory and every hosted view.
     */
    @JvmField protected var softDataEx: GameSoftDataEx? = null
    /**
     * Game data from the last setSoftData call; null until the first load completes, which is why
     * the event handlers return early while it is null.
     */
    private var softData: SoftData? = null
    /**
     * Package name taken from the intent extra (empty string when absent), later overwritten by
     * the loaded data's base.pkgName.
     */
    protected var mPkg: String? = null
    /**
     * App name taken from the intent extra (empty string when absent), later overwritten by the
     * loaded data's base.appName.
     */
    protected var mAppName: String? = null
    /**
     * Game id from the INTENT_KEY_ID extra, 0 when missing; onFavoriteOffEvent matches against
     * this value rather than the loaded data's id.
     */
    protected var gameId: Long = 0
    /**
     * Created in parseIntentExtras with the package name and game id; load, refresh and
     * joinTestFlight all go through it.
     */
    private lateinit var presenter: GameDetailPresenter
    /**
     * Replaced on each introduction event and released in onDestroy.
     */
    private var introductionPresenter: IntroductionPresenter? = null
    /**
     * Created each time the remind-me dialog opens; detached and cleared by
     * onCloseBottomDialogEvent, and detached in onDestroy if still set.
     */
    private var remindMePresenter: RemindMePresenter? = null
    /**
     * Adapter of the most recently opened open-server dialog, exposed through
     * getOpenServerAdapter.
     */
    private var openServerAdapter: GameOpenServerAdapter? = null

    /**
     * Created in initCommunityList, or lazily by the rebate handler; it serves both the community
     * post list and rebate loading, and is cast to CommunityPresenterImpl for the calls that need
     * that type.
     */
    private var communityPresenter: CommunityPresenter? = null
    /**
     * Created in initCommunityList; setSoftData dereferences it with non-null assertions when it
     * attaches the load and scroll listeners.
     */
    private var communityAdapter: CommunityListAdapter? = null
    /**
     * From the INTENT_KEY_START_WHEN_REQUEST_SUCCESS extra, false by default; when true,
     * setSoftData calls contentView.load() at once if the network is available.
     */
    private var startWhenRequestSuccess = false

    /**
     * 主要内容模块
     */
    protected var contentView: MainContentView? = null

    /**
     * 内容模块
     */
    protected lateinit var mContentViews: List<HostedView>

    /**
     * Created in setSoftData and added at index 0 of the title bar's right views; being lateinit,
     * it cannot be read before data arrives.
     */
    protected lateinit var mFollowBtn: FollowButton

    //生命周期组件
    private val lifecycleComponents: MutableList<SoftDataView> = mutableListOf()
    /**
     * Initialized during construction through the open createContentFactory, so a subclass
     * override runs before that subclass's own property initializers and must not depend on them.
     */
    private var contentFactory: ContentFactory = createContentFactory()


    /**
     * Written by the back-to-top animations: 2 when the show animation starts, 1 when the hide
     * animation starts, -1 before either has run.
     */
    private var floatingButtonState = -1

    /**
     * Shared by both back-to-top animations.
     */
    private val animInterpolator: TimeInterpolator = FastOutLinearInInterpolator()
    /**
     * From INTENT_KEY_TAB when present, otherwise -1.
     */
    private var initialTab = -1

    /**
     * Retry callback from a status view; only types 1 and 2 trigger a refresh, and any other type
     * is ignored.
     */
    override fun onStatusRetry(type: Int) {
        if (type == 1 || type == 2) {
            presenter.refresh()
        }
    }

    override fun onNoopCallback() {
    }

    /**
     * Offers the back press to every lifecycle component. The loop does not stop at the first one
     * that consumes it, so all of them see it, and the activity closes only when none returned
     * true.
     */
    override fun onBackPressed() {
        var shouldFinish = true
        for (c in lifecycleComponents) {
            if (c.handleBackPressed()) {
                shouldFinish = false
            }
        }

        if (shouldFinish) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityGameDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // parseIntentExtras creates the presenter, which the retry listener set up in
        // initStatusView and the load call below both use, so it must come first.
        parseIntentExtras()
        initStatusView()
        initScrollListener()

        // Starts loading the game; the presenter was given this activity in parseIntentExtras.
        presenter.load()

        // Registration happens after load() is called, so non-sticky events posted before this
        // line are not delivered to the handlers below.
        EventBus.getDefault().register(this)
        LoginManager.getInstance().addListener(this)

        // Tracking event built from the intent-derived app name, package and id, before loaded
        // data can have replaced them.
        Analytics.getInstance().newEvent().custom("appName", mAppName)
            .custom("pkgName", mPkg).custom("gameID", gameId.toString())
            .send(1009)
    }

    /**
     * Releases every lifecycle component and presenter, and undoes the EventBus and LoginManager
     * registrations made in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        for (c in lifecycleComponents) {
            c.release()
        }
        introductionPresenter?.release()
        remindMePresenter?.detach()
        communityPresenter?.release()
        EventBus.getDefault().unregister(this)
        LoginManager.getInstance().removeListener(this)
    }

    override fun onLoadingStarted() {
        showLoadingDialog()
    }

    override fun onLoadingFinished() {
        dismissLoadingDialog()
    }

    /**
     * Shows a cancelable notice that the game is off the shelf. Only the positive button acts,
     * dismissing the dialog and finishing the activity; cancelling by back or an outside touch
     * leaves the activity open.
     */
    fun showGameOfflineDialog() {
        ConfirmDialogBuilder().apply {
            cancelable = true
            title = getString(R.string.tips)
            message = "游戏已下架，去看看其他游戏吧~"
            canceledOnTouchOutside = true
            positiveText = getString(R.string.i_got_it)
            listener = object : ConfirmDialogBuilder.DialogButtonListener {
                override fun onPositiveClick(dialog: Dialog, context: Context) {
                    dialog.dismiss()

                    finish()
                }

                override fun onNegativeClick(dialog: Dialog, context: Context) {}
            }
        }.also {
            DialogHelper.show(this, it)
        }
    }

    /**
     * Opens a welfare card popup for the given card list; the app and package names fall back to
     * empty strings while softData is still null.
     */
    fun showWelfareCardPopup(cardList: CardListInfo) {
        PopUpParams().apply {
            appName = softData?.base?.appName ?: ""
            pkgName = softData?.base?.pkgName ?: ""
            this.cardList = cardList
        }.also {
            XPopup.Builder(this@BaseGameDetailActivity)
                .setCancelable(true)
                .dimBackground(true)
                .asCustom(GameWelfareCardPopUp(this@BaseGameDetailActivity, it))
                .show()
        }
    }

    /**
     * Hides the status overlay. On API 23 and up it also sets dark status bar icons over a white
     * status bar, since SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs that level.
     */
    override fun showContentStatus() {
        statusView.hide()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = Color.WHITE
        }
    }

    /**
     * Switches the status view to state 3, which its listener turns into a retry, and on API 23
     * and up uses a light grey status bar color instead of white.
     */
    override fun showErrorStatus() {
        statusView.setState(3)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = Color.parseColor("#F5F6F8")
        }
    }

    /**
     * Reads every launch extra, then builds the presenter, so the presenter is configured with the
     * intent's package name and id, not with the values later taken from loaded data.
     */
    private fun parseIntentExtras() {
        val intent = intent

        // A missing id leaves gameId at 0.
        gameId = intent.getLongExtra("INTENT_KEY_ID", 0)

        // Missing package and app names become empty strings rather than null, and both the found
        // and the missing case are logged.
        if (intent.hasExtra("INTENT_KEY_PKG_NAME")) {
            mPkg = intent.getStringExtra("INTENT_KEY_PKG_NAME")
            Logger.e(TAG, "mPkgName : $mPkg")
        } else {
            mPkg = ""
            Logger.e(TAG, "INTENT_KEY_PKG_NAME not found")
        }
        if (intent.hasExtra("INTENT_KEY_APP_NAME")) {
            mAppName = intent.getStringExtra("INTENT_KEY_APP_NAME")
            Logger.e(TAG, "mAppName : $mAppName")
        } else {
            mAppName = ""
            Logger.e(TAG, "INTENT_KEY_APP_NAME not found")
        }

        if (intent.hasExtra("INTENT_KEY_TAB")) {
            initialTab = intent.getIntExtra("INTENT_KEY_TAB", -1)
        }

        // An absent extra and an explicit false both give false.
        startWhenRequestSuccess = if (intent.hasExtra("INTENT_KEY_START_WHEN_REQUEST_SUCCESS")) {
            intent.getBooleanExtra("INTENT_KEY_START_WHEN_REQUEST_SUCCESS", false)
        } else {
            //默认字段
            false
        }


        // setPkgName receives mPkg with a non-null assertion; when the extra is absent, the
        // fallback above supplies an empty string.
        presenter = GameDetailPresenterImpl(this)
            .also {
                it.setPkgName(mPkg!!)
                it.setGameId(gameId)
            }
    }

    /**
     * Attaches the status view over the content root, sets its initial state 1 and a retry
     * listener, then builds the title bar and the community list. An override of this method must
     * still create the community adapter, because setSoftData dereferences it.
     */
    open fun initStatusView() {
        statusView = StatusView().apply {
            attach(
                binding.gameDetailContentRoot, binding.gameDetailContentRoot
            )

            setState(1)
            setOnStateChangedListener(object : EmptyViewBuilder.OnStateChangedListener {
                override fun onStateChanged(state: Int) {
                    // 点击重试后重新加载
                    if (state == 3) {
                        setState(1)

                        presenter.refresh()
                    }
                }
            })
        }
        // Both run here, so the title bar buttons and the community adapter exist before any data
        // arrives.
        initTitleBar()
        initCommunityList()
    }

    /**
     * Builds the data-dependent UI from the loaded game. It stores the data, takes the names from
     * it and adds the follow button. It then creates the main content and the hosted views through
     * contentFactory, pushes softData and softDataEx into all of them, and connects the community
     * list.
     */
    override fun setSoftData(data: SoftData) {
        softData = data

        // From here on, mAppName and mPkg hold the server's values, replacing the intent values
        // used by the launch tracking event.
        mAppName = softData!!.base.appName
        mPkg = softData!!.base.pkgName

        binding.titleBarGameDetail.setTitleBarBackgroundColor(resources.getColor(R.color.white))

        // Sized 55 by 25 dp, converted to pixels for the screen density.
        mFollowBtn = FollowButton(this).apply {
            width = DensityUtil.dp2px(this@BaseGameDetailActivity, 55f)
            height = DensityUtil.dp2px(this@BaseGameDetailActivity, 25f)
            right = DensityUtil.dp2px(AppContext.getContext(), 12f)
        }
        binding.titleBarGameDetail.addRightView(mFollowBtn, 0)
        // The follow target is the loaded game's id with item type 1.
        mFollowBtn.setFavoriteData(FollowButton.FollowData().setItemId(softData!!.id).setItemType(1))
        // Sends tracking event 1778 when the click reports following and 1779 otherwise.
        mFollowBtn.setClickFollowBtnListener(
            FollowButton.FollowClickListener { isFollow ->
                val event = if (isFollow) {
                    1778
                } else {
                    1779
                }

                Analytics.getInstance().newEvent()
                    .custom("page", "游戏详情")
                    .custom("appName", mAppName).send(event)
            })

        // 主要内容
        contentView = contentFactory.createMainContent(this, softData!!, softDataEx)
            .apply {
                // The main content gets this activity as host and is added to the bottom layout
                // with the layout params it supplies.
                setHost(this@BaseGameDetailActivity)
                binding.layoutBottom.addView(view, viewLayoutParams)
            }

        // Each hosted view is added to the content layout in list order; SoftDataView instances
        // are also registered in lifecycleComponents so back presses, onStop and onDestroy reach
        // them.
        mContentViews = contentFactory.createContentViews(this, softData!!, softDataEx).apply {
            for (view in this) {
                if (view is SoftDataView) {
                    lifecycleComponents.add(view)
                }
                view.setHost(this@BaseGameDetailActivity)
                this@BaseGameDetailActivity.binding.gameDetailContentLayout.addView(view.view, view.viewLayoutParams)
            }
        }
        // The bottom layout becomes visible only now, once the main content has been added to it.
        binding.layoutBottom.visibility = View.VISIBLE
        // contentView was assigned just above, so the non-null assertions here hold.
        contentView!!.setSoftData(softData!!)
        contentView!!.setSoftDataEx(softDataEx)

        // Auto-start needs both the launch flag and a network connection at this moment; otherwise
        // contentView.load() is not called here.
        if (startWhenRequestSuccess && NetworkUtils.isNetworkAvailable(this)) {
            contentView!!.load()
        }

        // 传递数据
        for (subItem in mContentViews) {
            // Data reaches every hosted view before any of them is made visible in the next loop.
            subItem.setSoftData(softData!!)
            subItem.setSoftDataEx(softDataEx)
        }

        for (subItem in mContentViews) {
            subItem.view?.visibility = View.VISIBLE
        }

        // Community pages are requested by the loaded game's id, with page and count supplied by
        // the adapter.
        communityAdapter!!.setOnLoadDataListener(object : OnLoadDataListener<GameItem> {
            override fun onLoadData(page: Int, count: Int, callback: LoadDataCallback<GameItem>) {
                (communityPresenter as CommunityPresenterImpl).loadList(getSoftData()!!.id, page, count, null, callback)
            }
        })

        // Shows the back-to-top button once scrollY passes the screen height minus the title bar
        // and main content heights. For example, a 2000 px screen, a 150 px title bar and 200 px
        // of main content give 1650, so scrollY 1700 shows the button and 1600 hides it.
        communityAdapter!!.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val scrollH = DensityUtil.getScreenHeight() - binding.titleBarGameDetail.height
            val dScrollH = scrollH - contentView!!.viewLayoutParams?.height!!
            if (scrollY - dScrollH > 0) {
                animateShowBackToTop(binding.ivGameDetailFloatingBackToTop)
            } else {
                animateHideBackToTop(binding.ivGameDetailFloatingBackToTop)
            }
        })
        binding.communityRecyclerView.adapter = communityAdapter
        binding.communityRecyclerView.isFocusable = false
    }

    /**
     * Only stores the value; views receive it through setSoftData or onDataUpdated.
     */
    override fun setSoftDataEx(dataEx: GameSoftDataEx?) {
        softDataEx = dataEx
    }

    fun getAppName(): String? {
        return mAppName
    }

    fun getPresenter(): GameDetailPresenter {
        return presenter
    }

    fun getSoftData(): SoftData? {
        return softData
    }

    /**
     * Refreshes data in place after the screen is built. Only the main content and the will-test,
     * internal-test, reservation and include-welfare views receive the new values; other hosted
     * views keep what setSoftData gave them. mContentViews is lateinit, so this must not run
     * before setSoftData.
     */
    override fun onDataUpdated(data: SoftData, ex: GameSoftDataEx?) {
        contentView?.setSoftData(data)
        contentView?.setSoftDataEx(ex)

        for (subItem in mContentViews) {
            if (subItem is GameDetailWillTestView
                || subItem is GameDetailInternalTestView
                || subItem is GameDetailReservationView
                || subItem is GameDetailIncludeWelfareView) {
                subItem.setSoftData(data)
                subItem.setSoftDataEx(ex)
            }
        }
    }



    fun getStatusView(): StatusView {
        return statusView
    }

    /**
     * Sets up the community list with a vertical layout manager and item spacing, attaches the
     * presenter, and builds the adapter with an empty-state text.
     */
    private fun initCommunityList() {
        communityPresenter = CommunityPresenterImpl()

        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        linearLayoutManager.setSmoothScrollbarEnabled(true)
        linearLayoutManager.setAutoMeasureEnabled(true)
        binding.communityRecyclerView.layoutManager = linearLayoutManager
        binding.communityRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // The last item gets 15 dp below it and every other item 10 dp; with 3 items,
                // position 2 gets 15 dp.
                if (parent.getChildLayoutPosition(view) == communityAdapter!!.itemCount - 1) {
                    outRect.bottom = DensityUtil.dp2px(this@BaseGameDetailActivity, 15f)
                } else {
                    outRect.bottom = DensityUtil.dp2px(this@BaseGameDetailActivity, 10f)
                }
            }
        })

        (communityPresenter as CommunityPresenterImpl).attach(this)
        (communityPresenter as CommunityPresenterImpl).setSoftData(softData)

        // The adapter receives the page's NestedScrollView; setSoftData later sets the scroll
        // change listener through this adapter.
        communityAdapter = CommunityListAdapter(binding.gameDetailScrollView)
        communityAdapter!!.setEnableLoadMore(false)
        communityAdapter!!.setLoadMoreEnabled(true)

        val emptyViewBuilder = EmptyViewBuilder().also {
            it.setContext(this)
            it.setEmptyText("还没有人发帖哦，快来抢沙发～")
        }
        communityAdapter!!.setEmptyViewBuilder(emptyViewBuilder)

        // 禁用RecyclerView自身滚动功能
        binding.communityRecyclerView.isNestedScrollingEnabled = false
    }

    /**
     * The back arrow routes through onBackPressed, so lifecycle components can consume it; the
     * download icon calls GameUtils.jumpToMyDownload.
     */
    fun initTitleBar() {
        binding.titleBarGameDetail.setLeftImg(R.drawable.icon_black_back) { onBackPressed() }
        binding.titleBarGameDetail.setRightImgOne(R.drawable.icon_download) {
            GameUtils.jumpToMyDownload(this@BaseGameDetailActivity, 0, "游戏详情")
        }
    }

    /**
     * Discount dialog for this game. The discount line is filled only when isFirstCharge is set,
     * and the renewal part is added only when renewDiscount is above 0, giving text such as 首充X折·
     * 续充Y折 with each value formatted by DiscountCalculator.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onGameDetailDiscountEvent(event: GameDetailDiscountEvent?) {
        event ?: return
        val soft = softData ?: return
        if (event.gameId != soft.id) {
            return
        }
        val binding = GameDetailDiscountDialogBinding.inflate(layoutInflater).apply {
            if (soft.isFirstCharge) {
                val s = StringBuilder("首充${DiscountCalculator.format(soft.discount.firstDiscount)}折")
                if (soft.discount.renewDiscount > 0) {
                    s.append("· 续充${DiscountCalculator.format(soft.discount.renewDiscount)}折")
                }
                discountText.text = s.toString()
            }

            discountReport.setSoftData(soft)
            // The report button searches by app name, closes the dialog and sends tracking event
            // 1702 tagged with the discount page.
            discountReport.setOnClickListener {
                val appName = getSoftData()!!.base.appName
                GameUtils.openSearch(appName)
                DialogHelper.dismiss()
                Analytics.getInstance().newEvent()
                    .custom("appName", appName)
                    .custom("pkgName", getSoftData()!!.base.pkgName)
                    .custom("page", "折扣")
                    .send(1702)
            }
        }
        DialogHelper.show(this, binding.root)
    }

    /**
     * Rebate dialog. It makes sure a community presenter exists and holds the current data, then
     * lists rebates for the game id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onGameDetailRebateEvent(event: GameDetailRebateEvent?) {
        event ?: return
        val soft = softData ?: return
        if (event.gameId != soft.id) {
            return
        }
        val binding = GameDetailFanliDialogBinding.inflate(layoutInflater)
        if (communityPresenter == null) {
            communityPresenter = CommunityPresenterImpl()
            (communityPresenter as CommunityPresenterImpl).attach(this)
        }
        (communityPresenter as CommunityPresenterImpl).setSoftData(softData)
        binding.fanliRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val fanliAdapter = GameDetailRebateAdapter().also {
            it.setEnableLoadMore(false)
            val statusView = StatusView()
            statusView.attach(binding.root, binding.fanliRecyclerView)
            statusView.setEmptyText(R.string.state_common_no_data)
            it.setEmptyViewBuilder(statusView)
            it.setOnLoadDataListener(object : OnLoadDataListener<GameItem> {
                override fun onLoadData(page: Int, count: Int, callback: LoadDataCallback<GameItem>) {
                    // loadRebate gets only the game id, so the adapter's page and count are not
                    // passed on.
                    communityPresenter!!.loadRebate(getSoftData()!!.id, callback)
                }
            })
        }
        binding.fanliRecyclerView.adapter = fanliAdapter

        binding.fanliRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {

            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // The last item gets 30 dp below it and the others 20 dp; topItemPosition is null
                // only while the list has no adapter.
                val position: Int = parent.getChildAdapterPosition(view)
                val topItemPosition: Int? = parent.adapter?.itemCount?.minus(1)
                if (topItemPosition != null && position == topItemPosition ) {
                    outRect.bottom = DensityUtil.dp2px(this@BaseGameDetailActivity, 30f)
                } else {
                    outRect.bottom = DensityUtil.dp2px(this@BaseGameDetailActivity, 20f)
                }
            }
        })

        DialogHelper.show(this, binding.root)
    }

    /**
     * Price protection rules dialog. It sets a fixed title and a minimum height of 70% of the
     * screen (1400 px on a 2000 px screen), loads AppConstants.PRICE_PROTECT_URL in the web view,
     * and gives the report button the discount dialog's behaviour with a different page tag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onGameDetailPriceProtectEvent(event: GameDetailPriceProtectEvent?) {
        event ?: return
        val soft = softData ?: return
        if (event.gameId != soft.id) {
            return
        }
        val binding = GameDetailDialogPriceProtectIntroductionBinding.inflate(layoutInflater).apply {
            titleText.text = "价格保护详细规则"
            contentContainer.minimumHeight = (DensityUtil.getScreenHeight() * 0.7).toInt()

            discountReport.setSoftData(soft)
            webView.loadUrl(AppConstants.PRICE_PROTECT_URL)
            discountReport.setOnClickListener {
                val appName = getSoftData()!!.base.appName
                GameUtils.openSearch(appName)
                DialogHelper.dismiss()
                Analytics.getInstance().newEvent()
                    .custom("appName", appName)
                    .custom("pkgName", getSoftData()!!.base.pkgName)
                    .custom("page", "价保")
                    .send(1702)
            }
        }

        // The dialog is skipped when the activity is already finishing or destroyed.
        if (!isFinishing && !isDestroyed) {
            DialogHelper.show(this, binding.root)
        }
    }

    /**
     * Creates a fresh IntroductionPresenter, replacing any previous one, and shows the dialog only
     * from its callback, so nothing appears until the data has loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onGameDetailIntroductionEvent(event: GameDetailIntroductionEvent?) {
        event ?: return
        val soft = softData ?: return
        if (event.gameId != soft.id) {
            return
        }
        val binding = GameDetailDialogIntroductionBinding.inflate(layoutInflater)
        introductionPresenter = IntroductionPresenter().also {
            it.setListener(object : IntroductionListener {
                override fun onIntroduction(param: DescriptionData?, paramData: ParamData?, guess: GuessYouLikeData?) {
                    // Each section whose data is null is hidden rather than left empty.
                    if (param != null) {
                        binding.gameDescriptionHolder.setData(param)
                    } else {
                        binding.gameDescriptionHolder.visibility = View.GONE
                    }
                    if (paramData != null) {
                        binding.gameParamHolder.setData(paramData)
                    } else {
                        binding.gameParamHolder.visibility = View.GONE
                    }
                    if (guess != null) {
                        binding.gameGuessYouLike.setData(guess)
                    } else {
                        binding.gameGuessYouLike.visibility = View.GONE
                    }

                    // The activity may have closed while the introduction was loading, so the
                    // dialog and its tracking event are skipped in that case.
                    if (!isFinishing && !isDestroyed) {
                        DialogHelper.show(this@BaseGameDetailActivity, binding.root)
                        Analytics.getInstance().newEvent()
                            .custom("appName", getSoftData()?.base?.appName)
                            .custom("pkgName", getSoftData()?.base?.pkgName)
                            .send(1840)
                    }
                }
            })
            it.load(soft)
        }
    }

    /**
     * Test flight join request. The event's game id is matched against the test flight id in
     * softDataEx, not softData, and a logged-out user is sent to login while this handler returns
     * without joining.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onGameDetailJoinTestFlightEvent(event: StatsEvent?) {
        event ?: return
        val ex = softDataEx ?: return
        if (ex.testFlightInfo.id != event.gameId) {
            return
        }

        if (!UserInfoManager.getUserInfo().isLogined) {
            LoginManager.getInstance().login(AppContext.getContext(), null)
            return
        }

        presenter.joinTestFlight(softDataEx!!.testFlightInfo.id)
    }

    /**
     * Any RefreshGameDataEvent triggers the refresh; there is no game id check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshGameData(event: RefreshGameDataEvent?) {
        event ?: return
        // Refreshes 500 ms later on the main thread, unless the activity is destroyed by then.
        binding.root.postDelayed({
            if (!isDestroyed) {
                Logger.e(TAG, "onRefreshGameData OpenMonthCardEvent")
                presenter.refresh()
            }
        }, 500)
    }

    /**
     * Opens the welfare popup only when the event carries a card list; there is no game id check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowIncludeWelfareListEvent(event: ShowIncludeWelfareListEvent?) {
        event?.cardList?.also {
            showWelfareCardPopup(it)
        }
    }

    /**
     * Refreshes only when the event's id equals the reservation id in softDataEx, and requires
     * both softData and softDataEx to be loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onReservationSuccessEvent(event: ReservationSuccessEvent?) {
        event ?: return
        softData ?: return
        val ex = softDataEx ?: return
        if (event.gameId != ex.reservationInfo?.id) {
            return
        }
        presenter.refresh()
    }

    /**
     * Like the other dialog handlers, it needs loaded data and a matching game id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowNormalOpenServerEvent(event: ShowNormalOpenServerEvent?) {
        event ?: return
        val info = softData ?: return
        if (event.gameId != info.id) {
            return
        }
        showOpenServerListDialog()
    }

    /**
     * Builds a new open-server dialog on each call, with a new OpenServerDataPresenter and a
     * two-column grid adapter loading 16 items per page. The bottom actions depend on whether the
     * user has a WeChat nickname bound at the moment the dialog opens.
     */
    fun showOpenServerListDialog() {
        val binding = GameDetailListOpenServerDialogBinding.inflate(layoutInflater)
        val request = OpenServerDataPresenter().also {
            it.attach(this)
            softData?.also { soft ->
                it.softData = soft
            }
        }
        binding.openServerList.layoutManager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        val mAdapter = GameOpenServerAdapter().also {
            it.setEnableLoadMore(false)
            val statusView = StatusView()
            statusView.attach(binding.root, binding.openServerList)
            statusView.setEmptyText(R.string.state_common_no_data)
            it.setEmptyViewBuilder(statusView)
            it.setOnLoadDataListener(object : OnLoadDataListener<GameItem> {
                override fun onLoadData(page: Int, count: Int, callback: LoadDataCallback<GameItem>) {
                    request.loadData(page, count, callback)
                }
            })
            // 16 items per page fill 8 rows of the two-column grid.
            it.setPageSize(16)
            it.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener<GameItem> {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<GameItem, BaseViewHolder<*>>,
                    view: View,
                    position: Int
                ) {
                    // Only the time, content and button children react. Each click is tracked
                    // first; a subscription change then needs a logged-in user and a bound WeChat
                    // nickname.
                    val data = adapter.data[position] as OpenServerContentData
                    when (view.id) {
                        R.id.tv_v5_game_open_server_time,
                        R.id.tv_v5_game_open_server_content,
                        R.id.tv_v5_game_open_server_button -> {
                            Analytics.getInstance().newEvent()
                                .custom(
                                    "appName",
                                    getSoftData()?.base?.appName
                                )
                                .custom(
                                    "pkgName",
                                    getSoftData()?.base?.pkgName
                                )
                                .send(1825)
                            // Logged-out users lose the dialog and are sent to login, with no
                            // subscription change.
                            if (!(UserInfoManager.getUserInfo()).isLogined()) {
                                DialogHelper.dismiss()
                                LoginManager.getInstance()
                                    .login(AppContext.getContext(), null)
                                return
                            }
                            if (TextUtils.isEmpty((UserInfoManager.getUserInfo()).weChatNickName)) {
                                ToastUtils.showToast("请先绑定微信")
                                return
                            }
                            // Toggles the subscription using SubscriptionManager's state for the
                            // entry id: a subscribed entry is cancelled with event 1014, otherwise
                            // it is subscribed with event 1013.
                            if (SubscriptionManager.getInstance().isSubscribed(data.id)) {
                                request.cancelSubscribe(data)

                                Analytics.getInstance().newEvent()
                                    .send(1014)
                            } else {
                                request.subscribe(data)

                                Analytics.getInstance().newEvent()
                                    .send(1013)
                            }
                        }
                        else -> {
                        }
                    }
                }
            })
        }
        // Stored through the open setter and read back through getOpenServerAdapter, so an
        // override of either decides which adapter the list gets.
        setOpenServerAdapter(mAdapter)

        binding.openServerList.adapter = getOpenServerAdapter()
        binding.openServerList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Even adapter positions form the left column and get 6 dp on their right, odd
                // positions get 6 dp on their left, so the columns are 12 dp apart. Position 5,
                // for example, is in the right column. Every item also gets 12 dp below.
                var spacing: Int = DensityUtil.dp2px(this@BaseGameDetailActivity, 6f)
                if (parent.getChildAdapterPosition(view) % 2 == 0) {
                    outRect.left = 0
                    outRect.right = spacing
                } else {
                    outRect.left = spacing
                    outRect.right = 0
                }
                outRect.bottom = DensityUtil.dp2px(this@BaseGameDetailActivity, 12f)
            }
        })

        // Without a bound WeChat nickname, the bottom link offers binding and sends event 1823;
        // with one, it launches the game and sends event 1822.
        if (TextUtils.isEmpty((UserInfoManager.getUserInfo()).weChatNickName)) {
            binding.bottomLayoutTip.text = "绑定微信后勾选开服，即可及时提醒"
            binding.bottomLayoutFeedback.text = "去绑定 >"
            binding.bottomLayoutFeedback.setOnClickListener {
                GameUtils.jumpToWeChatBind()
                DialogHelper.dismiss()
                Analytics.getInstance().newEvent()
                    .custom(
                        "appName",
                        getSoftData()?.base?.appName
                    )
                    .custom(
                        "pkgName",
                        getSoftData()?.base?.pkgName
                    ).send(1823)
            }
        } else {
            binding.bottomLayoutFeedback.setOnClickListener {
                GameUtils.launchGame(AppContext.getContext(), getSoftData()?.base?.appName)
                DialogHelper.dismiss()
                Analytics.getInstance().newEvent()
                    .custom(
                        "appName",
                        getSoftData()?.base?.appName
                    )
                    .custom(
                        "pkgName",
                        getSoftData()?.base?.pkgName
                    )
                    .send(1822)
            }
        }

        // Tapping the bottom area's root opens tab 0, closes the dialog and sends event 1824.
        binding.bottomLayoutRoot.setOnClickListener {
            GameUtils.openTab(0)
            DialogHelper.dismiss()
            Analytics.getInstance().newEvent()
                .custom(
                    "appName",
                    getSoftData()?.base?.appName
                )
                .custom(
                    "pkgName",
                    getSoftData()?.base?.pkgName
                )
                .send(1824)
        }

        // Same launch-and-track action as the bound case above, but the dialog is closed after
        // tracking.
        binding.feedback.setOnClickListener {
            GameUtils.launchGame(this@BaseGameDetailActivity, getSoftData()?.base?.appName)
            Analytics.getInstance().newEvent()
                .custom(
                    "appName",
                    getSoftData()?.base?.appName
                )
                .custom(
                    "pkgName",
                    getSoftData()?.base?.pkgName
                )
                .send(1822)
            DialogHelper.dismiss()
        }

        DialogHelper.show(this@BaseGameDetailActivity, binding.root)

    }

    override fun getOpenServerAdapter(): GameOpenServerAdapter? {
        return openServerAdapter
    }

    open fun setOpenServerAdapter(mAdapter: GameOpenServerAdapter?) {
        openServerAdapter = mAdapter
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowOpenServerRemindMeEvent(event: ShowOpenServerRemindMeEvent?) {
        event ?: return
        val info = softData ?: return
        if (event.gameId != info.id) {
            return
        }
        showRemindMeDialog()
    }

    /**
     * Builds the remind-me dialog. It pre-fills the contact field, wires the submit button, then
     * loads recommended games and shows the dialog when that load ends.
     */
    fun showRemindMeDialog() {
        val binding = GameDetailOpenServerRemindMeDialogBinding.inflate(layoutInflater)
        // The contact is stored per user under the key prefix plus the user's uin; with no stored
        // value, the field falls back to the account's phone number.
        if (!TextUtils.isEmpty(
                LoginStore.getString(
                    KEY_OF_OPEN_SERVER_REMIND_ME_CONTACT + (UserInfoManager.getUserInfo()).uin
                )
            )
        ) {
            binding.openServerRemindMeViewEdit
                .setText(
                    LoginStore.getString(
                        KEY_OF_OPEN_SERVER_REMIND_ME_CONTACT + (UserInfoManager.getUserInfo()).uin
                    )
                )
        } else {
            binding.openServerRemindMeViewEdit.setText((UserInfoManager.getUserInfo()).phoneNum)
        }
        // An empty contact shows a toast and stops. Otherwise the contact is submitted for this
        // game, saved for next time, the keyboard is hidden and event 1766 is sent.
        // remindMePresenter is assigned below, before the dialog can be shown and clicked.
        binding.viewSubmitBtn.setOnClickListener {
            val contact = binding.openServerRemindMeViewEdit.getText().toString()
            if (TextUtils.isEmpty(
                    contact
                )
            ) {
                ToastUtils.showToast("联系方式不能为空")
                return@setOnClickListener
            }

            remindMePresenter!!.submit(getSoftData()!!.id, contact)
            // Saved under the same per-uin key that is read above.
            LoginStore.putString(KEY_OF_OPEN_SERVER_REMIND_ME_CONTACT + (UserInfoManager.getUserInfo()).uin, contact)
            KeyboardUtils.hideKeyboard(
                AppContext.getContext(),
                binding.root.findViewById<View>(R.id.open_server_remind_me_view_edit)
            )

            Analytics.getInstance().newEvent()
                .custom(
                    "appName",
                    getSoftData()?.base?.appName
                )
                .send(1766)
        }

        remindMePresenter = RemindMePresenter().also {
            it.attach(this)
        }

        // Both error forms and the empty case all funnel into onSuccess(null). The dialog
        // therefore opens whatever the outcome, with the recommendation title and list hidden when
        // there are no items.
        remindMePresenter!!.load(softData!!.id, 0, 3, object : LoadDataCallback<GameItem> {
            override fun onSuccess(list: List<GameItem>?) {
                if (list == null || list.isEmpty()) {
                    binding.openServerRemindMeGameTitleNameRoot.visibility = View.GONE
                    binding.openServerRemindMeAiRecommendList.visibility = View.GONE
                } else {
                    binding.openServerRemindMeAiRecommendList.layoutManager = LinearLayoutManager(AppContext.getContext(), RecyclerView.VERTICAL, false)
                    val mAIAdapter = GameDetailOpenServerAIRecommendGameAdapter().also {
                        it.setEnableLoadMore(false)
                        val statusView = StatusView()
                        statusView.attach(binding.root, binding.openServerRemindMeAiRecommendList)
                        statusView.setEmptyText(R.string.state_common_no_data)
                        it.setEmptyViewBuilder(statusView)
                        it.setOnLoadDataListener(object : OnLoadDataListener<GameItem> {
                            override fun onLoadData(page: Int, count: Int, callback: LoadDataCallback<GameItem>) {
                                // The adapter's loader replays the list already fetched, whatever
                                // page and count it is asked for.
                                callback.onSuccess(list)
                            }
                        })

                    }
                    binding.openServerRemindMeAiRecommendList.adapter = mAIAdapter
                    binding.openServerRemindMeAiRecommendList.addItemDecoration(object : RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(
                            outRect: Rect,
                            view: View,
                            parent: RecyclerView,
                            state: RecyclerView.State
                        ) {
                            outRect.bottom = DensityUtil.dp2px(this@BaseGameDetailActivity, 10f)
                        }
                    })
                }

                // Shown on whatever activity ActivityTracker reports as current, and skipped when
                // there is none.
                val activity = ActivityTracker.getCurrentActivity()
                if (activity != null) {
                    DialogHelper.show(activity, binding.root)
                }
            }

            override fun onError(code: Int, message: String) {
                onSuccess(null)
            }

            override fun onError(code: Int) {
                onSuccess(null)
            }

            override fun onEmpty() {
                onSuccess(null)
            }
        })
    }

    /**
     * Passes the event's content text directly into the dialog body.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowSpecialOpenServerEvent(event: ShowSpecialOpenServerEvent?) {
        event ?: return
        val info = softData ?: return
        if (event.gameId != info.id) {
            return
        }
        showSpecialOpenServerDialog(event.content)
    }

    /**
     * Special open-server dialog. One button opens tab 0 and the other launches the game and sends
     * event 1822; both close the dialog.
     */
    fun showSpecialOpenServerDialog(content: String?) {
        val binding = GameDetailSpecialOpenServerDialogBinding.inflate(layoutInflater)
        binding.gameDetailSpecialOpenServerDialogContent.text = content
        binding.feedback.setOnClickListener {
            GameUtils.openTab(0)
            DialogHelper.dismiss()
        }
        binding.gameDetailSpecialOpenServerDialogMine.setOnClickListener {
            GameUtils.launchGame(this@BaseGameDetailActivity, getSoftData()?.base?.appName)
            Analytics.getInstance().newEvent()
                .custom(
                    "appName",
                    getSoftData()?.base?.appName
                )
                .custom(
                    "pkgName",
                    getSoftData()?.base?.pkgName
                )
                .send(1822)
            DialogHelper.dismiss()
        }
        DialogHelper.show(this@BaseGameDetailActivity, binding.root)
    }

    /**
     * Matches against the intent's gameId, so it works before game data has loaded; only type 1
     * shows the offline dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavoriteOffEvent(event: FavoriteOffEvent?) {
        event ?: return
        if (event.gameId != gameId) {
            return
        }
        if (event.type == 1) {
            showGameOfflineDialog()
        }
    }

    /**
     * Closes whichever dialog DialogHelper is showing and releases the remind-me presenter if one
     * exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onCloseBottomDialogEvent(event: CloseBottomDialogEvent?) {
        event ?: return
        DialogHelper.dismiss()
        if (remindMePresenter != null) {
            remindMePresenter!!.detach()
            remindMePresenter = null
        }
    }

    /**
     * Height -1 is MATCH_PARENT, letting the community list fill its parent.
     */
    override fun expandCommunityList() {
        binding.communityRecyclerView.layoutParams = binding.communityRecyclerView.layoutParams.apply {
            height = -1
        }
    }

    /**
     * Caps the community list at 450 dp, converted to pixels.
     */
    override fun limitCommunityListHeight() {
        binding.communityRecyclerView.layoutParams = binding.communityRecyclerView.layoutParams.apply {
            height = DensityUtil.dp2px(this@BaseGameDetailActivity, 450f)
        }
    }

    override fun getActivity(): Activity {
        return this
    }

    /**
     * Called once, from the contentFactory initializer; subclasses return other factories to
     * change the content views.
     */
    open fun createContentFactory(): ContentFactory {
        return DefaultContentFactory()
    }

    /**
     * Forwards onStop to every registered lifecycle component after the activity's own onStop.
     */
    override fun onStop() {
        super.onStop()
        for (component in lifecycleComponents) {
            component.onStop()
        }
    }

    /**
     * The back-to-top button jumps the outer scroll view to the top without a smooth scroll.
     */
    private fun initScrollListener() {
        binding.ivGameDetailFloatingBackToTop.setOnClickListener {
            binding.gameDetailScrollView.scrollTo(0, 0)
        }
    }

    fun setFloatingButtonState(state: Int) {
        floatingButtonState = state
    }

    fun getBinding(): ActivityGameDetailBinding {
        return binding
    }

    /**
     * Returns early when already visible, so repeated scroll callbacks do not restart the
     * animation. Any running animation is cancelled before the button scales and fades in over 200
     * ms.
     */
    private fun animateShowBackToTop(view: ImageView) {
        if (view.visibility == View.VISIBLE) {
            return
        }
        view.animate().cancel()
        view.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(200)
            .setInterpolator(animInterpolator).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    setFloatingButtonState(2)
                }
            })
        view.isClickable = true
        view.visibility = View.VISIBLE
    }

    /**
     * Mirror of the show animation: it returns early when already gone, cancels any running
     * animation, and the button stops taking clicks at once.
     */
    private fun animateHideBackToTop(view: ImageView) {
        if (view.visibility == View.GONE) {
            return
        }
        view.animate().cancel()
        view.animate().scaleX(0f).scaleY(0f).alpha(0f).setDuration(200)
            .setInterpolator(animInterpolator).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    setFloatingButtonState(1)
                }
            })
        view.isClickable = false
        view.visibility = View.GONE
    }

    companion object {
        private const val TAG = "BaseGameDetailActivity"
        /**
         * Prefix of the per-user remind-me contact key; the user's uin is appended to it.
         */
        private const val KEY_OF_OPEN_SERVER_REMIND_ME_CONTACT = "KEY_OF_OPEN_SERVER_REMIND_ME_CONTACT_"
    }

}
