/*
 * Creates the row holders for the message list. Types 1, 6 and 8 all inflate holder_common_message
 * and differ only in holder class, while type 7 inflates holder_msg_like_tips. Only holder
 * creation is overridden; everything else comes from BaseQuickAdapter.
 */
package com.ll.llgame.module.message.view.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.module.message.view.holder.HolderMsgLikeTips
import com.ll.llgame.module.message.view.holder.MyInteractionMessageHolder
import com.ll.llgame.module.message.view.holder.MyLikeMessageHolder
import com.ll.llgame.module.message.view.holder.MyNotificationMessageHolder
import entity.GameItem

class MessageAdapter : BaseQuickAdapter<GameItem, BaseViewHolder<*>>() {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            // notification message
            1 -> {
                MyNotificationMessageHolder(getItemView(R.layout.holder_common_message, parent))
            }

            // interaction message
            6 -> {
                MyInteractionMessageHolder(getItemView(R.layout.holder_common_message, parent))
            }

            // like message
            8 -> {
                MyLikeMessageHolder(getItemView(R.layout.holder_common_message, parent))
            }

            // like tips
            7 -> {
                HolderMsgLikeTips(getItemView(R.layout.holder_msg_like_tips, parent))
            }

            else -> {
                // Any view type other than 1, 6, 7 or 8 fails holder creation, so a new kind of
                // row needs its own branch here.
                throw IllegalArgumentException("viewType is not defined")
            }
        }
    }

}
