package w6

import com.netease.nimlib.sdk.msg.model.IMMessage

/** A message went into the group; code is the active value it earned (0: none). */
class MessageEvent(val message: IMMessage, val code: Int)
