package tabmanager

import app.AppInitializer
import com.ll.jiaoyi.R
import androidx.fragment.app.Fragment
import config.AppConfig
import log.Logger
import tab.TabItem

/**
 * The main screen's bottom tabs of this build's channel, in their order. Tab types: 0 discover
 * (home), 1 the web page of the launch data, 2 group chat, 3 account exchange, 4 mine.
 */
class TabManager private constructor() {

    private val tabs = ArrayList<TabItem>()

    /** Builds the tabs anew, with new pages: the web tab only when the launch data names its page. */
    fun initTabs() {
        tabs.clear()
        add(TYPE_DISCOVER, "首页", R.drawable.main_tab_icon_discover, "com.ll.llgame.module.main.view.fragment.MainDiscoverFragment")
        if (!AppConfig.isTradeDisabled) {
            add(TYPE_EXCHANGE, "交易", R.drawable.main_tab_icon_exchange, "com.ll.llgame.module.main.view.fragment.MainExchangeFragment")
        }
        add(TYPE_CHAT, "群聊", R.drawable.main_tab_icon_chat, "com.ll.llgame.module.chat.view.fragment.MainChatFragment")
        val launchUrl = AppInitializer.launchConfig?.url
        if (!launchUrl.isNullOrEmpty()) {
            add(TYPE_WEB, "活动", R.drawable.main_tab_icon_web, "com.ll.llgame.module.main.view.fragment.MainActivityFragment")
        }
        add(TYPE_MINE, "我的", R.drawable.main_tab_icon_mine, "com.ll.llgame.module.main.view.fragment.MainMineFragment")
    }

    fun getTabList(): List<TabItem> = tabs

    /**
     * A tab with its page, named by its class so that the tab bar builds apart from the pages. A
     * page whose class is not in this build leaves its tab out.
     */
    private fun add(type: Int, name: String, iconRes: Int, className: String) {
        val page = try {
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            Logger.e("TabManager", "no page $className: its tab is left out")
            return
        }
        tabs.add(TabItem(type, name, iconRes, page.getDeclaredConstructor().newInstance() as Fragment))
    }

    /** The page index of the tab of type, or -1 when this build has no such tab. */
    fun getTabIndex(type: Int): Int = tabs.indexOfFirst { it.type == type }

    companion object {
        const val TYPE_DISCOVER = 0
        const val TYPE_WEB = 1
        const val TYPE_CHAT = 2
        const val TYPE_EXCHANGE = 3
        const val TYPE_MINE = 4

        /** The type of the tab shown first. */
        const val DEFAULT_TAB_INDEX = TYPE_DISCOVER

        private val shared by lazy { TabManager() }

        @JvmStatic
        fun getInstance(): TabManager = shared
    }
}
