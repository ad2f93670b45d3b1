package fb

import android.content.Context
import android.content.Intent
import router.ActivityRouter
import util.ToastUtils

/** What the game detail page and the messages open around a game: downloads, search, the main tabs, the game itself. */
object GameUtils {

    /** The download manager at its tab; pageName: the page that asked, for its records. */
    @JvmStatic
    fun jumpToMyDownload(context: Context?, tab: Int, pageName: String?) {
        ActivityRouter.startDownloadManagerActivity(context, tab, pageName)
    }

    /** Binding the user's WeChat, so open-server reminders can reach it. */
    @JvmStatic
    fun jumpToWeChatBind() {
        ActivityRouter.jumpToBindWechat()
    }

    /** Starts the installed game whose name is appName; says so when it is not installed. */
    @JvmStatic
    fun launchGame(context: Context, appName: String?) {
        val pm = context.packageManager
        val pkg = pm.getInstalledApplications(0).firstOrNull { pm.getApplicationLabel(it).toString() == appName }
        val launch = pkg?.let { pm.getLaunchIntentForPackage(it.packageName) }
        if (launch == null) {
            ToastUtils.showToast("游戏未安装")
            return
        }
        context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Searching for the game by its name. */
    @JvmStatic
    fun openSearch(appName: String?) {
        ActivityRouter.openGameSearch(appName)
    }

    /** Opens the game's detail page; extra: the game's package name when a message gives one. */
    @JvmStatic
    fun openGame(title: String?, appId: Long, extra: String?) {
        ActivityRouter.jumpToGameDetail(null, title, extra, appId)
    }

    /** The main page at the tab of the type. */
    @JvmStatic
    fun openTab(tabType: Int) {
        ActivityRouter.backToTab(null, tabType)
    }
}
