package com.ll.llgame.module.message.view.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ll.llgame.databinding.WidgetMyLikeBinding

/** The "赞" entry above the interaction list: the red dot shows while likes are unread; a tap opens the like list. */
class MyLikeTipsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val binding = WidgetMyLikeBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setOnClickListener {
            binding.redDot.visibility = View.GONE
            context.startActivity(Intent().setClassName(context, LIKE_LIST).addFlags(if (context is android.app.Activity) 0 else Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    companion object {
        /** The like list screen (MyLikeMsgActivity). */
        const val LIKE_LIST = "com.ll.llgame.module.message.view.activity.MyLikeMsgActivity"
    }

    fun setUnReadCount(count: Int) {
        binding.msgLikeTips.text = if (count > 0) "赞 ($count)" else "赞"
        binding.redDot.visibility = if (count > 0) View.VISIBLE else View.GONE
    }
}
