package helper

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.util.Linkify
import android.widget.TextView
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * Shows a message's text: @-mentions ("@name" up to the next space) in blue and web links that
 * can be tapped. Emoji are sent as characters and need nothing more.
 */
object MessageTextRenderer {
    private val AIT = Regex("@[^\\s@]+")
    private const val AIT_COLOR = "#4C8BF5"

    @JvmStatic
    fun render(context: Context, textView: TextView, message: IMMessage, flags: Int) {
        render(context, textView, message.content ?: "", flags)
    }

    /** flags: Linkify's mask for the links to find (0: web links). */
    @JvmStatic
    fun render(context: Context, textView: TextView, text: String, flags: Int) {
        val spannable = SpannableString(text)
        for (match in AIT.findAll(text)) {
            spannable.setSpan(ForegroundColorSpan(Color.parseColor(AIT_COLOR)), match.range.first, match.range.last + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = spannable
        Linkify.addLinks(textView, if (flags == 0) Linkify.WEB_URLS else flags)
    }
}
