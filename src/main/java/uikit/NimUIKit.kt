package uikit

import android.content.Context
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

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
        NIMClient.getService(MsgService::class.java).registerCustomAttachmentParser(CustomAttachParser())
    }

    @JvmStatic
    fun getContext(): Context = context

    @JvmStatic
    fun getTeamCache(): TeamCache = teamCache
}
