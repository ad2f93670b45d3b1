/*
 * Shows the detail page of one account listing and drives buying, sharing, favoriting and the VIP
 * tips sheet for it. onCreate builds the views, reads the intent extras, creates the
 * AccountDetailPresenter and the list adapter, then wires the click listeners. The adapter's load
 * request goes to the presenter, which reports back through the AccountDetailView callbacks such
 * as onItemLoaded, onLoadError and onVipTipsLoaded. mItem, orderNumber, appName and pkgName are
 * shared state that the share, buy and analytics paths read after loading. EventBus subscriptions
 * let other screens refresh the VIP tips, submit a counter offer or close the page when the item
 * is removed.
 */
package com.ll.llgame.module.exchange.view.activity

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import util.NetworkUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ActivityAccountDetailBinding
import com.ll.llgame.databinding.BuyersNoticeBinding
import com.ll.llgame.databinding.DialogShareGroupChatListBinding
import com.ll.llgame.databinding.WidgetShareDialogBinding
import com.ll.llgame.module.exchange.adapter.AccountDetailAdapter
import com.ll.llgame.module.exchange.adapter.ShareGroupChatListAdapter
import com.ll.llgame.module.exchange.view.widget.VipTipsTable
import com.ll.llgame.module.favorite.view.FavoriteBtn
import com.ll.llgame.view.activity.BaseActivity
import com.ll.llgame.view.widget.download.DownloadProgressBar
import com.ll.llgame.view.widget.recycler.CommonRecyclerViewDecoration
import com.ll.llgame.view.widget.share.ShareChannelLayout
import common.ActivityRouter
import config.AppConfig
import fb.UserInfoManager
import config.AppConfig as ChannelConfig
import contract.AccountDetailView
import zf.ConfirmDialogBuilder
import dialog.DialogHelper
import events.ClickVipTipsEvent
import events.CommitCounterOfferEvent
import event.FavoriteOffEvent
import events.RefreshOrderEvent
import rf.MoneyFormat
import item.GameItem
import loader.LoadDataCallback
import loader.OnLoadDataListener
import log.Logger
import login.LoginCallback
import login.LoginManager
import model.HolderAccountInformationData
import model.ShareGroupChatParams
import notice.SellerNoticeConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import ji.LoginStore
import presentation.AccountDetailPresenter
import presentation.GroupChatLoader
import f.AppChannel
import proto.BuyItem
import proto.GoodsItem
import share.ShareInfo as ShareParams
import platform.AppInstance
import analytics.Analytics
import z2.EmptyViewBuilder
import z2.EmptyViewBuilder as StatusView
import util.NetworkUtils as ConnectivityUtils
import util.DensityUtil
import util.ToastUtils

/**
 * Implements AccountDetailView, so the presenter created in initIntentData calls back into this
 * activity with loaded data and errors.
 */
class AccountDetailActivity : BaseActivity(), AccountDetailView {

    private var presenter: AccountDetailPresenter? = null
    private var accountDetailAdapter: AccountDetailAdapter? = null
    /**
     * Order number read from the intent, with a default of 0; it is passed to every load and
     * confirmOrder call and matched against FavoriteOffEvent.
     */
    private var orderNumber = 0L
    /**
     * Loaded listing, set only in onItemLoaded; the share helpers dereference it with !!, so they
     * need a completed load.
     */
    private var mItem: GoodsItem? = null
    private var buyersNoticeView: BuyersNoticeBinding? = null
    private var vipTipsDialog: BottomSheetDialog? = null
    private var statusView: StatusView? = null
    private var vipTipsContent: FrameLayout? = null
    /**
     * Starts as an empty string and is replaced only when the loaded item carries softData.base;
     * analytics events and the off-shelf dialog read it.
     */
    private var appName: String? = ""
    private var pkgName: String = ""

    // 是否允许弹出下架弹窗
    private var allowDelistDialog = true

    private lateinit var binding: ActivityAccountDetailBinding

    /**
     * The order of the three calls matters: setupListeners uses accountDetailAdapter!!, which
     * initIntentData creates, and initIntentData may hide the share icon that initViews puts on
     * the title bar.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered here and unregistered in onDestroy so the @Subscribe handlers below only fire
        // while the activity exists.
        EventBus.getDefault().register(this)
        initViews()
        initIntentData()
        setupListeners()
    }

    private fun setupListeners() {
        binding.tvAccountDetailServiceQq.setOnClickListener {
            ActivityRouter.openWebPage(this@AccountDetailActivity, "商品详情")
            Analytics.getInstance().builder().track(2910)
        }
        // Not logged in goes through loginThenBuy; logged in with no network only shows a toast;
        // the analytics event is tracked in every branch.
        binding.tvAccountDetailBottomButton.setOnClickListener {
            val userInfo = UserInfoManager.getUserInfo()
            if (userInfo.isLogined()) {
                if (NetworkUtils.isNetworkAvailable()) {
                    checkBuyersNotice()
                } else {
                    ToastUtils.showToast(getString(R.string.load_no_net))
                }
            } else {
                loginThenBuy()
            }
            Analytics.getInstance()
                .builder()
                .put("appName", appName)
                .track(2911)
        }
        // Only taps on the two listed child views react, and nothing opens while trade or purchase
        // is disabled in AppConfig.
        accountDetailAdapter!!.setOnItemChildClickListener { adapter, view, i ->
            if (view.id == R.id.account_detail_information_top_desc || view.id == R.id.account_detail_game_view) {
                if (AppConfig.isTradeDisabled || AppConfig.isPurchaseDisabled) {
                    return@setOnItemChildClickListener
                }
                // The cast assumes the rows carrying these child ids are
                // HolderAccountInformationData; rows without softData are ignored.
                val data = adapter.data[i] as HolderAccountInformationData
                if (data.softData != null) {
                    ActivityRouter.openGoodsDetail(
                        this,
                        data.softData!!.base.appName,
                        data.softData!!.base.pkgName,
                        data.softData!!.id
                    )

                    Analytics.getInstance()
                        .builder()
                        .put("appName", appName)
                        .put("pkgName", pkgName)
                        .track(2949)
                }
            }
        }
        binding.accountDetailDownloadBtn.setMDownloadClickCallback(object : DownloadProgressBar.DownloadClickCallback {
            override fun onAction(action: Int) {
                // Only action 2002 from the download button is tracked; other actions pass through
                // without analytics.
                if (action == 2002) {
                    Analytics.getInstance().builder().put("appName", appName).put("pkgName", pkgName)
                        .track(2948)
                }
            }
        })
    }

    /**
     * Builds a web share from mItem, so it throws if called before onItemLoaded. Each share result
     * is reported through reportShareCallback, and a result with status 2 is also reported through
     * reportShareSuccess.
     */
    private fun createShareParams(): ShareParams {
        val shareTitle = getString(R.string.exchange_account_share_title, mItem!!.softData.base.appName)
        val shareUrl = mItem!!.share.url
        val shareContent =
            getString(R.string.exchange_account_share_content, MoneyFormat.format(mItem!!.price / 100.0, 2), mItem!!.title)
        val iconUrl = mItem!!.share.iconUrl

        Logger.log("AccountDetailActivity", "shareTitle : $shareTitle")
        Logger.log("AccountDetailActivity", "shareUrl : $shareUrl")
        Logger.log("AccountDetailActivity", "shareContent : $shareContent")
        Logger.log("AccountDetailActivity", "iconUrl : $iconUrl")
        return ShareParams.createWebShare(shareUrl, shareTitle, iconUrl, shareContent) { shareResult ->
            reportShareCallback(shareResult.channel)
            if (shareResult.status == 2) {
                reportShareSuccess(shareResult.channel)
            }
        }
    }

    /**
     * Reports event 1723 for every share result; reportShareSuccess sends the same fields under
     * 1701.
     */
    private fun reportShareCallback(channel: Int) {
        val channelName = AppInstance.getChannelName(channel)
        Analytics.getInstance().builder()
            .put("page", "账号交易")
            .put("sourceName", mItem!!.title)
            .put("channelName", channelName)
            .put("shareType", "文字链接")
            .track(1723)
    }

    private fun reportShareSuccess(channel: Int) {
        val channelName = AppInstance.getChannelName(channel)
        Analytics.getInstance().builder()
            .put("page", "账号交易")
            .put("sourceName", mItem!!.title)
            .put("channelName", channelName)
            .put("shareType", "文字链接")
            .track(1701)
    }

    override fun setBottomLayoutVisibility(visibility: Int) {
        binding.accountDetailBottomLayout.visibility = visibility
    }

    override fun onVipTipsLoaded(vipTips: JSONObject) {
        showVipTips(vipTips)
    }

    /**
     * Channel 5 is the group chat entry handled in showShareDialog, so on the PI_XXAppStore
     * channel the share sheet offers no group chat option.
     */
    private fun getShareChannels(): List<Int> {
        return if (ChannelConfig.channel == AppChannel.PI_XXAppStore) {
            listOf(1, 2, 4)
        } else {
            listOf(1, 2, 4, 5)
        }
    }

    /**
     * Extras fall back to order 0, jumpFrom 1 and both flags true. jumpFrom 1 enables the
     * off-shelf dialog and shows the bottom bar, 2 disables the dialog and hides the bar, and any
     * other value leaves allowDelistDialog at its initial true and the bar unchanged.
     */
    private fun initIntentData() {
        val intent = intent
        orderNumber = intent.getLongExtra("INTENT_KEY_ORDER_NUMBER", 0)
        val jumpFrom = intent.getIntExtra("INTENT_KEY_JUMP_FROM", 1)
        val showCounterOffer = intent.getBooleanExtra("INTENT_KEY_SHOW_COUNTER_OFFER", true)
        val showShare = intent.getBooleanExtra("INTENT_KEY_SHOW_SHARE", true)
        if (!showShare) {
            // 不显示分享按钮
            binding.accountDetailTitleBar.hideRightImgOne()
        }
        when (jumpFrom) {
            1 -> {
                // 允许弹出下架弹窗
                allowDelistDialog = true
                setBottomLayoutVisibility(View.VISIBLE)
            }
            2 -> {
                // 不允许弹出下架弹窗
                allowDelistDialog = false
                setBottomLayoutVisibility(View.GONE)
            }
        }

        // The presenter must exist before the adapter can trigger a load, and onDestroy releases
        // it with !!.
        presenter = AccountDetailPresenter(
            showCounterOffer,
            jumpFrom,
            showShare,
        )
        presenter!!.attach(this)

        accountDetailAdapter = AccountDetailAdapter()
        val emptyViewBuilder = EmptyViewBuilder()
        emptyViewBuilder.setContext(this)
        accountDetailAdapter!!.setEmptyViewBuilder(emptyViewBuilder)
        // Refresh and paging are off, so the listener below loads the single detail page and
        // ignores currentPage and lastItemCookie.
        accountDetailAdapter!!.setRefreshEnabled(false)
        accountDetailAdapter!!.setLoadMoreEnabled(false)
        accountDetailAdapter!!.setOnLoadDataListener(object : OnLoadDataListener<GameItem> {
            override fun onLoadData(
                currentPage: Int,
                lastItemCookie: Int,
                cb: LoadDataCallback<GameItem>
            ) {
                // allowDelistDialog is read at load time, so it carries the jumpFrom value set
                // above.
                presenter?.loadData(allowDelistDialog, orderNumber, cb)
            }
        })
        binding.accountDetailRecyclerView.adapter = accountDetailAdapter
    }

    private fun initViews() {
        binding.accountDetailTitleBar.setTitle(R.string.account_detail_title_text)
        binding.accountDetailTitleBar.setLeftImg(
            R.drawable.icon_black_back,
            View.OnClickListener { onBackPressed() }
        )
        binding.accountDetailTitleBar.setRightImgOne(R.drawable.icon_share, View.OnClickListener { showShareDialog() })

        binding.accountDetailRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // The download button shows only when neither downloads nor trading are disabled; its text
        // size is set only in that branch.
        if (!AppConfig.isDownloadDisabled && !AppConfig.isTradeDisabled) {
            // 底部按钮不屏蔽
            binding.accountDetailDownloadBtn.isVisible = true

            // 设置字体大小
            binding.accountDetailDownloadBtn.setButtonTextSize(17);
        }
        else {
            // 屏蔽底部按钮
            binding.accountDetailDownloadBtn.isVisible = false
        }

        // Adds 10 dp below the last row only; before the adapter exists the let block is skipped
        // and no offset is applied.
        binding.accountDetailRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                accountDetailAdapter?.let {
                    if (position == it.itemCount - 1) {
                        // 最后一项底部留出间距
                        outRect.bottom = DensityUtil.dp2px(this@AccountDetailActivity, 10f)
                    }
                }
            }
        })
    }

    private fun loginThenBuy() {
        LoginManager.getInstance().login(this, object : LoginCallback {
            override fun onLoginResult(code: Int) {
                // Only result code 0 continues to the buyers notice; any other code leaves the
                // purchase unstarted.
                if (code == 0) {
                    checkBuyersNotice()
                }
            }
        })
    }

    /**
     * Needs a loaded mItem; without one it shows a toast and opens nothing.
     */
    private fun showShareDialog() {
        if (mItem == null) {
            ToastUtils.showToast("参数有误，分享失败")
            return
        }
        Analytics.getInstance()
            .builder()
            .put("page", "账号交易")
            .put("sourceName", mItem!!.title)
            .put("shareType", "文字链接")
            .track(1700)

        // This local binding shadows the activity field, so inside this method binding means the
        // share sheet layout.
        val binding = WidgetShareDialogBinding.inflate(layoutInflater)
        binding.cancelButton.setOnClickListener { DialogHelper.dismiss() }
        binding.channelLayout.setVisibleChannels(getShareChannels())
        binding.channelLayout.setShareChannelClick(object : ShareChannelLayout.ShareChannelClickListener {
            override fun onChannelSelected(channel: Int) {
                DialogHelper.dismiss()
                // Group chat does not go through the share manager, so its 1723 event is tracked
                // here instead of by the share result callback.
                if (channel == 5) {
                    onGroupChatSelected(presenter?.getGroupChatParams())
                    Analytics.getInstance()
                        .builder()
                        .put("page", "账号交易")
                        .put("sourceName", mItem!!.title)
                        .put("channelName", "群聊")
                        .put("shareType", "文字链接")
                        .track(1723)
                } else {
                    AppInstance.getShareManager().share(createShareParams(), channel)
                }
            }
        })

        // Guards against showing a dialog on an activity that is finishing or already destroyed.
        if (!isFinishing && !isDestroyed) {
            DialogHelper.showWithBackground(this, binding.root, R.drawable.bg_common_bottom_sheet_dialog)
        }
    }

    /**
     * Shown when a FavoriteOffEvent matches this order; confirming closes the page.
     */
    private fun showRemovedDialog() {
        val builder = ConfirmDialogBuilder()
        builder.setCancelable(true)
        builder.setTitle(getString(R.string.tips))
        builder.setMessage("当前商品已下架，去了解一下其他商品吧~")
        builder.setSingleButton(false)
        builder.setPositiveText(getString(R.string.i_got_it))
        builder.setListener(object : ConfirmDialogBuilder.DialogButtonListener {
            override fun onPositiveClick(dialog: Dialog, context: Context) {
                dialog.dismiss()
                finish()
            }

            override fun onNegativeClick(dialog: Dialog, context: Context) {}
        })
        DialogHelper.show(this, builder)
    }

    /**
     * The notice binding is inflated once and reused, its listeners are reset on each call, and it
     * is added to the root layout only when it has no parent, so repeated calls never attach it
     * twice.
     */
    private fun showBuyersNotice() {
        if (buyersNoticeView == null) {
            buyersNoticeView = BuyersNoticeBinding.inflate(layoutInflater)
        }
        buyersNoticeView!!.cancelButton.setOnClickListener {
            // Cancel clears the checkbox so the next showing starts unchecked, and it stores
            // nothing, so the notice appears again next time.
            buyersNoticeView!!.buyersNoticeNoMoreCheckBox.isChecked = false
            binding.accountDetailRootLayout.removeView(buyersNoticeView!!.root)
            Analytics.getInstance().builder().track(2913)
        }
        buyersNoticeView!!.agreeButton.setOnClickListener {
            binding.accountDetailRootLayout.removeView(buyersNoticeView!!.root)
            // Agreeing confirms the order, then saves a per-user flag keyed by uin: checked stores
            // false, which makes checkBuyersNotice skip the notice later, and unchecked stores
            // true.
            presenter!!.confirmOrder(orderNumber)
            if (buyersNoticeView!!.buyersNoticeNoMoreCheckBox.isChecked) {
                val userInfo = UserInfoManager.getUserInfo()
                LoginStore.putBoolean(
                    "KEY_IS_SHOW_BUYERS_NOTICE_DIALOG" + userInfo.getUin(),
                    false
                )
                Analytics.getInstance().builder().track(2914)
            } else {
                val userInfo = UserInfoManager.getUserInfo()
                LoginStore.putBoolean(
                    "KEY_IS_SHOW_BUYERS_NOTICE_DIALOG" + userInfo.getUin(),
                    true
                )
            }
            Analytics.getInstance().builder().track(2912)
        }
        buyersNoticeView!!.buyerNotice.text = SellerNoticeConfig.getInstance().noticeText
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        if (buyersNoticeView!!.root.parent == null) {
            binding.accountDetailRootLayout.addView(buyersNoticeView!!.root, params)
        }
    }

    /**
     * Cannot be dismissed by touching outside. The positive button acts only while appName is
     * non-null: it dismisses, finishes the activity and posts RefreshOrderEvent.
     */
    private fun showOffShelfDialog() {
        val builder = ConfirmDialogBuilder()
        builder.setSingleButton(false)
        builder.setCancelable(true)
        builder.setTitle(getString(R.string.tips))
        builder.setPositiveText("我知道了")
        builder.setMessage("当前商品已下架或被锁定，去了解一下其它商品吧")
        builder.setCanceledOnTouchOutside(false)
        builder.setListener(object : ConfirmDialogBuilder.DialogButtonListener {
            override fun onPositiveClick(dialog: Dialog, context: Context) {
                if (appName != null) {
                    dialog.dismiss()
                    finish()
                    val event = RefreshOrderEvent()
                    EventBus.getDefault().post(event)
                }
            }

            override fun onNegativeClick(dialog: Dialog, context: Context) {}
        })
        DialogHelper.show(this, builder)
    }

    /**
     * Builds a new adapter and GroupChatLoader on each call, and the loader gets the same params
     * whatever page arguments the adapter passes.
     */
    private fun showGroupChatDialog(shareParams: ShareGroupChatParams?) {
        if (shareParams == null) {
            return
        }
        val binding = DialogShareGroupChatListBinding.inflate(LayoutInflater.from(this))
        val emptyViewBuilder = EmptyViewBuilder()
        emptyViewBuilder.setContext(this)
        emptyViewBuilder.setEmptyText(R.string.share_group_chat_no_data_tip)
        val adapter = ShareGroupChatListAdapter()
        adapter.setEmptyViewBuilder(emptyViewBuilder)
        adapter.setRefreshEnabled(false)
        adapter.setLoadMoreEnabled(false)
        val loader = GroupChatLoader()
        adapter.setOnLoadDataListener { _, _, cb -> loader.load(shareParams, cb) }
        binding.rvGroupChatList.layoutManager = LinearLayoutManager(this)
        binding.rvGroupChatList.adapter = adapter
        binding.rvGroupChatList.addItemDecoration(CommonRecyclerViewDecoration(this))
        DialogHelper.show(this, binding.root)
        Analytics.getInstance()
            .builder()
            .track(2971)
    }

    /**
     * Builds the bottom sheet lazily on the first call and reuses it. Each call clears the
     * content, then adds a VipTipsTable for a non-null JSON or switches the status view to state 3
     * for null.
     */
    private fun showVipTips(vipTips: JSONObject?) {
        if (vipTipsDialog == null) {
            vipTipsDialog = BottomSheetDialog(this)
            vipTipsDialog!!.setContentView(R.layout.bottom_dialog_vip_tips)
            if (vipTipsDialog!!.window != null) {
                vipTipsDialog!!.window!!.findViewById<View>(R.id.design_bottom_sheet)!!
                    .setBackgroundResource(R.drawable.bg_bottom_sheet_dialog)
            }

            vipTipsContent = vipTipsDialog!!.findViewById(R.id.vip_tips_content)

            // 在主内容布局设置最小高度
            val contentLayout = vipTipsDialog!!.findViewById<View?>(R.id.vip_tips_layout)
            contentLayout?.apply {
                // Sets the minimum height to 60 percent of the screen height, so a 2000 px screen
                // gives 1200.
                minimumHeight = (DensityUtil.getScreenHeight() * 0.6).toInt()
            }

            statusView = StatusView()
            statusView!!.attach(vipTipsDialog!!.findViewById<ViewGroup?>(R.id.vip_tips_layout), vipTipsContent)
            statusView!!.setState(1)
            statusView!!.setOnStateChangedListener(object : EmptyViewBuilder.OnStateChangedListener {
                override fun onStateChanged(state: Int) {
                    // States 3 and 4 both reset the view to state 1 and ask the presenter to
                    // reload the tips.
                    if (state == 3 || state == 4) {
                        statusView!!.setState(1)
                        presenter?.refreshVipTips()
                    }
                }
            })
            vipTipsDialog!!.findViewById<ImageView?>(R.id.vip_tips_close)?.apply {
                setOnClickListener { vipTipsDialog!!.dismiss() }
            }
        }

        vipTipsContent?.apply {
            removeAllViews()
            statusView?.hide()

            if (vipTips != null) {
                val vipTipsTable = VipTipsTable(this@AccountDetailActivity)
                vipTipsTable.setVipTipsJson(vipTips)
                addView(vipTipsTable)
            } else {
                statusView?.setState(3)
            }
        }

        // Showing only when the sheet is hidden lets a refresh update the content of an open sheet
        // in place.
        if (!vipTipsDialog!!.isShowing) {
            vipTipsDialog!!.show()
        }
    }

    override fun onGroupChatSelected(params: ShareGroupChatParams?) {
        if (params == null) {
            return
        }
        val userInfo = UserInfoManager.getUserInfo()
        if (userInfo.isLogined) {
            showGroupChatDialog(params)
        } else {
            // The login callback is empty, so the group chat dialog does not open after a
            // successful login; the user has to pick the channel again.
            LoginManager.getInstance().login(this) { }
        }
    }

    /**
     * The stored flag defaults to true, so each user sees the notice until they agree with the
     * checkbox ticked.
     */
    private fun checkBuyersNotice() {
        val userInfo = UserInfoManager.getUserInfo()
        if (LoginStore.getBoolean("KEY_IS_SHOW_BUYERS_NOTICE_DIALOG" + userInfo.getUin(), true)) {
            showBuyersNotice()
        } else {
            presenter!!.confirmOrder(orderNumber)
        }
    }

    override fun onLoadError(errMsg: String, errCode: Int) {
        // Codes 1012 and 1013 lead only to the off-shelf dialog, and only when jumpFrom allowed
        // it; other errors show errMsg, or a fallback resource when errMsg is empty.
        if (errCode == 1012 || errCode == 1013) {
            if (allowDelistDialog) {
                showOffShelfDialog()
            }
        } else {
            if (!TextUtils.isEmpty(errMsg)) {
                ToastUtils.showToast(errMsg)
            } else {
                ToastUtils.showToastRes(R.string.gp_game_no_net)
            }
        }
    }

    override fun onShareChannel(channel: Int) {
        // The share call below builds its own ShareParams, so the result of this first call is
        // discarded.
        createShareParams()
        AppInstance.getShareManager().share(createShareParams(), channel)
    }

    override fun onItemLoaded(item: GoodsItem) {
        mItem = item
        // bindSoftData runs before the null checks, so the download button gets softData even when
        // base is missing and appName keeps its earlier value.
        binding.accountDetailDownloadBtn.bindSoftData(mItem!!.softData, true)
        if (mItem != null && mItem!!.softData != null && mItem!!.softData.base != null) {
            appName = mItem!!.softData.base.appName
            pkgName = mItem!!.softData.base.pkgName
        }

        // 设置收藏按钮数据
        binding.accountDetailFavorite.setFavoriteData(FavoriteBtn.FavoriteData().setItemId(item.id).setItemType(2))
        binding.accountDetailFavorite.setClickFavoriteBtnListener(object : FavoriteBtn.FavoriteClickListener {
            override fun onFavoriteStateChanged(isOn: Boolean) {
                // Turning the favorite on tracks 2950 and turning it off tracks 2951.
                val eventId = when (isOn) {
                    true -> 2950
                    else -> 2951
                }
                Analytics.getInstance().builder().put("appName", appName).track(eventId)
            }
        })
    }

    override fun onBackPressed() {
        // While the buyers notice is on screen, back presses are consumed, so the notice can only
        // be closed with its own buttons.
        if (buyersNoticeView != null && buyersNoticeView!!.root.isShown) {
            return
        }
        super.onBackPressed()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickVipTipsEvent(event: ClickVipTipsEvent?) {
        // Without a connection only a toast is shown and the tips are not requested.
        if (!ConnectivityUtils.isNetworkConnected(this)) {
            ToastUtils.showToastRes(R.string.gp_game_no_net)
            return
        }
        presenter?.refreshVipTips()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommitCounterOfferEvent(event: CommitCounterOfferEvent?) {
        // A null event is ignored; otherwise its price and gameId go to the presenter.
        if (event == null) return
        presenter?.commitCounterOffer(event.price, event.gameId)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter!!.release()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavoriteOffEvent(event: FavoriteOffEvent?) {
        // Reacts only to events for this order number with type 2, so removals of other favorites
        // do not close this page.
        if (event != null && event.orderNumber == orderNumber && event.type == 2) {
            showRemovedDialog()
        }
    }

    /**
     * Passing null opens the sheet with the status view in state 3 instead of a table.
     */
    override fun onVipTipsEmpty() {
        showVipTips(null)
    }

    override fun onBuyItem(buyItem: BuyItem) {
        ActivityRouter.openBuyItem(buyItem)
    }

    companion object {
    }
}
