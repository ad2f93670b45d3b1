/*
 * Shows a reply count and passes clicks to the listener set by setClickListener. While attached it
 * listens on the default EventBus. A ReplyEvent whose replyId equals the one given to setReplyID
 * updates the count; before setReplyID the id is null and no event matches.
 */
package com.ll.llgame.module.common.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.ll.llgame.databinding.WidgetReplyButtonBinding
import org.greenrobot.eventbus.ThreadMode
import qb.ReplyEvent

class ReplyButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    View.OnClickListener {
    private lateinit var binding: WidgetReplyButtonBinding

    private var replyId: Long? = null
    private var clickListener: View.OnClickListener? = null

    init {
        initBinding()
    }

    private fun initBinding() {
        binding = WidgetReplyButtonBinding.inflate(
            LayoutInflater.from(context),
            this, true
        )
        setOnClickListener(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
    }

    override fun onClick(v: View?) {
        clickListener?.onClick(v)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReplySuccessEvent(en: ReplyEvent) {
        val replyID = en.replyId
        // Events for other replies share the bus, so only a matching id changes the text.
        if (replyID == replyId) {
            setReplyNum(en.replyNum)
        }
    }

    fun setClickListener(listener: OnClickListener) {
        this.clickListener = listener
    }

    fun setReplyID(replyId: Long) {
        this.replyId = replyId
    }

    /**
     * Example: 1200 shows "999+", 42 shows "42", and zero or less clears the text.
     */
    fun setReplyNum(num: Long) {
        val numText = when {
            num > 999 -> "999+"
            num > 0 -> "$num"
            else -> ""
        }
        binding.commentBtn.text = numText
    }
}
