package com.ll.llgame.module.message.view.holder

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.HolderCommonMessageBinding
import model.BaseMessageData
import rf.TimeFormatter

/**
 * A message row on holder_common_message: title, content, time and the "未读" tag while unread.
 * A tap on the row reaches the adapter's child-click listener (the page marks it read and opens it).
 */
open class MessageHolder(view: View) : BaseViewHolder<BaseMessageData>(view) {
    private val binding = HolderCommonMessageBinding.bind(view)

    init {
        itemView.id = R.id.message_row
        addOnClickListener(R.id.message_row)
    }

    override fun setData(data: BaseMessageData) {
        super.setData(data)
        binding.title.text = data.data.title
        binding.content.text = data.data.content
        binding.time.text = TimeFormatter.formatDateTime(data.data.time * 1000L)
        binding.tag.text = "未读"
        binding.tag.visibility = if (data.data.isRead) View.GONE else View.VISIBLE
    }
}

/** A notification (view type 1). */
class MyNotificationMessageHolder(view: View) : MessageHolder(view)

/** A reply or like in the interaction tab (view type 6). */
class MyInteractionMessageHolder(view: View) : MessageHolder(view)

/** A row of the like list (view type 8). */
class MyLikeMessageHolder(view: View) : MessageHolder(view)
