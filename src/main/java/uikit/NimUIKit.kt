package uikit

import android.content.Context
import fb.UserInfoManager
import j7.AccountCenter
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import attachment.CustomAttachParser
import team.TeamCache

/**
 * The chat library's entry: the host calls init once with its application, which registers the
 * parser of the library's own message kinds; the host also registers the message rows of its
 * flavour with MsgHolderFactoryManager (AppMsgViewHolderFactory or GameSdkMsgViewHolderFactory).
 */
object NimUIKit {
    private lateinit var context: Context
    private val teamCache = TeamCache()

    /**
     * Starts the library for the app: the message parser, and the logged-in account read from the
     * app's UserInfoManager at each call (chatService opens the app's one-to-one sessions: customer
     * service's and the WeChat remind's, under the ids given).
     */
    @JvmStatic
    @JvmOverloads
    fun init(context: Context, chatService: AccountCenter.ChatService? = null, serviceSessionId: String = "", remindSessionId: String = "") {
        this.context = context.applicationContext
        NIMClient.getService(MsgService::class.java).registerCustomAttachmentParser(CustomAttachParser())
        AccountCenter.get().bind(object : AccountCenter.Account {
            override fun uin(): Long = UserInfoManager.getUserInfo().let { if (it.isLogined) it.uin else 0L }
            override fun loginKey(): String? = UserInfoManager.getSessionKey()
            override fun weChatNickName(): String? = UserInfoManager.getUserInfo().weChatNickName
            override fun nickName(): String? = UserInfoManager.getUserInfo().nickName
        }, serviceSessionId, remindSessionId, chatService ?: AccountCenter.get().chatService())
    }

    @JvmStatic
    fun getContext(): Context = context

    @JvmStatic
    fun getTeamCache(): TeamCache = teamCache
}
