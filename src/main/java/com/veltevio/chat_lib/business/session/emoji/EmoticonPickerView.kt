/*
 * The pager adapter Pages builds each page on demand as a COLUMNS-wide GridLayout of TextViews,
 * taking PER_PAGE emoji from the fixed EMOJI list and adding a delete key at the end. A key's
 * click passes its string to whichever listener is set at tap time, so a listener set after the
 * pages exist still applies. Pages are removed from the container when the pager destroys them.
 */
package com.veltevio.chat_lib.business.session.emoji

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.veltevio.chat_lib.databinding.NimEmojiLayoutBinding

/**
 * The input panel's emoji board: pages of emoji with a delete key at each page's end. A tap hands
 * the emoji (or DELETE) to the listener, which edits the input.
 */
class EmoticonPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface OnEmojiSelectedListener {
        /** text: the emoji, or [DELETE]. */
        fun onEmojiSelected(text: String)
    }

    private val binding = NimEmojiLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: OnEmojiSelectedListener? = null

    init {
        binding.scrPlugin.adapter = Pages()
    }

    fun setOnEmojiSelectedListener(listener: OnEmojiSelectedListener?) {
        this.listener = listener
    }

    /** Shows the board (it starts on its first page each time). */
    fun show() {
        binding.scrPlugin.currentItem = 0
        visibility = View.VISIBLE
    }

    private inner class Pages : PagerAdapter() {
        /**
         * This is a ceiling division: (42 + 19) / 20 gives 3 pages, and the last holds 2 emoji and
         * the delete key.
         */
        override fun getCount() = (EMOJI.size + PER_PAGE - 1) / PER_PAGE

        override fun isViewFromObject(view: View, `object`: Any) = view === `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val grid = GridLayout(container.context).apply { columnCount = COLUMNS }
            // Every page gets DELETE last, so a full page has 21 keys, three rows of seven.
            val keys = EMOJI.drop(position * PER_PAGE).take(PER_PAGE) + DELETE
            for (key in keys) {
                grid.addView(TextView(container.context).apply {
                    // The key shows a symbol, but the listener receives the DELETE string.
                    text = if (key == DELETE) "⌫" else key
                    textSize = 24f
                    gravity = Gravity.CENTER
                    // These are raw pixels, not dp.
                    setPadding(12, 12, 12, 12)
                    // With no listener set, taps do nothing.
                    setOnClickListener { listener?.onEmojiSelected(key) }
                })
            }
            container.addView(grid)
            return grid
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }

    companion object {
        const val DELETE = "/DEL"
        private const val COLUMNS = 7
        private const val PER_PAGE = 20
        private val EMOJI = listOf(
            "😀", "😁", "😂", "🤣", "😊", "😍", "😘", "😎", "🤔", "😏", "😮", "😴", "😭", "😡",
            "😱", "😳", "🤗", "🙄", "😅", "😆", "👍", "👎", "👏", "🙏", "💪", "👌", "✌", "🤝",
            "🎉", "🧧", "💰", "🎁", "🔥", "❤", "💔", "🌹", "☕", "🍺", "🎮", "⚔", "🏆", "⭐"
        )
    }
}
