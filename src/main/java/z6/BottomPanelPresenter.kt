/*
 * Drives the chat input bar: typing, sending text, emoji, picking images, @-mentions and replying.
 * Construction registers the panel with the session config, hides the emoji board and reply bar,
 * and wires the listeners. The config then reaches the panel through the SessionPanel overrides.
 * Text goes out through config.proxy, with the quoted reply in front while one is set. Inserts go
 * in at the cursor.
 */
package z6

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.lxj.xpopup.XPopup
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.emoji.EmoticonPickerView
import com.veltevio.chat_lib.databinding.ChatMessageActivityBottomLayoutBinding
import com.veltevio.chat_lib.module.attar.view.AitContactView
import com.veltevio.chat_lib.module.choose_pic.view.PickImageView
import account.AccountUtil
import i7.SessionView
import model.PickParams
import q4.ChatSessionConfig
import textutil.MessageTextUtils

/**
 * The group chat's input panel: text with a send button, the emoji board, pictures from the
 * picker, @-mentions (typing "@" opens the member picker) and replying to a message.
 */
class BottomPanelPresenter(private val config: ChatSessionConfig, rootView: View) : ChatSessionConfig.SessionPanel {
    private val binding = ChatMessageActivityBottomLayoutBinding.bind(rootView)
    private var replying: IMMessage? = null

    init {
        // Registered first so the config can route scrolling, text inserts and replies to this
        // panel.
        config.sessionPanel = this
        binding.chatMessageEdit.setHint(R.string.chat_input_hint)
        binding.chatMessageSendButton.setText(R.string.chat_send)
        binding.emoticonPickerView.visibility = View.GONE
        binding.layoutReplyMessage.visibility = View.GONE
        binding.tvReplyInfo.visibility = View.GONE
        // Set once here because the watcher only runs on a change.
        updateSendButton()
        binding.chatMessageEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // A count of 1 means a single character was added at start, so typing or pasting a
            // lone "@" opens the picker; a longer paste containing "@" does not.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A freshly typed "@" opens the member picker.
                if (count == 1 && s != null && s[start] == '@') showAitPicker(start)
            }

            override fun afterTextChanged(s: Editable?) = updateSendButton()
        })
        binding.chatMessageSendButton.setOnClickListener { send() }
        binding.chatMessageChooseEmotion.setOnClickListener {
            // The emoji button toggles: a visible board closes along with the keyboard; otherwise
            // the keyboard hides and the board shows.
            if (binding.emoticonPickerView.visibility == View.VISIBLE) collapse(false) else {
                hideKeyboard()
                binding.emoticonPickerView.show()
            }
        }
        binding.emoticonPickerView.setOnEmojiSelectedListener { text -> onEmoji(text) }
        binding.chatMessageChoosePicture.setOnClickListener { showPicker() }
        binding.imgCancelReply.setOnClickListener { cancelReply() }
        // Tapping the input hides the emoji board.
        binding.chatMessageEdit.setOnClickListener { binding.emoticonPickerView.visibility = View.GONE }
    }

    /** Closes the emoji board and the keyboard; clear: also empties the input (leaving the chat). */
    fun collapse(clear: Boolean) {
        binding.emoticonPickerView.visibility = View.GONE
        hideKeyboard()
        if (clear) {
            binding.chatMessageEdit.setText("")
            cancelReply()
        }
    }

    /** @-mentions a member at the cursor. */
    fun addAtSender(account: String) {
        // The mention uses the member's team nick name and ends with a space.
        insert("@" + AccountUtil.getTeamNickName(config.teamId, account) + " ")
    }

    /** Puts a password red packet's password into the input, ready to send. */
    fun fillKouLing(text: String) {
        binding.chatMessageEdit.setText(text)
        binding.chatMessageEdit.setSelection(text.length)
    }

    fun bindSession(nimId: String, sessionId: Long, gameId: Long, groupName: String) {
        config.updateSession(nimId, sessionId, gameId, groupName)
    }

    fun destroy() {
        // Drops the emoji listener, which holds this panel.
        binding.emoticonPickerView.setOnEmojiSelectedListener(null)
    }

    override fun onScrolling() = collapse(false)

    override fun insertText(text: String) = insert(text)

    override fun setInputText(text: String) = fillKouLing(text)

    override fun reply(message: IMMessage) {
        replying = message
        binding.layoutReplyMessage.visibility = View.VISIBLE
        binding.tvReplyInfo.visibility = View.VISIBLE
        binding.tvReplyInfo.text = AccountUtil.getTeamNickName(config.teamId, message.fromAccount) + ": " +
            MessageTextUtils.getDisplayText(message, config.sessionId)
        binding.chatMessageEdit.requestFocus()
    }

    private fun send() {
        val text = binding.chatMessageEdit.text.toString().trim()
        if (text.isEmpty()) return
        // While replying, the reply bar's text goes in front, in corner brackets followed by a
        // line break. Replying to "A: hi" with "ok" sends "「A: hi」", a line break, then "ok".
        val quoted = replying?.let { "「" + binding.tvReplyInfo.text + "」\n" } ?: ""
        // Input and reply clear only when sendText returns true, so a failed send keeps the text.
        if (config.proxy.sendText(quoted + text)) {
            binding.chatMessageEdit.setText("")
            cancelReply()
        }
    }

    private fun cancelReply() {
        replying = null
        binding.layoutReplyMessage.visibility = View.GONE
        binding.tvReplyInfo.visibility = View.GONE
    }

    private fun onEmoji(text: String) {
        val edit = binding.chatMessageEdit
        if (text == EmoticonPickerView.DELETE) {
            val end = edit.selectionEnd
            // DELETE removes one code point before the cursor, so an emoji stored as a surrogate
            // pair goes whole. At the start of the text nothing is removed.
            if (end > 0) edit.text.delete(Character.offsetByCodePoints(edit.text, end, -1), end)
        } else {
            insert(text)
        }
    }

    private fun insert(text: String) {
        val edit = binding.chatMessageEdit
        // With no cursor, selectionStart is -1, so text goes to the start.
        val at = edit.selectionStart.coerceAtLeast(0)
        edit.text.insert(at, text)
    }

    private fun updateSendButton() {
        // Whitespace-only input keeps the button disabled, matching send, which trims before
        // sending.
        val enabled = binding.chatMessageEdit.text.toString().isNotBlank()
        binding.chatMessageSendButton.isEnabled = enabled
        binding.chatMessageSendButton.setBackgroundResource(if (enabled) R.drawable.bg_chat_send_button else R.drawable.bg_chat_send_button_unable)
    }

    private fun showAitPicker(atIndex: Int) {
        val picker = AitContactView(config.teamId, config.activity)
        picker.callback = object : AitContactView.SelectCallback {
            override fun onAccountSelected(account: String, name: String, isSearch: Boolean) {
                // The "@" typed is replaced by the full mention.
                val edit = binding.chatMessageEdit.text
                // The typed "@" is removed only if it is still at atIndex, and the cursor is then
                // kept within the shortened text. For "hi @" with atIndex 3, the text becomes "hi
                // @name " with the cursor after it.
                if (atIndex < edit.length && edit[atIndex] == '@') edit.delete(atIndex, atIndex + 1)
                binding.chatMessageEdit.setSelection(atIndex.coerceAtMost(edit.length))
                insert("@$name ")
            }

            override fun onDismiss() {}
        }
        XPopup.Builder(config.activity).asCustom(picker).show()
    }

    private fun showPicker() {
        // The board and keyboard close before the picker opens. Picked images are sent only when
        // the activity is a SessionView.
        collapse(false)
        val params = PickParams()
        params.pickListener = PickParams.OnPickListener { images -> (config.activity as? SessionView)?.sendImages(images) }
        XPopup.Builder(config.activity).asCustom(PickImageView(config.activity, params)).show()
    }

    private fun hideKeyboard() {
        val imm = config.activity.getSystemService(InputMethodManager::class.java)
        // Without the input method service nothing happens.
        imm?.hideSoftInputFromWindow(binding.chatMessageEdit.windowToken, 0)
    }
}
