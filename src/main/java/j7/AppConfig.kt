package j7

import android.content.Intent
import android.net.Uri
import com.veltevio.chat_lib.R
import uikit.NimUIKit

/**
 * The chat library's settings, given by the app that hosts it: the in-app flavour or the in-game
 * (SDK) one, bubble backgrounds, the gap between time labels, and where links open.
 */
class AppConfig private constructor() {

    /** Opens a link (a notice's post, a help page, a group topic) in the host app. */
    fun interface Navigator {
        fun navigate(url: String)
    }

    /** The in-game flavour (dark, compact views over the game) instead of the app's screens. */
    var isSdkMode = false

    /** The in-game flavour's views are dark: the library's light rows take a darker grey. */
    val isNightMode: Boolean get() = isSdkMode

    /** Smaller reward figures in the red package results, for small in-game windows. */
    var isCompactLayout = false

    /** Bubble of a message from another member (left) and of the user's own (right). */
    var receivedBackground = R.drawable.bg_chat_text_left_message
    var sentBackground = R.drawable.bg_share_account_message_right

    /** Messages further apart than this (ms) each show their time. */
    @JvmField
    var msgTimeTipInterval = 5 * 60 * 1000L

    /** By default a link opens in whatever the system has for it. */
    var navigator = Navigator { url ->
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        NimUIKit.getContext().startActivity(intent)
    }

    /** The logged-in user, as the library's views read it. */
    val userInfo = UserInfo()

    class UserInfo {
        /** The user's bound WeChat (empty: none), where red package reminders go. */
        val weChatNickName: String get() = AccountCenter.get().weChatNickName()
    }

    /** The in-game flavour has its own notice switch, so the settings' one is hidden there. */
    fun isNoticeSwitchHide(): Boolean = isSdkMode

    companion object {
        @JvmStatic
        val instance = AppConfig()

        @JvmStatic
        fun inst(): AppConfig = instance
    }
}
