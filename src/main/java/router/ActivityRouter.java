package router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ll.llgame.module.account.view.activity.AccountLoginActivity;
import com.ll.llgame.module.account.view.activity.AccountRegisterActivity;
import com.ll.llgame.module.account.view.activity.ForgetPasswordActivity;
import com.ll.llgame.module.account.view.activity.MyInfoActivity;
import com.ll.llgame.module.account.view.activity.PhoneVerifyCodeLoginActivity;
import com.ll.llgame.module.account.view.activity.ResetPassWordActivity;
import com.ll.llgame.module.account.view.activity.VerifiedActivity;
import com.ll.llgame.module.main.view.activity.LLMainActivity;
import com.ll.llgame.module.settings.view.activity.FeedbackActivity;
import com.ll.llgame.module.settings.view.activity.ServerAndHelpActivity;
import com.ll.llgame.module.settings.view.activity.SettingActivity;
import com.ll.llgame.view.activity.SimpleWebViewActivity;

import config.AppConstants;
import hi.AppContext;

/**
 * Opens the app's screens. A call without a context starts the screen from the application, in a
 * new task; a call with one starts it from there.
 */
public final class ActivityRouter {

    private ActivityRouter() {
    }

    // ---- account: login pages (isFromAuth: the login serves AuthActivity, which the relay reopens)

    public static void openNormalLoginPage(boolean isFromAuth) {
        start(null, new Intent().setClass(app(), AccountLoginActivity.class).putExtra("IS_FROM_AUTH", isFromAuth));
    }

    public static void openAccountLogin(boolean isFromAuth) {
        openNormalLoginPage(isFromAuth);
    }

    public static void openPhoneLoginPage(boolean isFromAuth) {
        start(null, new Intent().setClass(app(), PhoneVerifyCodeLoginActivity.class).putExtra("IS_FROM_AUTH", isFromAuth));
    }

    public static void startPhoneLogin(boolean isFromAuth) {
        openPhoneLoginPage(isFromAuth);
    }

    /** The login pages' "register" link: registration by user name and password. */
    public static void openPhoneVerifyPage(Activity activity, boolean isFromAuth) {
        start(activity, new Intent(activity, AccountRegisterActivity.class).putExtra("IS_FROM_AUTH", isFromAuth));
    }

    public static void startFindPassword(Context context) {
        start(context, new Intent(context, ForgetPasswordActivity.class));
    }

    // ---- account: the signed-in user's pages

    /** The profile page. */
    public static void jumpToUserInfo() {
        start(null, new Intent(app(), MyInfoActivity.class));
    }

    public static void jumpToUserCenter() {
        jumpToUserInfo();
    }

    public static void openUserCenter() {
        jumpToUserInfo();
    }

    /** Real-name verification; context may be null. */
    public static void openCertifyPage(Context context) {
        start(context, new Intent(context == null ? app() : context, VerifiedActivity.class));
    }

    /** Change the login password (by the bound phone's SMS code, or the old password). */
    public static void startChangeMiddlePwdActivity(Context context) {
        start(context, new Intent(context, ResetPassWordActivity.class));
    }

    /** The main page, over the pages above it. */
    public static void openMainPage(Context context) {
        start(context, new Intent(context, LLMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    // ---- settings, help and feedback

    public static void openSetting() {
        start(null, new Intent(app(), SettingActivity.class));
    }

    public static void openFeedback(Context context) {
        start(context, new Intent(context, FeedbackActivity.class));
    }

    public static void jumpToFeedback(Context context) {
        openFeedback(context);
    }

    /** Service and help: the FAQ, feedback and the customer-service link; from: the page asking. */
    public static void openServiceCenter(Context context, String from) {
        start(context, new Intent(context, ServerAndHelpActivity.class).putExtra("INTENT_KEY_FROM", from));
    }

    public static void startHelp(Context context, String from) {
        openServiceCenter(context, from);
    }

    /** The online customer service (a web page). */
    public static void openServer() {
        openWebUrl(app(), "", AppConstants.URL_ACCOUNT_SERVICE);
    }

    /** The customer-service centre of the signed-in user (a web page that takes the user and session). */
    public static void openUserCenter(String userId, String sessionKey) {
        openWebUrl(app(), "", AppConstants.URL_ACCOUNT_SERVICE + "?uin=" + userId + "&sessionKey=" + sessionKey);
    }

    /** The customer-service page titled as asked, for a user who is not signed in. */
    public static void openPageWithTitle(Context context, String title) {
        openWebUrl(context, title, AppConstants.URL_ACCOUNT_SERVICE);
    }

    // ---- web pages (SimpleWebViewActivity)

    public static void openWebPage(Context context, String title, String url, boolean usePreTitle, String gamePkg,
            boolean needShowShare) {
        start(context, new Intent(context, SimpleWebViewActivity.class).putExtra("webview_url", url)
                .putExtra("webview_title", title).putExtra("webview_use_pre_title", usePreTitle)
                .putExtra("webview_game_pkg", gamePkg).putExtra("WEBVIEW_NEED_SHOW_SHARE", needShowShare));
    }

    public static void startWebView(Context context, String title, String url, boolean usePreTitle, String gamePkg,
            boolean needShowShare) {
        openWebPage(context, title, url, usePreTitle, gamePkg, needShowShare);
    }

    public static void startWebViewActivity(Context context, String title, String url, boolean usePreTitle,
            String gamePkg, boolean needShowShare) {
        openWebPage(context, title, url, usePreTitle, gamePkg, needShowShare);
    }

    public static void startWebViewActivity(Context context, String title, String url) {
        openWebUrl(context, title, url);
    }

    public static void openWebUrl(Context context, String title, String url) {
        openWebPage(context, title, url, false, "", false);
    }

    /** A page of text from the web (the agreement, the privacy policy). */
    public static void showDialog(Context context, String title, String url) {
        openWebUrl(context, title, url);
    }

    public static void openUserAgreement(Context context) {
        openWebUrl(context, "", AppConstants.URL_USER_AGREEMENT);
    }

    public static void startUserAgreement(Context context) {
        openUserAgreement(context);
    }

    private static Context app() {
        return AppContext.getContext();
    }

    private static void start(Context context, Intent intent) {
        Context from = context == null ? app() : context;
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }
}
