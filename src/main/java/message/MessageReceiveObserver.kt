package message

import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.model.IMMessage
import h6.CustomKouLingRedPackageAttachment
import i7.SessionView
import q4.ChatSessionConfig

/**
 * Messages arriving from the IM: those of the chat on screen go into the list; a new password red
 * packet also goes to the screen's banner.
 */
class MessageReceiveObserver(private val config: ChatSessionConfig, private val cache: MessageCache) :
    Observer<MutableList<IMMessage>> {

    override fun onEvent(messages: MutableList<IMMessage>) {
        val mine = messages.filter { it.sessionId == config.sessionId && it.sessionType == config.sessionType }
        if (mine.isEmpty()) return
        cache.received(mine, true, false)
        mine.filter { it.attachment is CustomKouLingRedPackageAttachment }
            .forEach { (config.activity as? SessionView)?.onKouLingRedPacketReceived(it) }
    }
}
