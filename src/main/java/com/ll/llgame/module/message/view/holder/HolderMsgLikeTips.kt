package com.ll.llgame.module.message.view.holder

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.HolderMsgLikeTipsBinding
import entity.GameItem
import manager.MessageCountManager

/** The "赞" entry row (view type 7): the like tips with the unread like count. */
class HolderMsgLikeTips(view: View) : BaseViewHolder<GameItem>(view) {
    private val binding = HolderMsgLikeTipsBinding.bind(view)

    override fun setData(data: GameItem) {
        super.setData(data)
        binding.myLikeView.setUnReadCount(MessageCountManager.instance.getUnreadCount(3))
    }
}
