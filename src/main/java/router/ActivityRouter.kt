/*
 * Starts the app's screens by class name rather than by class reference, putting each screen's
 * extras on the Intent, and also shows a few popups, sheets, dialogs and toasts in place. Nearly
 * every public method either builds an Intent through screen and hands it to start, or forwards to
 * another public method with defaults filled in. start resolves a null context to the application
 * context and adds FLAG_ACTIVITY_NEW_TASK whenever the context it ends up with is not an Activity,
 * so calls without an Activity still launch. The object holds no state, and Java callers reach its
 * methods as statics.
 */
package router

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.protobuf.MessageLite
import com.ll.jiaoyi.R
import com.ll.llgame.module.gift.view.widget.GiftDetailPopUp
import com.ll.llgame.module.voucher.view.adapter.model.VoucherData
import com.ll.llgame.module.voucher.view.widget.VoucherDetailView
import com.lxj.xpopup.XPopup
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import contract.VoucherView
import fb.ActivityTracker
import fb.UserInfoManager
import login.LoginManager
import model.GiftDetailParams
import platform.AppInstance
import proto.GiftInfo
import config.AppConstants
import dialog.DialogHelper
import hi.AppContext
import xe.MyReportItem
import tabmanager.TabManager
import util.ToastUtils

/**
 * Opens the app's screens, each with the extras it reads. A call without a context (or with null)
 * starts the screen from the application, in a new task; a call with one starts it from there.
 */
object ActivityRouter {

    // ---- the main screen

    /** The main screen after the splash. */
    @JvmStatic
    fun openMainActivity(context: Context?) {
        // A null context resolves to the application context, and start then adds
        // FLAG_ACTIVITY_NEW_TASK; with an Activity, the main screen joins that Activity's task and
        // no flag is added.
        start(context, screen(from(context), "com.ll.llgame.module.main.view.activity.LLMainActivity"))
    }

    /**
     * Same result as openMainPage; unlike openMainActivity, it adds FLAG_ACTIVITY_CLEAR_TOP.
     */
    @JvmStatic
    fun jumpToMainActivity(context: Context?) {
        openMainPage(context)
    }

    /** The main page, over the pages above it. */
    @JvmStatic
    fun openMainPage(context: Context?) {
        // FLAG_ACTIVITY_CLEAR_TOP finishes the Activities above an existing main screen in the
        // same task, so the back stack holds no second main screen above the first.
        start(context, screen(from(context), "com.ll.llgame.module.main.view.activity.LLMainActivity").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }

    /** The main page at the tab of the type (TabManager's tab types: 3 = trading). */
    @JvmStatic
    fun backToTab(context: Context?, tabType: Int) {
        // Passes sub-tab 0, so the trading tab, when tabType is 3, opens at its first sub-tab.
        openMainTab(context, tabType, 0)
    }

    /**
     * Same as backToTab.
     */
    @JvmStatic
    fun jumpToMain(context: Context?, tabType: Int) {
        backToTab(context, tabType)
    }

    /** The trading tab of the main page at its sub-tab. */
    @JvmOverloads
    @JvmStatic
    fun jumpToAccountExchange(context: Context? = null, subTab: Int = 0) {
        // With both defaults, Java callers can call jumpToAccountExchange() with no arguments, and
        // the main screen then starts from the application context in a new task.
        openMainTab(context, 3, subTab)
    }

    @JvmStatic
    fun openExchange(subTab: Int) {
        // The context is null, so the main screen starts from the application context in a new
        // task.
        jumpToAccountExchange(null, subTab)
    }

    @JvmStatic
    fun openExchangePage() {
        // Opens the recommended-accounts screen on its own, not the trading tab of the main page.
        start(null, screen(app(), "com.ll.llgame.module.exchange.view.activity.AccountRecommendActivity"))
    }

    /**
     * tab_pos holds the index TabManager returns for the type, and that index need not equal the
     * type (type 3 need not be index 3); the sub-tab travels under ACCOUNT_EXCHANGE_TAB_INTENT.
     */
    private fun openMainTab(context: Context?, tabType: Int, subTab: Int) {
        start(context, screen(from(context), "com.ll.llgame.module.main.view.activity.LLMainActivity").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra("tab_pos", TabManager.getInstance().getTabIndex(tabType))
            .putExtra("ACCOUNT_EXCHANGE_TAB_INTENT", subTab))
    }

    // ---- account: login pages (isFromAuth: the login serves AuthActivity, which the relay reopens)

    @JvmOverloads
    @JvmStatic
    fun openNormalLoginPage(isFromAuth: Boolean = false) {
        // The context is null, so on every call the login page starts from the application context
        // in a new task, whatever the caller is.
        start(null, screen(app(), "com.ll.llgame.module.account.view.activity.AccountLoginActivity").putExtra("IS_FROM_AUTH", isFromAuth))
    }

    /**
     * Same as openNormalLoginPage with the flag passed through.
     */
    @JvmStatic
    fun openAccountLogin(isFromAuth: Boolean) {
        openNormalLoginPage(isFromAuth)
    }

    /**
     * A plain login whose IS_FROM_AUTH is false.
     */
    @JvmStatic
    fun openLogin() {
        openNormalLoginPage(false)
    }

    @JvmStatic
    fun openPhoneLoginPage(isFromAuth: Boolean) {
        // Carries IS_FROM_AUTH under the same key as openNormalLoginPage, from the application
        // context.
        start(null, screen(app(), "com.ll.llgame.module.account.view.activity.PhoneVerifyCodeLoginActivity").putExtra("IS_FROM_AUTH", isFromAuth))
    }

    @JvmStatic
    fun startPhoneLogin(isFromAuth: Boolean) {
        // Same as openPhoneLoginPage.
        openPhoneLoginPage(isFromAuth)
    }

    /** The login pages' "register" link: registration by user name and password. */
    @JvmStatic
    fun openPhoneVerifyPage(activity: Activity?, isFromAuth: Boolean) {
        // Despite the method's name, this opens the register screen; a null activity falls back to
        // the application context in a new task.
        start(activity, screen(from(activity), "com.ll.llgame.module.account.view.activity.AccountRegisterActivity").putExtra("IS_FROM_AUTH", isFromAuth))
    }

    @JvmStatic
    fun startFindPassword(context: Context?) {
        // Password recovery, from the given context or from the application when the context is
        // null.
        start(context, screen(from(context), "com.ll.llgame.module.account.view.activity.ForgetPasswordActivity"))
    }

    // ---- account: the signed-in user's pages

    /** The profile page. */
    @JvmStatic
    fun jumpToUserInfo() {
        // Opens the profile without checking sign-in; jumpToUserCenter makes that check first.
        start(null, screen(app(), "com.ll.llgame.module.account.view.activity.MyInfoActivity"))
    }

    /** The profile page when someone is signed in, else the login page. */
    @JvmStatic
    fun jumpToUserCenter() {
        // A signed-out user is handed to LoginManager's login with the application context and a
        // null second argument, and this method returns without opening the profile.
        if (!UserInfoManager.getUserInfo().isLogined()) {
            LoginManager.getInstance().login(app(), null)
            return
        }
        jumpToUserInfo()
    }

    @JvmStatic
    fun openUserCenter() {
        // The no-argument overload; the two-argument one opens the customer-service web page
        // instead.
        jumpToUserCenter()
    }

    /** The customer-service centre of the signed-in user (a web page that takes the user and session). */
    @JvmStatic
    fun openUserCenter(userId: String?, sessionKey: String?) {
        // Builds the query by string concatenation onto URL_ACCOUNT_SERVICE and opens it with an
        // empty title in the web page, from the application context.
        openWebUrl(app(), "", AppConstants.URL_ACCOUNT_SERVICE + "?uin=" + userId + "&sessionKey=" + sessionKey)
    }

    /** Real-name verification; context may be null. */
    @JvmStatic
    fun openCertifyPage(context: Context?) {
        // From the given context, or from the application in a new task when the context is null.
        start(context, screen(from(context), "com.ll.llgame.module.account.view.activity.VerifiedActivity"))
    }

    /** Change the login password (by the bound phone's SMS code, or the old password). */
    @JvmStatic
    fun startChangeMiddlePwdActivity(context: Context?) {
        // Same context rule as openCertifyPage.
        start(context, screen(from(context), "com.ll.llgame.module.account.view.activity.ResetPassWordActivity"))
    }

    /** Binding the user's WeChat: WeChat's auth request, whose answer WXCallBackActivity hands to WxLoginHelper. */
    @JvmStatic
    fun jumpToBindWechat() {
        // The WeChat SDK needs registerApp with the same app id before sendReq; both use the id
        // from AppInstance.
        val appId = AppInstance.get().wxAppId
        val api = WXAPIFactory.createWXAPI(app(), appId, false)
        api.registerApp(appId)
        // Without WeChat installed, the user gets a toast and no request is sent.
        if (!api.isWXAppInstalled) {
            ToastUtils.show(app().getString(R.string.gp_game_webview_no_wx_tips))
            return
        }
        // WeChat returns the state value in its answer, so the receiving side can see that this
        // request was a binding; the scope snsapi_userinfo asks for the user's profile.
        api.sendReq(SendAuth.Req().apply { scope = "snsapi_userinfo"; state = "bind" })
    }

    /**
     * This method and the three after it send the same bind request through jumpToBindWechat.
     */
    @JvmStatic
    fun jumpToBindWeChat() {
        jumpToBindWechat()
    }

    @JvmStatic
    fun bindWechat() {
        jumpToBindWechat()
    }

    @JvmStatic
    fun jumpToSetWechat() {
        jumpToBindWechat()
    }

    @JvmStatic
    fun jumpToWechatRemind() {
        jumpToBindWechat()
    }

    // ---- the user's lists

    @JvmStatic
    fun jumpToFavorite() {
        // This list and the two below it take no context, so they start from the application
        // context in a new task.
        start(null, screen(app(), "com.ll.llgame.module.favorite.view.activity.MyFavoriteActivity"))
    }

    @JvmStatic
    fun jumpToMyPost() {
        start(null, screen(app(), "com.ll.llgame.module.message.view.activity.MyPostActivity"))
    }

    @JvmStatic
    fun openMessageCenter() {
        start(null, screen(app(), "com.ll.llgame.module.message.view.activity.MyMessageActivity"))
    }

    @JvmStatic
    fun jumpToMyGift(context: Context?) {
        // Unlike the lists around it, this takes a context, so a call from an Activity keeps the
        // screen in that Activity's task.
        start(context, screen(from(context), "com.ll.llgame.module.gift.view.activity.MyGiftActivity"))
    }

    @JvmStatic
    fun startMyGiftActivity(context: Context?) {
        // Same as jumpToMyGift.
        jumpToMyGift(context)
    }

    /** The user's vouchers at the tab (0 usable, ...). */
    @JvmStatic
    fun jumpToMyVoucher() {
        // Tab 0 is the usable vouchers.
        openMyVoucher(0)
    }

    /**
     * The user's vouchers; tab: the tab to show; statId: the analytics id of the entry that asked.
     * The other two numbers and the data are kept by the callers for their own records.
     */
    @JvmOverloads
    @JvmStatic
    fun openVoucherPage(type: Int = 0, source: Int = 0, tab: Int = 0, data: Any? = null, statId: Int = 0) {
        openMyVoucher(tab)
    }

    private fun openMyVoucher(tab: Int) {
        // KEY_INTENT_VOUCHER_TAB is the only extra; the screen starts from the application
        // context.
        start(null, screen(app(), "com.ll.llgame.module.voucher.view.activity.MyVoucherActivity").putExtra("KEY_INTENT_VOUCHER_TAB", tab))
    }

    /** A voucher tapped: on its game's voucher page (from 1) a claimable one is claimed, any other shows its detail. */
    @JvmStatic
    fun handleVoucherClick(context: Context?, voucher: Parcelable?, from: Int) {
        // Without a context, the Activity that ActivityTracker reports as current hosts the sheet;
        // with neither, the method returns and nothing is shown. Unlike start, this method needs a
        // context that can show views, so it does not fall back to the application.
        val host = context ?: ActivityTracker.getCurrentActivity() ?: return
        // A claim happens only when all four hold: from is 1, the host is a VoucherView, the
        // voucher is VoucherData, and mapStatus gives 0. For example, a status-0 voucher tapped
        // with from 2 still shows the detail.
        if (from == 1 && host is VoucherView && voucher is VoucherData && VoucherData.mapStatus(voucher) == 0) {
            // Claiming goes through the host's presenter, and no detail sheet is shown.
            return host.presenter.receiveVoucher(voucher.detail)
        }
        val detail = VoucherDetailView(host)
        // A voucher that is null or not VoucherData returns here, after the view has been built
        // but before any sheet is shown.
        detail.bindVoucher(voucher as? VoucherData ?: return, from)
        // The detail view becomes the content of a Material bottom sheet on the host.
        BottomSheetDialog(host).apply { setContentView(detail) }.show()
    }

    /** The games a voucher is good for. */
    @JvmStatic
    fun openVoucherSupportGameList(voucherId: Long, fromPage: Int) {
        // Both the voucher id and the page it came from go on the Intent as extras.
        start(null, screen(app(), "com.ll.llgame.module.voucher.view.activity.voucher_detail.VoucherSupportGameActivity")
            .putExtra("INTENT_KEY_OF_VOUCHER_VOUCHER_ID_DATA", voucherId)
            .putExtra("INTENT_KEY_OF_VOUCHER_DETAIL_PAGE_FROM_DATA", fromPage))
    }

    /** A game's vouchers. */
    @JvmStatic
    fun showVoucherDialog(activity: Activity?, softData: MessageLite?) {
        // The protobuf message is passed as its serialized bytes; a null softData gives a null
        // extra.
        start(activity, screen(from(activity), "com.ll.llgame.module.voucher.view.activity.GameVoucherActivity")
            .putExtra("INTENT_KEY_OF_SOFT_DATA", softData?.toByteArray()))
    }

    @JvmStatic
    fun receiveVoucher(pkgName: String?, appName: String?, gameId: Long, softData: MessageLite?) {
        // Opens the same screen as showVoucherDialog, adding the game id, from the application
        // context.
        start(null, screen(app(), "com.ll.llgame.module.voucher.view.activity.GameVoucherActivity").putExtra("INTENT_KEY_OF_GAME_ID", gameId)
            .putExtra("INTENT_KEY_OF_SOFT_DATA", softData?.toByteArray()))
    }

    /** A game's gifts. */
    @JvmStatic
    fun openGiftPage(softData: MessageLite?) {
        // The serialized game goes under INTENT_KEY_OF_SOFT_DATA_GIFT, a different key from the
        // voucher screens.
        start(null, screen(app(), "com.ll.llgame.module.gift.view.activity.GameGiftAnchorActivity")
            .putExtra("INTENT_KEY_OF_SOFT_DATA_GIFT", softData?.toByteArray()))
    }

    @JvmStatic
    fun jumpToReservation() {
        start(null, screen(app(), "com.ll.llgame.module.reservation.view.activity.MyReservationGameList"))
    }

    @JvmStatic
    fun jumpToReservationGame() {
        // Same as jumpToReservation.
        jumpToReservation()
    }

    /** Games being tested and open for reservation. */
    @JvmStatic
    fun openReservation() {
        // A different list from the user's own reservations in jumpToReservation.
        start(null, screen(app(), "com.ll.llgame.module.reservation.view.activity.TestAndReservationGameList"))
    }

    @JvmStatic
    fun startMyRewardActivity() {
        start(null, screen(app(), "com.ll.llgame.module.reservation.view.activity.MyRewardActivity"))
    }

    @JvmStatic
    fun openLotteryRewardPage() {
        // Same as startMyRewardActivity.
        startMyRewardActivity()
    }

    @JvmStatic
    fun openTryPlay(taskId: Long, autoGet: Boolean) {
        // Carries the task id and whether to get the task automatically.
        start(null, screen(app(), "com.ll.llgame.module.task.view.activity.TryPlayTaskActivity")
            .putExtra("INTENT_KEY_OF_TRY_PLAY_TASK_INFO_ID", taskId).putExtra("INTENT_KEY_OF_TRY_PLAY_TASK_AUTO_GET_TASK", autoGet))
    }

    /** The user's games (title: the page's name in the caller's records). */
    @JvmStatic
    fun openPage(context: Context?, title: String?) {
        // Opens the user's games list from the given context, or from the application when the
        // context is null.
        start(context, screen(from(context), "com.ll.llgame.module.my_game.view.MyGameActivity"))
    }

    /** A web page named by its url. */
    @JvmStatic
    fun openPage(context: Context?, title: String?, url: String?) {
        // This three-argument overload opens the url in the web page rather than the games list.
        openWebUrl(context, title, url)
    }

    /** The customer service, asked from the page of that title. */
    @JvmStatic
    fun openPageByTitle(context: Context?, title: String?) {
        // Goes to the customer-service web page, with title passed on as from.
        jumpToCustomerService(context, title)
    }

    /** The recharge offers of the game (its discount, the user's vouchers for it). */
    @JvmStatic
    fun openGameRights(gameId: Long) {
        // The game id goes under INTENT_GAME_ID, from the application context.
        start(null, screen(app(), "com.ll.llgame.module.recharge_welfare.view.RechargeWelfareActivity")
            .putExtra("INTENT_GAME_ID", gameId))
    }

    @JvmStatic
    fun jumpToIncome() {
        // The trading income screen, a different screen from the wallet that jumpToWallet opens.
        start(null, screen(app(), "com.ll.llgame.module.exchange.view.activity.ExchangeIncomeActivity"))
    }

    /** The wallet: the user's income. */
    @JvmStatic
    fun jumpToWallet(context: Context?, from: String?) {
        // From the given context, or from the application when the context is null.
        start(context, screen(from(context), "com.ll.llgame.module.my_income.view.activity.MyIncomeActivity"))
    }

    @JvmStatic
    fun startWelfareCoinActivity(context: Context?, from: String?) {
        // Same as jumpToWallet.
        jumpToWallet(context, from)
    }

    @JvmStatic
    fun openBillPage(context: Context?) {
        start(context, screen(from(context), "com.ll.llgame.module.bill.view.activity.BillActivity"))
    }

    @JvmStatic
    fun openChargeRecord(context: Context?) {
        // Same as openBillPage.
        openBillPage(context)
    }

    /** Top-up. */
    @JvmStatic
    fun openRechargePage(context: Context?, from: String?) {
        // From the given context, or from the application when the context is null.
        start(context, screen(from(context), "com.ll.llgame.module.gp_pay.ui.RechargeActivity"))
    }

    @JvmStatic
    fun openMyReport() {
        start(null, screen(app(), "com.ll.llgame.module.report.view.activity.MyReportActivity"))
    }

    @JvmStatic
    fun openReportDetail(item: MyReportItem) {
        // The report inside the item travels as its protobuf bytes under INTENT_KEY_REPORT.
        start(null, screen(app(), "com.ll.llgame.module.report.view.activity.MyReportDetailActivity").putExtra("INTENT_KEY_REPORT", item.report.toByteArray()))
    }

    /** Reporting a cheaper offer of the game. */
    @JvmStatic
    fun jumpToDiscountReport(appName: String?) {
        // The game name goes under the key GMAE_NAME, which has to match the key the report screen
        // reads, letter for letter.
        start(null, screen(app(), "com.ll.llgame.module.report.view.activity.ReportDiscountActivity").putExtra("GMAE_NAME", appName))
    }

    @JvmStatic
    fun openReport() {
        // Opens the discount report with an empty game name.
        jumpToDiscountReport("")
    }

    // ---- settings, help, feedback and service

    @JvmStatic
    fun openSetting() {
        start(null, screen(app(), "com.ll.llgame.module.settings.view.activity.SettingActivity"))
    }

    @JvmStatic
    fun openFeedback(context: Context?) {
        // From the given context, or from the application when the context is null.
        start(context, screen(from(context), "com.ll.llgame.module.settings.view.activity.FeedbackActivity"))
    }

    @JvmStatic
    fun jumpToFeedback(context: Context?) {
        // Same as openFeedback.
        openFeedback(context)
    }

    /** Feedback about a game (the download list's "feedback" button). */
    @JvmStatic
    fun startWithAppName(context: Context?, appName: String?) {
        // The same feedback screen as openFeedback, with the game name filled in under
        // INTENT_KEY_FEEDBACK_GAME_NAME.
        start(context, screen(from(context), "com.ll.llgame.module.settings.view.activity.FeedbackActivity").putExtra("INTENT_KEY_FEEDBACK_GAME_NAME", appName))
    }

    /** Service and help: the FAQ, feedback and the customer-service link; from: the page asking. */
    @JvmStatic
    fun openServiceCenter(context: Context?, from: String?) {
        // from goes on the Intent under INTENT_KEY_FROM.
        start(context, screen(from(context), "com.ll.llgame.module.settings.view.activity.ServerAndHelpActivity").putExtra("INTENT_KEY_FROM", from))
    }

    @JvmStatic
    fun startHelp(context: Context?, from: String?) {
        // Same as openServiceCenter.
        openServiceCenter(context, from)
    }

    @JvmStatic
    fun openHelpPage() {
        // A null context and an empty from.
        openServiceCenter(null, "")
    }

    /** The online customer service (a web page); from: the page asking. */
    @JvmStatic
    fun openServer() {
        // The plain service URL with no user parameters and an empty title, from the application
        // context.
        openWebUrl(app(), "", AppConstants.URL_ACCOUNT_SERVICE)
    }

    @JvmStatic
    fun jumpToCustomerService(context: Context?, from: String?) {
        // The context may be null and the title is empty; this page is also where the five methods
        // below it land.
        openWebUrl(context, "", AppConstants.URL_ACCOUNT_SERVICE)
    }

    @JvmStatic
    fun startCustomerService(context: Context?, from: String?) {
        jumpToCustomerService(context, from)
    }

    @JvmStatic
    fun openCustomerService(context: Context?, from: String?) {
        jumpToCustomerService(context, from)
    }

    @JvmStatic
    fun openService(context: Context?, from: String?) {
        jumpToCustomerService(context, from)
    }

    @JvmStatic
    fun openInfoPage(context: Context?, from: String?) {
        jumpToCustomerService(context, from)
    }

    @JvmStatic
    fun jumpToQq(context: Context?, from: String?) {
        jumpToCustomerService(context, from)
    }

    /** The customer-service page titled as asked, for a user who is not signed in. */
    @JvmStatic
    fun openPageWithTitle(context: Context?, title: String?) {
        // The same URL as jumpToCustomerService, but under the caller's title.
        openWebUrl(context, title, AppConstants.URL_ACCOUNT_SERVICE)
    }

    /** A help page (web) from the download manager. */
    @JvmStatic
    fun jumpToHelp(context: Context?, title: String?, url: String?) {
        // The url and title pass straight to the web page.
        openWebUrl(context, title, url)
    }

    @JvmStatic
    fun openRecycleHelp() {
        // Opens the recycle records screen, not a web help page.
        start(null, screen(app(), "com.ll.llgame.module.exchange.view.activity.RecycleRecordActivity"))
    }

    @JvmStatic
    fun openVoucherHelp() {
        // The FAQ web page, from the application context, under a fixed title.
        openWebUrl(app(), "常见问题", AppConstants.FAQ_URL)
    }

    // ---- web pages (SimpleWebViewActivity)

    @JvmStatic
    fun openWebPage(context: Context?, title: String?, url: String?, usePreTitle: Boolean, gamePkg: String?,
                    needShowShare: Boolean) {
        // Every web-page method in this object ends in this call; the webview_* keys and
        // WEBVIEW_NEED_SHOW_SHARE have to match what SimpleWebViewActivity reads.
        start(context, screen(from(context), "com.ll.llgame.view.activity.SimpleWebViewActivity").putExtra("webview_url", url)
            .putExtra("webview_title", title).putExtra("webview_use_pre_title", usePreTitle)
            .putExtra("webview_game_pkg", gamePkg).putExtra("WEBVIEW_NEED_SHOW_SHARE", needShowShare))
    }

    /** A page, with the share button when needShowShare (posts and articles). */
    @JvmOverloads
    @JvmStatic
    fun openWebPage(context: Context?, title: String?, url: String? = "", needShowShare: Boolean = false) {
        // Fills in usePreTitle as false and an empty game package; url defaults to an empty
        // string.
        openWebPage(context, title, url, false, "", needShowShare)
    }

    @JvmStatic
    fun openWebUrl(context: Context?, title: String?, url: String?) {
        // Opens with no share button, usePreTitle false, and an empty game package.
        openWebPage(context, title, url, false, "", false)
    }

    /**
     * The six arguments pass through unchanged.
     */
    @JvmStatic
    fun startWebView(context: Context?, title: String?, url: String?, usePreTitle: Boolean, gamePkg: String?,
                     needShowShare: Boolean) {
        openWebPage(context, title, url, usePreTitle, gamePkg, needShowShare)
    }

    /**
     * The six arguments pass through unchanged.
     */
    @JvmStatic
    fun startWebViewActivity(context: Context?, title: String?, url: String?, usePreTitle: Boolean,
                             gamePkg: String?, needShowShare: Boolean) {
        openWebPage(context, title, url, usePreTitle, gamePkg, needShowShare)
    }

    /**
     * This overload and the following ones down to openPostDetail pass their four arguments
     * straight to openWebPage.
     */
    @JvmOverloads
    @JvmStatic
    fun startWebViewActivity(context: Context?, title: String?, url: String?, needShowShare: Boolean = false) {
        openWebPage(context, title, url, needShowShare)
    }

    @JvmStatic
    fun openSimpleWebView(context: Context?, title: String?, url: String?, usePreTitle: Boolean, gamePkg: String?,
                          needShowShare: Boolean) {
        openWebPage(context, title, url, usePreTitle, gamePkg, needShowShare)
    }

    @JvmOverloads
    @JvmStatic
    fun openUrl(context: Context?, title: String?, url: String?, needShowShare: Boolean = false) {
        openWebPage(context, title, url, needShowShare)
    }

    @JvmOverloads
    @JvmStatic
    fun jumpToWebView(context: Context?, title: String?, url: String?, needShowShare: Boolean = false) {
        openWebPage(context, title, url, needShowShare)
    }

    @JvmOverloads
    @JvmStatic
    fun jumpToWebPage(context: Context?, title: String?, url: String?, needShowShare: Boolean = false) {
        openWebPage(context, title, url, needShowShare)
    }

    @JvmOverloads
    @JvmStatic
    fun openWebView(context: Context?, title: String?, url: String?, needShowShare: Boolean = false) {
        openWebPage(context, title, url, needShowShare)
    }

    @JvmOverloads
    @JvmStatic
    fun startWebPage(context: Context?, title: String?, url: String?, needShowShare: Boolean = false) {
        openWebPage(context, title, url, needShowShare)
    }

    @JvmOverloads
    @JvmStatic
    fun startWebActivity(context: Context?, title: String?, url: String?, needShowShare: Boolean = false) {
        openWebPage(context, title, url, needShowShare)
    }

    @JvmOverloads
    @JvmStatic
    fun openWeb(context: Context?, title: String?, url: String?, needShowShare: Boolean = false) {
        openWebPage(context, title, url, needShowShare)
    }

    @JvmOverloads
    @JvmStatic
    fun openLink(context: Context?, title: String?, url: String?, needShowShare: Boolean = false) {
        openWebPage(context, title, url, needShowShare)
    }

    @JvmOverloads
    @JvmStatic
    fun openPost(context: Context?, title: String?, url: String?, needShowShare: Boolean = false) {
        openWebPage(context, title, url, needShowShare)
    }

    @JvmOverloads
    @JvmStatic
    fun openPostDetail(context: Context?, title: String?, url: String?, needShowShare: Boolean = false) {
        openWebPage(context, title, url, needShowShare)
    }

    @JvmStatic
    fun jumpToSimpleWebView(context: Context?, title: String?, url: String?) {
        // Opens with no share button.
        openWebUrl(context, title, url)
    }

    /**
     * A link that may name another app (a scheme other than http/https): the system opens those;
     * web links open in the app's web page.
     */
    @JvmOverloads
    @JvmStatic
    fun openSystemIntentUrl(context: Context?, title: String?, url: String?, needShowShare: Boolean = false) {
        if (url != null && !url.startsWith("http://") && !url.startsWith("https://") && url.contains(":")) {
            try {
                // ACTION_VIEW lets the system pick the app for the scheme, and start adds NEW_TASK
                // when the context is not an Activity.
                start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                // no app on the device handles this scheme
            }
        } else {
            // needShowShare matters only in this branch.
            openWebPage(context, title, url, needShowShare)
        }
    }

    /** A page of text from the web (the agreement, the privacy policy). */
    @JvmStatic
    fun showDialog(context: Context?, title: String?, url: String?) {
        // Not a dialog: the text opens as a full web page.
        openWebUrl(context, title, url)
    }

    @JvmStatic
    fun openUserAgreement(context: Context?) {
        // The agreement URL from AppConstants, with an empty title.
        openWebUrl(context, "", AppConstants.URL_USER_AGREEMENT)
    }

    @JvmStatic
    fun startUserAgreement(context: Context?) {
        // Same as openUserAgreement.
        openUserAgreement(context)
    }

    // ---- games

    /** A game's detail page; tab: the tab to open (-1: the page's own choice). */
    @JvmOverloads
    @JvmStatic
    fun jumpToGameDetail(context: Context?, appName: String?, pkgName: String?, gameId: Long, tab: Int = -1) {
        // Sends four extras; tab -1 is passed through as it is when the caller gives no tab.
        start(context, screen(from(context), "com.ll.llgame.module.game_detail.view.activity.GameDetailActivity").putExtra("INTENT_KEY_ID", gameId)
            .putExtra("INTENT_KEY_APP_NAME", appName).putExtra("INTENT_KEY_PKG_NAME", pkgName)
            .putExtra("INTENT_KEY_TAB", tab))
    }

    @JvmOverloads
    @JvmStatic
    fun openGameDetail(context: Context?, appName: String?, pkgName: String?, gameId: Long, tab: Int = -1) {
        // Of the methods from here down to openGoodsDetail, every one but the title-and-url
        // openGame forwards to jumpToGameDetail, and those without a tab pass -1.
        jumpToGameDetail(context, appName, pkgName, gameId, tab)
    }

    @JvmOverloads
    @JvmStatic
    fun startGameDetailActivity(context: Context?, appName: String?, pkgName: String?, gameId: Long, tab: Int = -1) {
        jumpToGameDetail(context, appName, pkgName, gameId, tab)
    }

    @JvmOverloads
    @JvmStatic
    fun openDetail(context: Context?, appName: String?, pkgName: String?, gameId: Long, tab: Int = -1) {
        jumpToGameDetail(context, appName, pkgName, gameId, tab)
    }

    @JvmStatic
    fun openGame(context: Context?, appName: String?, pkgName: String?, gameId: Long) {
        jumpToGameDetail(context, appName, pkgName, gameId)
    }

    /** A game's own web page (games played in the browser). */
    @JvmStatic
    fun openGame(context: Context?, title: String?, url: String?) {
        // An overload chosen by argument types: with a url, it opens the web page instead of the
        // detail screen.
        openWebUrl(context, title, url)
    }

    @JvmStatic
    fun startGame(context: Context?, appName: String?, pkgName: String?, gameId: Long) {
        jumpToGameDetail(context, appName, pkgName, gameId)
    }

    @JvmStatic
    fun startGameDetail(context: Context?, appName: String?, pkgName: String?, gameId: Long) {
        jumpToGameDetail(context, appName, pkgName, gameId)
    }

    @JvmStatic
    fun openGoodsDetail(context: Context?, appName: String?, pkgName: String?, gameId: Long) {
        jumpToGameDetail(context, appName, pkgName, gameId)
    }

    @JvmStatic
    fun openGameDetail(gameId: Long) {
        // A null context with an empty name and package, so only the id identifies the game.
        jumpToGameDetail(null, "", "", gameId)
    }

    @JvmStatic
    fun jumpToGameDetailById(gameId: Long) {
        openGameDetail(gameId)
    }

    @JvmStatic
    fun openGameById(gameId: Long, appName: String?, pkgName: String?, tab: Int) {
        // A null context, so the detail screen starts from the application context at the given
        // tab.
        jumpToGameDetail(null, appName, pkgName, gameId, tab)
    }

    @JvmStatic
    fun openSoftDetail(context: Context?, softData: proto.SoftData) {
        // Takes the name and package from the SoftData's base, and the id from the SoftData
        // itself.
        jumpToGameDetail(context, softData.base.appName, softData.base.pkgName, softData.id)
    }

    @JvmOverloads
    @JvmStatic
    fun openSoftDetail(context: Context?, appName: String?, pkgName: String?, gameId: Long, tab: Int = -1) {
        jumpToGameDetail(context, appName, pkgName, gameId, tab)
    }

    @JvmStatic
    fun openAppDetail(appName: String?, pkgName: String?) {
        // Passes game id 0 along with the name and package, from the application context.
        jumpToGameDetail(null, appName, pkgName, 0)
    }

    /** Searching games: the search page (type: which search the caller's records name). */
    @JvmStatic
    fun startSearchActivity(context: Context?) {
        // From the given context, or from the application when the context is null.
        start(context, screen(from(context), "com.ll.llgame.module.search.view.activity.SearchMainActivity"))
    }

    @JvmStatic
    fun jumpToSearchGame(context: Context?, type: Int) {
        // Opens the same search page as startSearchActivity.
        startSearchActivity(context)
    }

    @JvmStatic
    fun openGameSearch(appName: String?) {
        // The app name is the keyword, under SEARCH_KEYWORD, from the application context.
        start(null, screen(app(), "com.ll.llgame.module.search.view.activity.SearchMainActivity").putExtra("SEARCH_KEYWORD", appName))
    }

    /** Opening the games of a category: the search page. */
    @JvmStatic
    fun openCategory(context: Context?, categoryId: Int) {
        // Every category id opens the plain search page.
        startSearchActivity(context)
    }

    @JvmStatic
    fun jumpToGameChat(gameId: Long, name: String?, nimSessionId: String?, sessionId: Long) {
        // The chat's two session ids go under separate keys: nimSessionId as a String and
        // sessionId as a Long.
        start(null, screen(app(), "com.veltevio.chat_lib.module.main.view.GroupChatSessionActivity").putExtra("GROUP_CHAT_GAME_ID", gameId)
            .putExtra("GROUP_CHAT_NAME", name).putExtra("GROUP_CHAT_NIM_SESSION_ID", nimSessionId)
            .putExtra("GROUP_CHAT_OUR_SESSION_ID", sessionId))
    }

    /** Gift details (a list of gifts and the one shown first); the rest names the game. */
    @JvmOverloads
    @JvmStatic
    fun jumpToGiftDetail(context: Context?, gifts: ArrayList<*>?, index: Int, from: Int, gameName: String? = "",
                         label: String? = "", gameIcon: String? = "") {
        // Needs a host for the popup, the same as handleVoucherClick; with no context and no
        // current Activity, nothing is shown.
        val host = context ?: ActivityTracker.getCurrentActivity() ?: return
        // Keeps only the GiftInfo items, in their order, and a null list gives an empty one; index
        // then counts positions in the filtered list. For example, [x, g1, g2] with index 1 picks
        // g2, because x is dropped.
        val list = ArrayList<GiftInfo>(gifts.orEmpty().filterIsInstance<GiftInfo>())
        // The game comes from the gift at index only when that gift has game info; an index out of
        // range gives null instead of throwing.
        val game = list.getOrNull(index)?.takeIf { it.hasGameInfo() }?.gameInfo
        // The game goes in only when one of its package paths is non-empty, and is null otherwise;
        // the id goes in either way, and is 0 when the gift has no game.
        val params = GiftDetailParams(list, index, from, GiftDetailParams.ItemParam(gameName, label, gameIcon),
            game?.takeIf { it.base.packageFile.path.isNotEmpty() || it.base.speedUpPackageFile.path.isNotEmpty() },
            game?.id ?: 0L)
        // Shown as an XPopup custom popup on the host.
        XPopup.Builder(host).asCustom(GiftDetailPopUp(params, host)).show()
    }

    @JvmStatic
    fun openGiftDetail(context: Context?, gifts: ArrayList<*>?, index: Int, from: Int) {
        // Passes empty defaults for the game name, label and icon.
        jumpToGiftDetail(context, gifts, index, from)
    }

    /** The game's comments. */
    @JvmStatic
    fun openComment(orderNumber: String?, itemId: Long) {
        // The order number and item id go on the Intent as extras.
        start(null, screen(app(), "com.ll.llgame.module.exchange.view.activity.AccountCommentActivity").putExtra("INTENT_KEY_OF_ORDER_NUM", orderNumber)
            .putExtra("INTENT_KEY_OF_ITEM_ID", itemId))
    }

    // ---- trading

    @JvmStatic
    fun jumpToExchange(gameId: Long) {
        // The game id goes under INTENT_KEY_OF_SOFT.
        start(null, screen(app(), "com.ll.llgame.module.game_detail.view.activity.GameAccountExchangeActivity").putExtra("INTENT_KEY_OF_SOFT", gameId))
    }

    @JvmStatic
    fun jumpToGameExchange(appName: String?) {
        // Searches the trading goods using the app name as the keyword.
        startGoodsSearch(appName)
    }

    @JvmStatic
    fun startGoodsSearchActivity(context: Context?, from: String?) {
        // Opens the goods search with no keyword.
        start(context, screen(from(context), "com.ll.llgame.module.exchange.view.activity.AccountExchangeSearchMainActivity"))
    }

    private fun startGoodsSearch(keyword: String?) {
        // The keyword goes under EXCHANGE_SEARCH_KEYWORD, from the application context.
        start(null, screen(app(), "com.ll.llgame.module.exchange.view.activity.AccountExchangeSearchMainActivity").putExtra("EXCHANGE_SEARCH_KEYWORD", keyword))
    }

    /** Goods for sale. */
    @JvmStatic
    fun jumpToGoodsDetail(goodsId: Long) {
        // Passes jumpFrom 1, with both share and counter-offer shown.
        startGoodsDetail(goodsId, 1, true, true)
    }

    @JvmStatic
    fun startGoodsDetailActivity(goodsId: Long) {
        // Same as jumpToGoodsDetail.
        jumpToGoodsDetail(goodsId)
    }

    @JvmStatic
    fun startGoodsDetail(goodsId: Long, jumpFrom: Int, showShare: Boolean, showCounterOffer: Boolean) {
        // goodsId goes under INTENT_KEY_ORDER_NUMBER as a Long, next to the three display flags.
        start(null, screen(app(), "com.ll.llgame.module.exchange.view.activity.AccountDetailActivity").putExtra("INTENT_KEY_ORDER_NUMBER", goodsId)
            .putExtra("INTENT_KEY_JUMP_FROM", jumpFrom).putExtra("INTENT_KEY_SHOW_SHARE", showShare)
            .putExtra("INTENT_KEY_SHOW_COUNTER_OFFER", showCounterOffer))
    }

    @JvmStatic
    fun startSellGoodsActivity() {
        start(null, screen(app(), "com.ll.llgame.module.exchange.view.activity.AccountForSaleActivity"))
    }

    @JvmStatic
    fun openAccountSell(gameId: Long) {
        // Opens the same screen as startSellGoodsActivity.
        startSellGoodsActivity()
    }

    /** Filling in the account's data for sale: the game and the account picked. */
    @JvmStatic
    fun openSaleAccount(softData: MessageLite, account: MessageLite) {
        // Both messages go as serialized bytes, under the game key and the account key.
        start(null, screen(app(), "com.ll.llgame.module.exchange.view.activity.AccountInfoActivity")
            .putExtra("INTENT_KEY_OF_GAME_SOFT_DATA", softData.toByteArray())
            .putExtra("INTENT_KEY_OF_ACCOUNT_GAME_UIN", account.toByteArray()))
    }

    /** The SMS code that confirms publishing goods (code type 1). */
    @JvmStatic
    fun publishGoods(goods: MessageLite, codeType: Int) {
        // The same verify-code screen as jumpToRecycleSubmit; the two uses differ in codeType and
        // in the key that carries their payload.
        start(null, screen(app(), "com.ll.llgame.module.exchange.view.activity.AccountExchangeVerifyCodeActivity")
            .putExtra("INTENT_KEY_OF_SALE_ITEM", goods.toByteArray()).putExtra("INTENT_KEY_OF_CODE_TYPE", codeType))
    }

    /** The SMS code that confirms handing in an account for recycling (code type 2). */
    @JvmStatic
    fun jumpToRecycleSubmit(account: MessageLite, codeType: Int) {
        start(null, screen(app(), "com.ll.llgame.module.exchange.view.activity.AccountExchangeVerifyCodeActivity")
            .putExtra("INTENT_KEY_OF_ACCOUNT_GAME_UIN", account.toByteArray()).putExtra("INTENT_KEY_OF_CODE_TYPE", codeType))
    }

    @JvmStatic
    fun startRecycleAccountActivity(context: Context?, account: MessageLite, commonVoucher: Int, transformVoucher: Int) {
        // The two voucher totals go as plain ints next to the account's bytes.
        start(context, screen(from(context), "com.ll.llgame.module.exchange.view.activity.AccountRecycleDetailActivity")
            .putExtra("RECYCLE_GAME_UIN", account.toByteArray())
            .putExtra("COMMON_VOUCHER_ALL_VALUE", commonVoucher)
            .putExtra("TRANSFORM_VOUCHER_ALL_VALUE", transformVoucher))
    }

    @JvmStatic
    fun startTradeRecordActivity(tab: Int) {
        // The starting tab goes under TAB_POSITION.
        start(null, screen(app(), "com.ll.llgame.module.exchange.view.activity.ExchangeRecordActivity").putExtra("TAB_POSITION", tab))
    }

    /** Paying an order of goods. */
    @JvmStatic
    fun openPay(buyItem: MessageLite) {
        // The pay screen and the two-argument openOrderDetail both send the buy item as protobuf
        // bytes under INTENT_KEY_BUY_ITEM.
        start(null, screen(app(), "com.ll.llgame.module.exchange.view.activity.PayAccountActivity").putExtra("INTENT_KEY_BUY_ITEM", buyItem.toByteArray()))
    }

    @JvmStatic
    fun jumpToPay(buyItem: MessageLite) {
        // Same as openPay.
        openPay(buyItem)
    }

    @JvmStatic
    fun openBuyItem(buyItem: MessageLite) {
        // Same as openPay.
        openPay(buyItem)
    }

    @JvmStatic
    fun openOrderDetail(orderNumber: String?) {
        // Sends the order number only; the two-argument overload also sends the buy item.
        start(null, screen(app(), "com.ll.llgame.module.exchange.view.activity.OrderFormDetailActivity").putExtra("INTENT_KEY_ORDER_NUM", orderNumber))
    }

    @JvmStatic
    fun openOrderDetail(orderNumber: String?, buyItem: MessageLite) {
        start(null, screen(app(), "com.ll.llgame.module.exchange.view.activity.OrderFormDetailActivity").putExtra("INTENT_KEY_ORDER_NUM", orderNumber)
            .putExtra("INTENT_KEY_BUY_ITEM", buyItem.toByteArray()))
    }

    @JvmStatic
    fun showPayResult(itemId: Long, orderNumber: String?, reward: String? = null) {
        // reward defaults to null for Kotlin callers; without @JvmOverloads, Java callers have to
        // pass all three arguments.
        start(null, screen(app(), "com.ll.llgame.module.exchange.view.activity.PayResultActivity").putExtra("INTENT_KEY_ORDER_NUMBER", orderNumber)
            .putExtra("INTENT_KEY_ORDER_REWARD", reward))
    }

    // ---- downloads

    @JvmStatic
    fun startDownloadManagerActivity(context: Context?, tab: Int, pageName: String?) {
        // The tab and the page name go on the Intent as extras.
        start(context, screen(from(context), "com.ll.llgame.view.activity.DownloadMainActivity").putExtra("DOWNLOAD_MAIN_TAB", tab)
            .putExtra("REPORT_PAGE_NAME", pageName))
    }

    // ---- pictures

    @JvmStatic
    fun openPictureViewer(context: Context?, urls: List<String>?, position: Int) {
        // A null list becomes an empty ArrayList, the type putStringArrayListExtra needs; the list
        // is copied, so later changes to urls do not reach the Intent.
        start(context, screen(from(context), "com.veltevio.basic_lib.view.activity.LargeViewActivity")
            .putStringArrayListExtra("KEY_PICTURE_URLS", ArrayList(urls ?: emptyList()))
            .putExtra("KEY_PICTURE_POSITION", position))
    }

    @JvmStatic
    fun openImageBrowser(context: Context?, urls: List<String>?, position: Int) {
        // This method and the next three open the same viewer.
        openPictureViewer(context, urls, position)
    }

    @JvmStatic
    fun openImagePreview(context: Context?, urls: List<String>?, position: Int) {
        openPictureViewer(context, urls, position)
    }

    @JvmStatic
    fun showImages(context: Context?, urls: List<String>?, position: Int) {
        openPictureViewer(context, urls, position)
    }

    @JvmStatic
    fun showPictures(context: Context?, urls: List<String>?, position: Int) {
        openPictureViewer(context, urls, position)
    }

    // ---- messages

    @JvmStatic
    fun showTipDialog(context: Context?, title: String?, message: String?) {
        // A confirm dialog whose button label is the OK string from resources; the last two
        // arguments are null.
        DialogHelper.showConfirmDialog(title, message, AppContext.getContext().getString(com.ll.jiaoyi.R.string.ok), null, null)
    }

    @JvmStatic
    fun showToast(context: Context?, message: String?) {
        // Only the message is used.
        ToastUtils.show(message)
    }

    /**
     * The application context, used whenever a caller gives none.
     */
    private fun app(): Context = AppContext.getContext()

    /**
     * Null falls back to the application context; a non-null context is used as it is.
     */
    private fun from(context: Context?): Context = context ?: app()

    /** An Intent for a screen named by its class, so the router builds apart from the screens. */
    private fun screen(context: Context, className: String): Intent = Intent().setClassName(context, className)

    /**
     * Every Intent this object builds is started here.
     */
    private fun start(context: Context?, intent: Intent) {
        val from = from(context)
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an Activity, or Android
        // throws at startActivity. For example, start(null, i) uses the application context and
        // adds the flag, while start(activity, i) adds nothing.
        if (from !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // ActivityNotFoundException is not caught here; only openSystemIntentUrl catches it.
        from.startActivity(intent)
    }
}
