package w6

import com.netease.nimlib.sdk.msg.model.IMMessage
import f.MessageInfo

/** A message on its way: the IM message shown in the list and what our server relays. */
class MessageHolder {
    var info: MessageInfo? = null
    lateinit var nimMessage: IMMessage
}
