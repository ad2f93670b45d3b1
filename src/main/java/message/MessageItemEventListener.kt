package message

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import com.lxj.xpopup.XPopup
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.ui.pop_up.MessageLongClickPopUp
import i7.SessionView
import q4.ChatSessionConfig
import v6.MessageSender

/** What a tap or long press on a message row does. */
class MessageItemEventListener(private val config: ChatSessionConfig, private val cache: MessageCache) {

    /** The failed message's alert: the copy that failed goes, and the message is sent again. */
    fun onResendClick(message: IMMessage) {
        val holder = MessageSender.get().failedHolder(message) ?: return
        cache.removed(message)
        (config.activity as? SessionView)?.resendMessage(holder)
    }

    /** The long-press menu over the message: copy (text), reply, and @ the sender (others'). */
    fun onContentLongClick(contentView: View, rootView: View, message: IMMessage) {
        val context = contentView.context
        val menus = LinkedHashMap<String, View.OnClickListener>()
        if (message.msgType == MsgTypeEnum.text) {
            menus[context.getString(R.string.message_copy)] = View.OnClickListener { copy(context, message.content) }
        }
        if (message.msgType == MsgTypeEnum.text || message.msgType == MsgTypeEnum.custom) {
            menus[context.getString(R.string.message_reply)] = View.OnClickListener { config.sessionPanel.reply(message) }
        }
        if (message.direct == MsgDirectionEnum.In) {
            menus[context.getString(R.string.message_ait)] = View.OnClickListener { onPortraitLongClick(message) }
        }
        if (menus.isEmpty()) return
        val location = IntArray(2)
        contentView.getLocationOnScreen(location)
        val triangleUp = location[1] < rootView.resources.displayMetrics.heightPixels / 3
        XPopup.Builder(context).atView(contentView)
            .asCustom(MessageLongClickPopUp(context, menus, message.direct != MsgDirectionEnum.In, triangleUp, null))
            .show()
    }

    /** A long press on another member's avatar @-mentions that member in the input. */
    fun onPortraitLongClick(message: IMMessage) {
        (config.activity as? SessionView)?.onMessageSender(message)
    }

    private fun copy(context: Context, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("message", text ?: ""))
        Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show()
    }
}
