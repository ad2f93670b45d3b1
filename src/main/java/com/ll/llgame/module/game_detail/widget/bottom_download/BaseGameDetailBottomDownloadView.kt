/*
 * Renders the bottom bar of a game detail page as an abstract LinearLayout: a download progress
 * button plus comment, recycle and share entries, with downloadConfirmContent left to subclasses.
 * The host calls setSoftData and then setSoftDataEx, and the second call binds both objects to the
 * download bar, so softData must already be set. Each entry's click handler reads the stored
 * softData or softDataEx, opens a page through ActivityRouter and reports an analytics event. When
 * the apk-tail guide conditions hold, setSoftData opens a bottom sheet whose start button fires
 * the download bar and notifies a listener kept in the companion object, which every instance
 * shares.
 */
package com.ll.llgame.module.game_detail.widget.bottom_download

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.RotateAnimation
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import app.ActivityRouter
import fb.ActivityTracker
import config.AppConfig
import app.GameActionHelper
import fb.UserInfoManager
import channel.AppInstance
import com.veltevio.basic_lib.util.DefaultImageOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.GameDetailDialogAddCommentBinding
import com.ll.llgame.databinding.GameDetailPurchaseAmountBinding
import com.ll.llgame.databinding.ViewGameDetailBottomBinding
import com.ll.llgame.view.widget.download.DownloadProgressBar
import com.ll.llgame.view.widget.share.ShareDialogHelper
import config.AppConfig as ApkTailConfig
import config.AppConstants
import detail.BottomDownloadView
import detail.Host
import dialog.DialogHelper
import discount.DiscountCalculator
import log.Logger
import login.LoginManager
import protocol.BoardInfo
import protocol.GameSoftDataEx
import proto.SoftData
import share.ShareInfo as AccountInfo
import share.ShareCallback
import share.ShareEvent
import analytics.Analytics
import ji.LoginStore
import rf.TimeFormatter

abstract class BaseGameDetailBottomDownloadView(context: Context) : LinearLayout(context),
    BottomDownloadView {
    /**
     * Receives the current SoftData when the user presses the start button of the purchase-amount
     * sheet.
     */
    interface SoftDataCallback {
        fun onSoftDataReady(softData: SoftData?)
    }

    /**
     * Set through setHost; the recycle entry uses its context to open the recycle URL.
     */
    private var host: Host? = null
    var softData: SoftData? = null
        private set
    var softDataEx: GameSoftDataEx? = null
        private set
    /**
     * Inflated with attachToParent true, so the layout becomes this view's child during
     * construction. Because property initializers run before the init block, binding is ready when
     * init uses it.
     */
    val binding: ViewGameDetailBottomBinding =
        ViewGameDetailBottomBinding.inflate(LayoutInflater.from(context), this, true)

    companion object {
        // Lives in the companion, so one listener is shared by all instances, and a later
        // setPurchaseTaskListener call replaces the earlier one for every view.
        private var floatAdCallback: SoftDataCallback? = null
        fun setPurchaseTaskListener(purchaseAmountFloatAd: SoftDataCallback) {
            floatAdCallback = purchaseAmountFloatAd
        }

        // Values for the "playing" line of the purchase sheet; bindPurchaseAmountView picks one at
        // random each time it runs.
        private val scoreLevels = listOf("4", "4.5", "5")
    }

    init {
        // 初始化布局
        binding.downloadProgressBarGameDetail.setButtonTextSize(16)
        // Wires all click listeners once at construction; the handlers read softData only when
        // clicked, so they can be set before any data arrives.
        initView()
    }

    fun initView() {
        binding.gameDetailComment.setOnClickListener {
            // 用户登录检测
            val userInfo = UserInfoManager.getUserInfo()
            // Users who are not logged in are sent to login and get neither the dialog nor the
            // community page.
            if (!userInfo.isLogined) {
                LoginManager.getInstance().login(context, null)
                return@setOnClickListener
            }
            val test = softData
            // If there is no data, comments are disabled, the apk is not ready or the package URL
            // is empty, the choice dialog is skipped and the community page opens directly.
            if (test == null || !test.isCommentEnabled || !test.base.isApkReady || TextUtils.isEmpty(
                    test.base.packageFile.url
                )
            ) {
                openCommunityPage()
                return@setOnClickListener
            }
            val addCommentBinding =
                GameDetailDialogAddCommentBinding.inflate(LayoutInflater.from(context))
            val titleRspModel = softDataEx!!.community
            // The strategy reward icon is hidden when the community has no strategy URLs, for
            // example a count of 0.
            if (titleRspModel.strategyUrls.count == 0) {
                addCommentBinding.ivAddStrageItemReward.visibility = GONE
            }
            addCommentBinding.addComment.setOnClickListener { openCommunityPage() }
            addCommentBinding.addQuesttion.setOnClickListener { openQaPage() }
            // The dialog is shown through DialogHelper, so openCommunityPage and openQaPage
            // dismiss it through DialogHelper before navigating.
            addCommentBinding.gameDetailDialogCancel.setOnClickListener { DialogHelper.dismiss() }
            DialogHelper.show(context, addCommentBinding.root)
            Analytics.instance().newEvent()
                .put("appName", test.base.appName)
                .put("pkgName", test.base.pkgName)
                .report(1802)
        }

        binding.gameDetailRecycle.setOnClickListener {
            ActivityRouter.openUrl(host!!.context, "", AppConstants.RECYCLE_URL)
            Analytics.instance().newEvent()
                .put("appName", softData!!.base.appName)
                .put("pkgName", softData!!.base.pkgName)
                .report(1725)
        }

        // 按下载按钮的状态上报点击
        binding.downloadProgressBarGameDetail.setMDownloadClickCallback(
            object : DownloadProgressBar.DownloadClickCallback {
                override fun onAction(downloadState: Int) {
                    // Each download-button state gets its own report event; any state not listed
                    // here reports nothing.
                    when (downloadState) {
                        2001 -> {
                            Analytics.instance().newEvent()
                                .put("appName", softData!!.base.appName)
                                .put("pkgName", softData!!.base.pkgName)
                                .put("gameID", softData!!.id.toString())
                                .report(1718)
                        }

                        2002 -> {
                            Analytics.instance().newEvent()
                                .put("appName", softData!!.base.appName)
                                .put("pkgName", softData!!.base.pkgName)
                                .put("gameID", softData!!.id.toString())
                                .report(1717)
                        }

                        2005 -> {
                            // States 2005 and 2006 report the same fields to different events, and
                            // the type label depends only on whether softDataEx carries
                            // deleteTestInfo.
                            val hasTest = softDataEx?.deleteTestInfo != null
                            if (hasTest) {
                                Analytics.instance().newEvent()
                                    .put("appName", softData!!.base.appName)
                                    .put("type", "删档内测")
                                    .report(1756)
                            } else {
                                Analytics.instance().newEvent()
                                    .put("appName", softData!!.base.appName)
                                    .put("type", "普通预约")
                                    .report(1756)
                            }
                        }

                        2006 -> {
                            val hasTest = softDataEx?.deleteTestInfo != null
                            if (hasTest) {
                                Analytics.instance().newEvent()
                                    .put("appName", softData!!.base.appName)
                                    .put("type", "删档内测")
                                    .report(1834)
                            } else {
                                Analytics.instance().newEvent()
                                    .put("appName", softData!!.base.appName)
                                    .put("type", "普通预约")
                                    .report(1834)
                            }
                        }

                        2007 -> {
                            Analytics.instance().newEvent()
                                .put("appName", softData!!.base.appName)
                                .report(1770)
                        }
                    }
                }
            })
        binding.gameDetailShare.setOnClickListener {
            showShareDialog()
        }
    }

    override fun getViewLayoutParams(): ViewGroup.LayoutParams {
        // Fills the parent's width and takes only the height its content needs.
        return LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    var mBoardInfo: BoardInfo? = null
    var bottomDialog: BottomSheetDialog? = null
    /**
     * Called for every share result, whatever its state, with the channel name looked up from the
     * result's platform.
     */
    private fun reportShareStart(type: Int) {
        val channelName = AppInstance.getChannelName(type)
        Analytics.instance().newEvent()
            .put("page", "游戏")
            .put("sourceName", softData!!.base.appName)
            .put("channelName", channelName)
            .put("shareType", "文字链接")
            .report(1723)
    }

    /**
     * Called only after reportShareStart, and only when the share result's state is 2.
     */
    private fun reportShareDone(type: Int) {
        val channelName = AppInstance.getChannelName(type)
        Analytics.instance().newEvent()
            .put("page", "游戏")
            .put("sourceName", softData!!.base.appName)
            .put("channelName", channelName)
            .put("shareType", "文字链接")
            .report(1701)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dismisses the purchase sheet, if one was created, when the bar leaves the window, so the
        // sheet is not left open after the page is gone.
        bottomDialog?.dismiss()
    }

    abstract val downloadConfirmContent: CharSequence
    /**
     * Lets outside code trigger the download button as if it had been tapped, by passing the bar
     * itself to its own onClick.
     */
    override fun clickDownloadBar() {
        //提供一个外部可调用click的入口
        binding.downloadProgressBarGameDetail.onClick(binding.downloadProgressBarGameDetail)
    }

    override fun getView(): View {
        return this
    }

    private fun openCommunityPage() {
        // Dismisses the comment dialog first, because this page can be opened from inside that
        // dialog or straight from the comment entry.
        DialogHelper.dismiss()
        // With no softDataEx there is no community URL, so the method returns after the dismissal,
        // and neither navigation nor reporting happens.
        val ex = softDataEx ?: return
        ActivityRouter.openUrl(
            context, "", ex.community.communityUrl
        )
        Analytics.instance().newEvent()
            .put("appName", softData?.base?.appName ?: "")
            .put("pkgName", softData?.base?.pkgName ?: "")
            .report(1857)
    }

    private fun openQaPage() {
        DialogHelper.dismiss()
        ActivityRouter.openUrl(
            context, "", softDataEx!!.community.qaUrls.url
        )
        Analytics.instance().newEvent()
            .put("appName", softData!!.base.appName)
            .put("pkgName", softData!!.base.pkgName)
            .report(1858)
    }

    override fun setHost(host: Host?) {
        this.host = host
    }

    override fun setSoftData(softData: SoftData) {
        // Stored before the checks below, because shouldShowApkTailGuide and, through
        // showPurchaseDialog, bindPurchaseAmountView both read this.softData.
        this.softData = softData
        // In restricted or hidden mode the download bar is hidden and the apk-tail guide is never
        // considered.
        if (AppConfig.isRestricted || AppConfig.isHidden) {
            binding.downloadProgressBarGameDetail.visibility = GONE
        } else if (shouldShowApkTailGuide()) {
            showPurchaseDialog()
        }
        // When the bar is already in state 2004 it is drawn pressed.
        if (binding.downloadProgressBarGameDetail.getState() == 2004) {
            binding.downloadProgressBarGameDetail.showPressedButton()
        }
        val isShareable = softData.hasShare()
        if (!isShareable) {
            binding.gameDetailShare.visibility = GONE
        }
    }

    override fun setSoftDataEx(ex: GameSoftDataEx?) {
        softDataEx = ex
        // Passes whatever softData is stored at this moment, so calling this before setSoftData
        // binds the bar with a null softData.
        binding.downloadProgressBarGameDetail.bindSoftDataWithInfo(softData, ex, true)
    }

    // some view restart the animation again and again
    private fun shakeView(view: View) {
        val rotateAnimation =
            RotateAnimation(-3f, 3f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f
            )
        rotateAnimation.duration = 100
        rotateAnimation.repeatMode = Animation.REVERSE
        rotateAnimation.repeatCount = 3
        val animationSet = AnimationSet(false)
        animationSet.addAnimation(rotateAnimation)
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                postDelayed({
                    shakeView(view)
                }, 3000)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        view.postDelayed({ view.startAnimation(animationSet) }, 1000)
    }

    fun bindPurchaseAmountView(
        purchaseAmountBinding: GameDetailPurchaseAmountBinding,
        bottomSheetDialog: BottomSheetDialog
    ) {
        purchaseAmountBinding.gameIcon.setImage(softData!!.base.thumbnail.url, DefaultImageOptions.get())

        // Without softData the discount is 0. Only values strictly between 0 and 1 count as a
        // discount: 0.8 shows the discount text and makes the bottom tip INVISIBLE, which keeps
        // its space, while 0 or 1.0 shows the no-discount text and the tip.
        val discount: Float = softData?.let { DiscountCalculator.calculate(it) } ?: 0.0f
        if (discount > 0.0f && discount < 1.0f) {
            purchaseAmountBinding.purchaseAmountGameDiscount.text =
                context.getString(R.string.purchase_amount_discount, DiscountCalculator.formatDiscount(discount))
            purchaseAmountBinding.purchaseAmountBottomTip.visibility = INVISIBLE
        } else {
            purchaseAmountBinding.purchaseAmountGameDiscount.text =
                context.getString(R.string.purchase_amount_no_discount)
            purchaseAmountBinding.purchaseAmountBottomTip.visibility = VISIBLE
        }

        purchaseAmountBinding.purchaseAmountOpenTime.text = ""

        purchaseAmountBinding.purchaseAmountGameTitle.text =
            softData?.base?.appName ?: ""
        // Picks one of the three score strings at random, for example index 1 gives "4.5".
        purchaseAmountBinding.purchaseAmountGamePlayCount.text =
            context.getString(
                R.string.purchase_amount_playing,
                scoreLevels[(0..2).random()]
            )


        // Timestamps are in seconds and are multiplied by 1000 for the formatter. With type 1,
        // openTimeType 1 gives date and time and any other openTimeType gives the fixed
        // dynamic-open-time string. With any other type, openTimeType 1 gives date and time and
        // anything else gives the date only.
        val openServiceTime = if (softData?.hasOpenServiceInfo()!!) {
            if (softData!!.openServiceInfo.type == 1) {
                if (softData!!.openServiceInfo.openTimeType == 1) {
                    TimeFormatter.formatDateTime(softData!!.openServiceInfo.openTimestamp * 1000L)
                } else {
                    resources.getString(R.string.dynamic_open_time)
                }
            } else {
                if (softData?.openServiceInfo!!.openTimeType == 1) {
                    TimeFormatter.formatDateTime(softData?.openServiceInfo!!.openTimestamp * 1000L)
                } else {
                    TimeFormatter.formatDate(softData?.openServiceInfo!!.openTimestamp * 1000L)
                }
            }
        } else {
            ""
        }

        // An empty time hides both the divider line and the time view. The dynamic-open-time
        // string is shown as it is, and any formatted time is wrapped in the open-time template.
        if (TextUtils.isEmpty(openServiceTime)) {
            purchaseAmountBinding.purchaseAmountLine.visibility = GONE
            purchaseAmountBinding.purchaseAmountOpenTime.visibility = GONE
        } else {
            purchaseAmountBinding.purchaseAmountOpenTime.text =
                if (openServiceTime != resources.getString(R.string.dynamic_open_time)) context.getString(
                    R.string.purchase_amount_open_time,
                    openServiceTime
                ) else openServiceTime
        }

        purchaseAmountBinding.closeBt.setOnClickListener {
            bottomSheetDialog.dismiss()
            // Closing the sheet also stores the shown-guide flag, so shouldShowApkTailGuide
            // returns false from then on.
            LoginStore.putBoolean(
                "KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG",
                true
            )
            Analytics.instance().newEvent()
                .put("appName", softData?.base!!.appName)
                .put("pkgName", softData?.base!!.pkgName)
                .report(1816)
        }

        purchaseAmountBinding.startBt.setOnClickListener {
            bottomSheetDialog.dismiss()
            // Before starting the download, the shared companion listener, if one is set, receives
            // the current softData.
            floatAdCallback?.onSoftDataReady(softData)
            binding.downloadProgressBarGameDetail.setDefaultSpeed(true)
            // Sets default speed on the bar, then taps it programmatically to start the same
            // action as a user tap.
            binding.downloadProgressBarGameDetail.onClick(binding.downloadProgressBarGameDetail)
            LoginStore.putBoolean(
                "KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG",
                true
            )
            Analytics.instance().newEvent()
                .put("appName", softData?.base!!.appName)
                .put("pkgName", softData?.base!!.pkgName)
                .report(1815)
        }
    }

    fun shouldShowApkTailGuide(): Boolean {
        // True only when apk-tail is enabled, the configured apk-tail package name equals this
        // game's package, the guide flag has not been stored yet and the package URL is not empty.
        val show = GameActionHelper.instance.isApkTailEnabled()
                && ApkTailConfig.apkTailPkgName == softData!!.base.pkgName && !LoginStore.getBoolean(
            "KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG",
            false
        ) && softData != null && softData!!.base.packageFile.url.isNotEmpty()
        return show
    }

    /**
     * For example, 1.0 counts as full price and 0.8 does not, which matches the discount range
     * used in bindPurchaseAmountView.
     */
    fun isFullPrice(price: Float): Boolean = price >= 1.0f

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    fun showPurchaseDialog() {
        // A sheet left from an earlier call is dismissed before a new one is created, and the new
        // one is kept so onDetachedFromWindow can dismiss it.
        bottomDialog?.dismiss()
        val bottomSheetDialog = BottomSheetDialog(context, R.style.BottomDialog)
        bottomDialog = bottomSheetDialog
        val purchaseAmountBinding =
            GameDetailPurchaseAmountBinding.inflate(LayoutInflater.from(context))
        val iconImage = purchaseAmountBinding.purchaseAmountAnimationPic
        shakeView(iconImage)
        val view: View = purchaseAmountBinding.root
        bottomSheetDialog.setContentView(view)
        // Back press and outside taps cannot close the sheet, so only its close and start buttons
        // dismiss it.
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.window?.setGravity(Gravity.BOTTOM)
        bottomSheetDialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)
        bindPurchaseAmountView(purchaseAmountBinding, bottomSheetDialog)

        // The sheet is shown only while this view is attached to a window, but the package name
        // below is recorded either way.
        if (!bottomSheetDialog.isShowing && isAttachedToWindow) {
            bottomSheetDialog.show()
        }

        // 记录这个pkgName已展示过
        LoginStore.putString(
            "KEY_APK_TAIL_LAST_TIME_PKG_NAME",
            ApkTailConfig.apkTailPkgName
        )
    }

    private fun showShareDialog() {
        // Reads the share data from softData; setSoftData hides the share entry when softData has
        // no share info.
        val softDataShareInfo = softData!!.share
        val shareTitle = softDataShareInfo.title
        val shareUrl = softDataShareInfo.url
        val shareContent = softDataShareInfo.content
        val shareIcon = softDataShareInfo.icon
        Logger.info("BaseGameDetailBottomDownloadView", "shareTitle : $shareTitle")
        Logger.info("BaseGameDetailBottomDownloadView", "shareUrl : $shareUrl")
        Logger.info("BaseGameDetailBottomDownloadView", "shareContent : $shareContent")
        Logger.info("BaseGameDetailBottomDownloadView", "shareIcon : $shareIcon")
        val accountInfo =
            AccountInfo.create(
                shareUrl,
                shareTitle,
                shareIcon,
                shareContent,
                object : ShareCallback {
                    // Every share result reports a share start, and state 2 also reports a
                    // completed share, so a single result can produce two events.
                    override fun onShareResult(shareResult: ShareEvent) {
                        reportShareStart(shareResult.platform)
                        if (shareResult.state == 2) {
                            reportShareDone(shareResult.platform)
                        }
                    }
                })
        val dialog =
            ShareDialogHelper.create(ActivityTracker.getCurrentActivity(), accountInfo)
        dialog.show()
    }
}
